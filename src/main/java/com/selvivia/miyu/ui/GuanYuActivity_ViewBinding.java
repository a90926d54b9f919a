/*
 * Binds GuanYuActivity's version text and right-hand icon to its fields, routes the back button to
 * the activity's no-argument onViewClicked, and undoes all of it in unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class GuanYuActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GuanYuActivity target;
    private View view7f080266;

    public GuanYuActivity_ViewBinding(GuanYuActivity target) {
        // Searches the activity's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public GuanYuActivity_ViewBinding(final GuanYuActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvGuanyuText = Utils.findRequiredViewAsType(source, R.id.tv_guanyu_activity_banben, "field 'tvGuanyuText'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080266 = view;
        // The listener ignores the clicked view because the target handler takes no argument; the
        // debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuanYuActivity target = this.target;
        // unbind is single-use: once target is null, a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvGuanyuText = null;
        target.ivRight = null;

        // Detaching the listener releases its captured reference to the activity.
        view7f080266.setOnClickListener(null);
        view7f080266 = null;

        super.unbind();
    }
}
