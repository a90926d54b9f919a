/*
 * Connects an AddVipActivity to the views of its layout and routes their clicks, then undoes that
 * on unbind. The constructor looks up each view by id under a source root and stores typed
 * references in the activity's fields. It attaches a debouncing click listener to six views, and
 * all of them call the activity's single onViewClicked(View). Those six views are also kept in
 * this object's own fields so unbind can detach their listeners. unbind may run only once; it
 * clears the activity fields, then the listeners, then the base class's bindings.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class AddVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddVipActivity target;

  /**
   * Each clickable view is held here, not only on the activity, because ivBackView and rlWhyView
   * have no activity field and unbind needs every one to remove its listener.
   */
  private View rlYueView;
  private View rlJiView;
  private View rlNianView;
  private View tvKtView;
  private View ivBackView;
  private View rlWhyView;

  public AddVipActivity_ViewBinding(AddVipActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddVipActivity_ViewBinding(final AddVipActivity target, View source) {
    // The base binding handles its own fields first; this class then binds the ones declared on
    // AddVipActivity.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source, with
    // a message naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlAddvip = Utils.findRequiredViewAsType(source, R.id.rl_addvip_activity, "field 'rlAddvip'", RelativeLayout.class);
    target.iv_Icon = Utils.findRequiredViewAsType(source, R.id.iv_addvip_activity_icon, "field 'iv_Icon'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_addvip_activity_name, "field 'tv_Name'", TextView.class);
    // Bound as a plain View with no cast, so the activity field only needs View behaviour.
    target.iv_Vip = Utils.findRequiredView(source, R.id.iv_addvip_activity_vip, "field 'iv_Vip'");
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_addvip_activity_time, "field 'tv_Time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_addvip_activity_yue, "field 'rl_Yue' and method 'onViewClicked'");
    target.rl_Yue = Utils.castView(view, R.id.rl_addvip_activity_yue, "field 'rl_Yue'", RelativeLayout.class);
    rlYueView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addvip_activity_ji, "field 'rl_Ji' and method 'onViewClicked'");
    target.rl_Ji = Utils.castView(view, R.id.rl_addvip_activity_ji, "field 'rl_Ji'", RelativeLayout.class);
    rlJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addvip_activity_nian, "field 'rl_Nian' and method 'onViewClicked'");
    target.rl_Nian = Utils.castView(view, R.id.rl_addvip_activity_nian, "field 'rl_Nian'", RelativeLayout.class);
    rlNianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addvip_activity_kt, "field 'tv_kt' and method 'onViewClicked'");
    target.tv_kt = Utils.castView(view, R.id.tv_addvip_activity_kt, "field 'tv_kt'", TextView.class);
    tvKtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and rl_addvip_activity_why only get a listener; the activity has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addvip_activity_why, "method 'onViewClicked'");
    rlWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVipActivity target = this.target;
    // A second call throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlAddvip = null;
    target.iv_Icon = null;
    target.tv_Name = null;
    target.iv_Vip = null;
    target.tv_Time = null;
    target.rl_Yue = null;
    target.rl_Ji = null;
    target.rl_Nian = null;
    target.tv_kt = null;

    // Removing the listeners stops the anonymous classes, which capture target, from calling into
    // the activity after unbinding.
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    rlJiView.setOnClickListener(null);
    rlJiView = null;
    rlNianView.setOnClickListener(null);
    rlNianView = null;
    tvKtView.setOnClickListener(null);
    tvKtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWhyView.setOnClickListener(null);
    rlWhyView = null;

    // Base bindings are cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
