/*
 * Binds MyDongTaiActivity's views from a layout root. The constructor looks up each required view
 * by id and casts it into the activity's field. It also attaches debouncing click listeners to the
 * right icon and the back icon, and both forward to onViewClicked. It keeps references to those
 * two clicked views so unbind can detach their listeners. unbind runs once: it clears the
 * activity's fields, then its own, then hands off to BaseActivity_ViewBinding.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class MyDongTaiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDongTaiActivity target;

  private View ivRightView;

  private View ivBackView;

  @UiThread
  public MyDongTaiActivity_ViewBinding(MyDongTaiActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDongTaiActivity_ViewBinding(final MyDongTaiActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this subclass's fields.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Kept only so unbind can remove the listener from this exact view.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcl_dongtai = Utils.findRequiredViewAsType(source, R.id.rcl_mydongtai, "field 'rcl_dongtai'", RecyclerView.class);
    target.swf_dongtai = Utils.findRequiredViewAsType(source, R.id.swf_mydongtai, "field 'swf_dongtai'", SwipeRefreshLayout.class);
    target.iv_zwsj = Utils.findRequiredViewAsType(source, R.id.iv_mydongtai_activity_zwsj, "field 'iv_zwsj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDongTaiActivity target = this.target;
    // A second call finds target already null and throws, so unbind can be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_right = null;
    target.ivBack = null;
    target.rcl_dongtai = null;
    target.swf_dongtai = null;
    target.iv_zwsj = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
