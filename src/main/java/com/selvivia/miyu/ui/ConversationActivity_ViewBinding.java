/*
 * Binds ConversationActivity's title TextView and its back view, searching the decor view by
 * default. A click on the back view goes to the no-argument onViewClicked(). unbind, allowed once,
 * clears the title field and the listener and then the base class's bindings.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class ConversationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConversationActivity target;

  private View ivBackView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view uses this handler, so the activity method takes no View argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // Throws if unbind has already run, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
