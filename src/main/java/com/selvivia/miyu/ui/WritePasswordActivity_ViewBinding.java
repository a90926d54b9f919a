/*
 * Binds WritePasswordActivity's phone, code and password fields, the visibility checkbox and the
 * get-code text from the source view, and sends debounced clicks on get-code, back and submit to
 * onViewClicked. The get-code view is both a field and a click target, so it is found once and
 * cast. unbind clears the five activity fields, detaches the three listeners and calls the base
 * unbind last; a second unbind throws IllegalStateException.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class WritePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WritePasswordActivity target;

    private View view2131297267;
    private View view2131297268;
    private View view2131296564;

    @UiThread
    public WritePasswordActivity_ViewBinding(WritePasswordActivity target) {
        // Without an explicit source, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WritePasswordActivity_ViewBinding(final WritePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws with the field name if the id is missing or the view has another
        // type.
        target.et_Phione = Utils.findRequiredViewAsType(source, R.id.et_writepassword_phione, "field 'et_Phione'", EditText.class);
        target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_writepassword_code, "field 'et_Code'", EditText.class);
        target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_writepassword_password, "field 'et_Password'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.iv_writepassword_password, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_writepassword_getcode, "field 'tv_getcode' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before storing it.
        target.tv_getcode = Utils.castView(view, R.id.tv_writepassword_getcode, "field 'tv_getcode'", TextView.class);
        view2131297267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_writepassword_back, "method 'onViewClicked'");
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_writepassword_writepassword, "method 'onViewClicked'");
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WritePasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind fails at the check above.
        this.target = null;

        target.et_Phione = null;
        target.et_Code = null;
        target.et_Password = null;
        target.checkBox = null;
        // A countdown tick after this point sees null here, and updateTimeTv skips the update.
        target.tv_getcode = null;

        view2131297267.setOnClickListener(null);
        view2131297267 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;

        super.unbind();
    }
}
