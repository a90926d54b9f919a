/*
 * ButterKnife view binding for HomeFragment. The constructor fills the fragment's card container,
 * list and slide panel from the given root view. It sends clicks on four views to the fragment's
 * onViewClicked(View). unbind, allowed only once, nulls those fields and detaches the listeners.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.views.leftright.SwipeFlingAdapterView;
import com.stone.card.library.CardSlidePanel;

/**
 * Implements Unbinder directly, with no base binding, so nothing is bound or cleared beyond what
 * is listed here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivHomeFragmentGuanzhuView;

  private View ivHomeFragmentQuxiaoView;

  private View ivHomeFragmentMessageView;

  private View viewHomeFragmentWfdjView;

  /**
   * The source is the fragment's root view; lookups fail with an exception if a required id is
   * missing.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.flingContainer = Utils.findRequiredViewAsType(source, R.id.frame, "field 'flingContainer'", SwipeFlingAdapterView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    view = Utils.findRequiredView(source, R.id.iv_home_fragment_guanzhu, "method 'onViewClicked'");
    ivHomeFragmentGuanzhuView = view;
    // The debouncing listener ignores repeat clicks in quick succession; all four views share one
    // handler that tells them apart by the view passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_fragment_quxiao, "method 'onViewClicked'");
    ivHomeFragmentQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_fragment_message, "method 'onViewClicked'");
    ivHomeFragmentMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is needed both as a field and as a click target, so it is looked up once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.view_home_fragment_wfdj, "field 'view_wfdj' and method 'onViewClicked'");
    target.view_wfdj = Utils.castView(view, R.id.view_home_fragment_wfdj, "field 'view_wfdj'", View.class);
    viewHomeFragmentWfdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flingContainer = null;
    target.recyclerView = null;
    target.slidePanel = null;
    // view_wfdj is cleared with the other fields because it was assigned to the fragment too.
    target.view_wfdj = null;

    // Detaching the listeners keeps the views from holding the fragment through the click
    // closures.
    ivHomeFragmentGuanzhuView.setOnClickListener(null);
    ivHomeFragmentGuanzhuView = null;
    ivHomeFragmentQuxiaoView.setOnClickListener(null);
    ivHomeFragmentQuxiaoView = null;
    ivHomeFragmentMessageView.setOnClickListener(null);
    ivHomeFragmentMessageView = null;
    viewHomeFragmentWfdjView.setOnClickListener(null);
    viewHomeFragmentWfdjView = null;
  }
}
