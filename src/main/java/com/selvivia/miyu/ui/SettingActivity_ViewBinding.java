/*
 * Connects SettingActivity to its layout: the constructor looks up the cache label and four
 * clickable rows in the source view, stores the label in the activity field and sends each row's
 * debounced click to onViewClicked. The row views are kept in fields so unbind can remove their
 * listeners, null the activity reference and then let the base binding release its own views.
 * Calling unbind twice throws IllegalStateException.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;
import com.selvivia.miyu.views.NormalTextView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    /**
     * Kept only so unbind can detach the listener on the matching row.
     */
    private View view2131297112;
    private View view2131297111;
    private View view2131297152;
    private View view2131297236;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without an explicit source, the activity's window decor view is searched, which covers
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The base binding runs first so BaseActivity's own views are bound before these.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name if the id is missing or the view has
        // another type, so a layout change shows up at bind time.
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cacheTv'", NormalTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_notify, "method 'onViewClicked'");
        view2131297236 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_co, "method 'onViewClicked'");
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a second unbind hits the check above.
        this.target = null;

        target.cacheTv = null;

        view2131297236.setOnClickListener(null);
        view2131297236 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;

        // Base views are released last, after this class's own.
        super.unbind();
    }
}
