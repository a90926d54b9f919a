/*
 * Binds CenterlistFragment's views under a given root view and routes clicks on its three labels
 * to the fragment's onViewClicked(View). Unlike the activity bindings, it implements Unbinder
 * directly with no base class and has no single-argument constructor, so the caller must pass the
 * fragment's root view. unbind may run once; it clears the four view fields on the fragment and
 * detaches the three listeners.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;

public class CenterlistFragment_ViewBinding implements Unbinder {
  private CenterlistFragment target;

  /**
   * Kept so unbind can remove the listeners; the filter label has no fragment field and is
   * reachable only through saixuanView.
   */
  private View tuijianView;
  private View guanzhuView;
  private View saixuanView;

  public CenterlistFragment_ViewBinding(final CenterlistFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_center_fragment_tuijian, "field 'tv_Tuijian' and method 'onViewClicked'");
    target.tv_Tuijian = Utils.castView(view, R.id.tv_center_fragment_tuijian, "field 'tv_Tuijian'", TextView.class);
    tuijianView = view;
    // Each label's listener is debounced and forwards the clicked view, and the fragment switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_fragment_guanzhu, "field 'tv_Guanzhu' and method 'onViewClicked'");
    target.tv_Guanzhu = Utils.castView(view, R.id.tv_center_fragment_guanzhu, "field 'tv_Guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are bound without listeners, because the fragment only toggles their
    // visibility.
    target.view_Tuijian = Utils.findRequiredView(source, R.id.view_center_tuijian, "field 'view_Tuijian'");
    target.view_Guanzhu = Utils.findRequiredView(source, R.id.view_center_guanzhu, "field 'view_Guanzhu'");
    view = Utils.findRequiredView(source, R.id.tv_center_fragment_saixuan, "method 'onViewClicked'");
    saixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterlistFragment target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Tuijian = null;
    target.tv_Guanzhu = null;
    target.view_Tuijian = null;
    target.view_Guanzhu = null;

    // Detaching the listeners drops their captured reference to the fragment.
    tuijianView.setOnClickListener(null);
    tuijianView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    saixuanView.setOnClickListener(null);
    saixuanView = null;
  }
}
