/*
 * Wires LoginActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and sends clicks on seven views to onViewClicked through debouncing listeners.
 * The clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind then clears every field it set and the activity reference, and calling it a
 * second time throws.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view7f0903b1;

  private View view7f0903b0;

  private View view7f0900ad;

  private View view7f090121;

  private View view7f090120;

  private View view7f0903b3;

  private View view7f0903b2;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binds first; a required lookup throws if its id is missing from the layout or
   * the view has the wrong type, so a layout change shows up here at bind time.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.et_Phione = Utils.findRequiredViewAsType(source, R.id.et_login_phione, "field 'et_Phione'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_Code'", EditText.class);
    // Looked up once, then cast into the field and kept in view7f0903b1 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tv_Login' and method 'onViewClicked'");
    target.tv_Login = Utils.castView(view, R.id.tv_login_login, "field 'tv_Login'", TextView.class);
    view7f0903b1 = view;
    // A debouncing listener drops a click that comes in before the previous click's handling has
    // finished on the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tv_getcode'", TextView.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field and its visibility box also get click listeners, though onViewClicked has
    // no branch for their ids.
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'et_password' and method 'onViewClicked'");
    target.et_password = Utils.castView(view, R.id.et_login_password, "field 'et_password'", EditText.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password, "field 'iv_password' and method 'onViewClicked'");
    target.iv_password = Utils.castView(view, R.id.iv_login_password, "field 'iv_password'", CheckBox.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two boxes are bound only as fields; their checked state is read during the login
    // click.
    target.cb_login = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
    target.cb_is18 = Utils.findRequiredViewAsType(source, R.id.cb_login_is18, "field 'cb_is18'", CheckBox.class);
    // Back and the two agreement links need no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onViewClicked'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_zcxy, "method 'onViewClicked'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_yszc, "method 'onViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer refers to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.et_Phione = null;
    target.et_Code = null;
    target.tv_Login = null;
    target.tv_getcode = null;
    target.et_password = null;
    target.iv_password = null;
    target.cb_login = null;
    target.cb_is18 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;

    // The base class clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
