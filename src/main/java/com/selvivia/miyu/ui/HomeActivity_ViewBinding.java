/*
 * ButterKnife view binding for HomeActivity. It looks up the four tab labels and icons and stores
 * them into the activity's fields. It routes clicks on the four tab rows to onViewClicked(View),
 * which tells them apart by the view passed. unbind undoes all of this once, then hands over to
 * the base binding.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding so that the BaseActivity fields are bound first and cleared
 * last.
 */
public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  /**
   * The click-row views are kept only so unbind can remove their listeners.
   */
  private View linHomeView;

  private View linCategoryView;

  private View linShoppingView;

  private View linMyView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The one-argument form binds against the window's decor view, which is the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The base binding runs before this class's lookups.
    super(target, source);
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the layout has no such id or the view
    // has another type.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_home, "method 'onViewClicked'");
    linHomeView = view;
    // The debouncing listener ignores repeat clicks that follow each other too closely, so a
    // double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same handler, which gets the row view to tell which tab was chosen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_category, "method 'onViewClicked'");
    linCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shopping, "method 'onViewClicked'");
    linShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my, "method 'onViewClicked'");
    linMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvCategory = null;
    target.tvShopping = null;
    target.tvMy = null;
    target.ivHome = null;
    target.ivCategory = null;
    target.ivShopping = null;
    target.ivMy = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // closures.
    linHomeView.setOnClickListener(null);
    linHomeView = null;
    linCategoryView.setOnClickListener(null);
    linCategoryView = null;
    linShoppingView.setOnClickListener(null);
    linShoppingView = null;
    linMyView.setOnClickListener(null);
    linMyView = null;

    // The base binding is cleared after this class's own fields.
    super.unbind();
  }
}
