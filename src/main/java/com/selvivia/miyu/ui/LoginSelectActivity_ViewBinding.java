/*
 * Attaches click handling for the three text views of LoginSelectActivity and removes it again on
 * unbind. Each view is looked up in a source root, kept in a field and given a debouncing listener
 * that forwards to onViewClicked. The stored fields and target let unbind detach every listener
 * and then defer to the base binding.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class LoginSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginSelectActivity target;

  private View view7f0903b5;

  private View view7f0903b4;

  private View view7f0903b6;

  /**
   * Uses the activity window's decor view as the root to search for the views.
   */
  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_loginselect_activity_register, "method 'onViewClicked'");
    view7f0903b5 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginselect_activity_login, "method 'onViewClicked'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginselect_activity_xgg, "method 'onViewClicked'");
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks an unbind that has already run, so a second call fails here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;

    super.unbind();
  }
}
