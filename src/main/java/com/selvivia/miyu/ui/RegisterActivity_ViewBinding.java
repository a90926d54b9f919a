/*
 * Binds RegisterActivity's phone field, password field and password checkbox, and routes clicks on
 * four text views to onViewClicked. Each clickable view is kept in its own field so unbind can
 * detach its listener later. Setup and teardown mirror each other: fields and listeners are set
 * after the superclass binding and cleared before it is released.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View backView;

  private View loginView;

  private View toRegisterView;

  private View backPasswordView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused as a scratch variable for each clickable lookup before it is copied into its
    // own field.
    View view;
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_register_phione, "field 'et_Phone'", EditText.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_Password'", EditText.class);
    target.cb_password = Utils.findRequiredViewAsType(source, R.id.iv_register_password, "field 'cb_password'", CheckBox.class);
    // The description string is only used in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_register_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener filters out clicks repeated in quick succession before forwarding
    // the view to onViewClicked, whose switch then picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_toregister, "method 'onViewClicked'");
    toRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_backpassword, "method 'onViewClicked'");
    backPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Phone = null;
    target.et_Password = null;
    target.cb_password = null;

    // Removing each listener drops its reference to the activity, so these views no longer call
    // back into it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    toRegisterView.setOnClickListener(null);
    toRegisterView = null;
    backPasswordView.setOnClickListener(null);
    backPasswordView = null;

    super.unbind();
  }
}
