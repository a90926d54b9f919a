/*
 * Binds MyLikeActivity's title, list, refresh layout and empty-state image from the given root
 * view, and sends debounced iv_back clicks to its onViewClicked(). unbind must run once, after
 * construction: it nulls those fields, removes the back listener it kept in backClick, then calls
 * the base unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class MyLikeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyLikeActivity target;

  private View backClick;

  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_mylike_activity, "field 'rcl'", RecyclerView.class);
    target.sef = Utils.findRequiredViewAsType(source, R.id.sef_mylike_activity, "field 'sef'", SwipeRefreshLayout.class);
    target.iv_zwsj = Utils.findRequiredViewAsType(source, R.id.iv_mylike_activity_zwsj, "field 'iv_zwsj'", ImageView.class);
    // iv_back gets only a listener and no activity field, so backClick is the reference unbind
    // uses to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyLikeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcl = null;
    target.sef = null;
    target.iv_zwsj = null;

    backClick.setOnClickListener(null);
    backClick = null;

    super.unbind();
  }
}
