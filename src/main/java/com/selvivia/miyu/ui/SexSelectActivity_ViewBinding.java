/*
 * Binds SexSelectActivity's radio group, back icon and confirm text from the source view and
 * forwards each one's debounced click to onViewClicked. The radio group is both a field and a
 * click target, so it is looked up once and then cast. unbind nulls the activity's field, detaches
 * the three listeners and finishes with the base unbind; a second call throws
 * IllegalStateException.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class SexSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SexSelectActivity target;

    private View view2131296947;
    private View view2131296558;
    private View view2131297258;

    @UiThread
    public SexSelectActivity_ViewBinding(SexSelectActivity target) {
        // Without an explicit source, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names both uses, so a missing view's error points at the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.rg_sexselelct_activity, "field 'rg' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a RadioGroup.
        target.rg = Utils.castView(view, R.id.rg_sexselelct_activity, "field 'rg'", RadioGroup.class);
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sexselelct_activity_back, "method 'onViewClicked'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sexselelct_activity_ok, "method 'onViewClicked'");
        view2131297258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SexSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.rg = null;

        view2131296947.setOnClickListener(null);
        view2131296947 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131297258.setOnClickListener(null);
        view2131297258 = null;

        super.unbind();
    }
}
