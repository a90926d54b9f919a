/*
 * Binds MyOrderListActivity's tb_title field to the TopTitleBar with id
 * tb_orderlist_activity_title and releases it on unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;
import com.selvivia.miyu.views.TopTitleBar;

public class MyOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TopTitleBar, so a mismatched layout fails at bind time.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_orderlist_activity_title, "field 'tb_title'", TopTitleBar.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;

    super.unbind();
  }
}
