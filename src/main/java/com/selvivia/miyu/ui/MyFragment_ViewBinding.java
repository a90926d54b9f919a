/*
 * Binds MyFragment's views from the fragment's root view. The constructor looks up each required
 * id and casts the nine annotated views into the fragment's fields. It attaches a debouncing click
 * listener to each of the eleven clickable ids, and all of them forward to onViewClicked. Four of
 * the clickable views are also bound as fields, while seven are looked up only for their listener.
 * Each clickable view is kept here so unbind can detach its listener; unbind clears the fragment's
 * fields, then the listeners, and may run only once.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.views.NormalTextView;

/**
 * Implements Unbinder directly rather than extending a base binding, so unbind has no parent to
 * call.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each View field below holds a clicked view only so unbind can remove that view's listener.
   */
  private View tvMyLxkfView;

  private View tvMyYszcView;

  private View imgAvatarView;

  private View tvMyFrgmentXufeiView;

  private View tvMyGywmView;

  private View llMyGuanyuView;

  private View llMyTousuView;

  private View ivMySettingView;

  private View llHomeWriteView;

  private View llHomeLxkfView;

  private View tvMyBangzhuView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_name'", NormalTextView.class);
    target.rcl_list = Utils.findRequiredViewAsType(source, R.id.rcl_my_fragment_list, "field 'rcl_list'", RecyclerView.class);
    target.tv_wzd = Utils.findRequiredViewAsType(source, R.id.tv_my_wzd, "field 'tv_wzd'", TextView.class);
    View view;
    // The field and the click target come from the same lookup, so they are one object.
    view = Utils.findRequiredView(source, R.id.tv_my_lxkf, "field 'tvMyLxkf' and method 'onViewClicked'");
    target.tvMyLxkf = Utils.castView(view, R.id.tv_my_lxkf, "field 'tvMyLxkf'", NormalTextView.class);
    tvMyLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_yszc, "field 'tvMyYszc' and method 'onViewClicked'");
    target.tvMyYszc = Utils.castView(view, R.id.tv_my_yszc, "field 'tvMyYszc'", NormalTextView.class);
    tvMyYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onViewClicked'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_myfrgment_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myfrgment_xufei, "field 'tv_xufei' and method 'onViewClicked'");
    target.tv_xufei = Utils.castView(view, R.id.tv_myfrgment_xufei, "field 'tv_xufei'", TextView.class);
    tvMyFrgmentXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_vipbg = Utils.findRequiredViewAsType(source, R.id.rl_my_fragment_vipbg, "field 'rl_vipbg'", RelativeLayout.class);
    // From here on, ids are looked up only for the click handler, and no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_my_gywm, "method 'onViewClicked'");
    tvMyGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_guanyu, "method 'onViewClicked'");
    llMyGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_tousu, "method 'onViewClicked'");
    llMyTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_write, "method 'onViewClicked'");
    llHomeWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_lxkf, "method 'onViewClicked'");
    llHomeLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bangzhu, "method 'onViewClicked'");
    tvMyBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rcl_list = null;
    target.tv_wzd = null;
    target.tvMyLxkf = null;
    target.tvMyYszc = null;
    target.img_avatar = null;
    target.tv_time = null;
    target.tv_xufei = null;
    target.rl_vipbg = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the fragment.
    tvMyLxkfView.setOnClickListener(null);
    tvMyLxkfView = null;
    tvMyYszcView.setOnClickListener(null);
    tvMyYszcView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvMyFrgmentXufeiView.setOnClickListener(null);
    tvMyFrgmentXufeiView = null;
    tvMyGywmView.setOnClickListener(null);
    tvMyGywmView = null;
    llMyGuanyuView.setOnClickListener(null);
    llMyGuanyuView = null;
    llMyTousuView.setOnClickListener(null);
    llMyTousuView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    llHomeWriteView.setOnClickListener(null);
    llHomeWriteView = null;
    llHomeLxkfView.setOnClickListener(null);
    llHomeLxkfView = null;
    tvMyBangzhuView.setOnClickListener(null);
    tvMyBangzhuView = null;
  }
}
