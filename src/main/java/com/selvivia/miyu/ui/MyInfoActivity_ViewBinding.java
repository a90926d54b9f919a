/*
 * Binds views from MyInfoActivity's layout to the activity's fields and sends clicks on ten of
 * those views to its onViewClicked(View). The constructor finds each id under the given root view,
 * casts it to the field's type and stores it on the activity. Views that get a click handler are
 * also kept in this class's own fields, so unbind can detach their listeners later. unbind must
 * run after construction and only once; it clears these bindings before calling the base binding's
 * unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;
import com.selvivia.miyu.views.NormalTextView;

public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyInfoActivity target;

  /**
   * Views that carry a click listener, kept here only so unbind can remove each listener.
   */
  private View tvRighttitleClick;
  private View tvTouxiangClick;
  private View tvShengriClick;
  private View tvXinzuoClick;
  private View tvChangzhudiClick;
  private View tvShengaoClick;
  private View tvTizhongClick;
  private View tvXuliClick;
  private View tvHunyClick;
  private View backClick;

  /**
   * Uses the window's decor view as the search root, so every required id must exist somewhere in
   * the activity's window.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super first so the base binding's views are bound before this class's. findRequiredView
   * throws IllegalStateException when an id is missing under source, and castView throws one when
   * the view has the wrong type, so a layout mismatch fails here at bind time.
   */
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tvRighttitle' and method 'onViewClicked'");
    target.tvRighttitle = Utils.castView(view, R.id.tv_righttitle, "field 'tvRighttitle'", TextView.class);
    tvRighttitleClick = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once; that
    // flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to the same onViewClicked(View) and passes the
        // clicked view, which is the only way the handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    // A field with no click method is looked up and cast in one call and gets no entry in this
    // class.
    target.tv_Wcd = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_activity_wcd, "field 'tv_Wcd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_touxiang, "field 'tv_Touxiang' and method 'onViewClicked'");
    target.tv_Touxiang = Utils.castView(view, R.id.tv_myinfo_activity_touxiang, "field 'tv_Touxiang'", ImageView.class);
    tvTouxiangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Nicheng = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_activity_nicheng, "field 'tv_Nicheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_shengri, "field 'tv_Shengri' and method 'onViewClicked'");
    target.tv_Shengri = Utils.castView(view, R.id.tv_myinfo_activity_shengri, "field 'tv_Shengri'", NormalTextView.class);
    tvShengriClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_xinzuo, "field 'tv_Xinzuo' and method 'onViewClicked'");
    target.tv_Xinzuo = Utils.castView(view, R.id.tv_myinfo_activity_xinzuo, "field 'tv_Xinzuo'", NormalTextView.class);
    tvXinzuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_changzhudi, "field 'tv_Changzhudi' and method 'onViewClicked'");
    target.tv_Changzhudi = Utils.castView(view, R.id.tv_myinfo_activity_changzhudi, "field 'tv_Changzhudi'", NormalTextView.class);
    tvChangzhudiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcl_Gongkai = Utils.findRequiredViewAsType(source, R.id.rcl_myinfo_activity_gongkai, "field 'rcl_Gongkai'", RecyclerView.class);
    target.et_Qianming = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_activity_qianming, "field 'et_Qianming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_shengao, "field 'tv_Shengao' and method 'onViewClicked'");
    target.tv_Shengao = Utils.castView(view, R.id.tv_myinfo_activity_shengao, "field 'tv_Shengao'", NormalTextView.class);
    tvShengaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_tizhong, "field 'tv_Tizhong' and method 'onViewClicked'");
    target.tv_Tizhong = Utils.castView(view, R.id.tv_myinfo_activity_tizhong, "field 'tv_Tizhong'", NormalTextView.class);
    tvTizhongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_xuli, "field 'tv_Xuli' and method 'onViewClicked'");
    target.tv_Xuli = Utils.castView(view, R.id.tv_myinfo_activity_xuli, "field 'tv_Xuli'", NormalTextView.class);
    tvXuliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_Zhiye = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_activity_zhiye, "field 'et_Zhiye'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_myinfo_activity_huny, "field 'tv_Huny' and method 'onViewClicked'");
    target.tv_Huny = Utils.castView(view, R.id.tv_myinfo_activity_huny, "field 'tv_Huny'", NormalTextView.class);
    tvHunyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcl_Yis = Utils.findRequiredViewAsType(source, R.id.rcl_myinfo_activity_yis, "field 'rcl_Yis'", RecyclerView.class);
    // The back button gets only a listener; no activity field receives this view, so backClick is
    // the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity keeps no references into the layout after
    // unbind.
    target.tvRighttitle = null;
    target.tv_Wcd = null;
    target.tv_Touxiang = null;
    target.tv_Nicheng = null;
    target.tv_Shengri = null;
    target.tv_Xinzuo = null;
    target.tv_Changzhudi = null;
    target.rcl_Gongkai = null;
    target.et_Qianming = null;
    target.tv_Shengao = null;
    target.tv_Tizhong = null;
    target.tv_Xuli = null;
    target.et_Zhiye = null;
    target.tv_Huny = null;
    target.rcl_Yis = null;

    // Each anonymous listener captures the activity as target, so removing the listeners stops the
    // views from keeping the activity reachable.
    tvRighttitleClick.setOnClickListener(null);
    tvRighttitleClick = null;
    tvTouxiangClick.setOnClickListener(null);
    tvTouxiangClick = null;
    tvShengriClick.setOnClickListener(null);
    tvShengriClick = null;
    tvXinzuoClick.setOnClickListener(null);
    tvXinzuoClick = null;
    tvChangzhudiClick.setOnClickListener(null);
    tvChangzhudiClick = null;
    tvShengaoClick.setOnClickListener(null);
    tvShengaoClick = null;
    tvTizhongClick.setOnClickListener(null);
    tvTizhongClick = null;
    tvXuliClick.setOnClickListener(null);
    tvXuliClick = null;
    tvHunyClick.setOnClickListener(null);
    tvHunyClick = null;
    backClick.setOnClickListener(null);
    backClick = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
