/*
 * Binds the feedback screen's views to a FeedbackActivity. The constructor looks up each view in
 * the source hierarchy, assigns the image and text fields on the target and attaches debounced
 * click listeners; unbind reverses all of this. The four clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners, and the submit view is kept only
 * here, never on the target. Construction must come first, and unbind may run once, after which
 * the base binding is released as well.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View view7f090130;

  private View view7f090131;

  private View view7f090132;

  private View view7f0903fd;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy, and the description string only
    // labels that error. All three image views call the same onViewClicked, which has to tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_tousu_1, "field 'iv_1' and method 'onViewClicked'");
    target.iv_1 = Utils.castView(view, R.id.iv_tousu_1, "field 'iv_1'", ImageView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tousu_2, "field 'iv_2' and method 'onViewClicked'");
    target.iv_2 = Utils.castView(view, R.id.iv_tousu_2, "field 'iv_2'", ImageView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tousu_3, "field 'iv_3' and method 'onViewClicked'");
    target.iv_3 = Utils.castView(view, R.id.iv_tousu_3, "field 'iv_3'", ImageView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_feedback_name, "field 'et_Name'", EditText.class);
    target.et_Phione = Utils.findRequiredViewAsType(source, R.id.et_feedback_phione, "field 'et_Phione'", EditText.class);
    target.et_Chanpin = Utils.findRequiredViewAsType(source, R.id.et_feedback_chanpin, "field 'et_Chanpin'", EditText.class);
    // Only a click listener is attached here, because the activity has no field for the submit
    // view.
    view = Utils.findRequiredView(source, R.id.txt_feedback_submit, "method 'onSubmitFeedback'");
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitFeedback(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.et_Name = null;
    target.et_Phione = null;
    target.et_Chanpin = null;

    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;

    // The base binding is released last, after this subclass has dropped its own references and
    // listeners.
    super.unbind();
  }
}
