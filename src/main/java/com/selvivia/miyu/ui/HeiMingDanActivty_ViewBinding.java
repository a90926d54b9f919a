/*
 * Binds HeiMingDanActivty's title, list, refresh container and placeholder image to its fields,
 * routes the back button to its no-argument onViewClicked, and reverses this once in unbind.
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

public class HeiMingDanActivty_ViewBinding extends BaseActivity_ViewBinding {
    private HeiMingDanActivty target;

    private View view7f080266;

    public HeiMingDanActivty_ViewBinding(HeiMingDanActivty activty) {
        // Uses the activity's decor view as the lookup root.
        this(activty, activty.getWindow().getDecorView());
    }

    public HeiMingDanActivty_ViewBinding(final HeiMingDanActivty target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so the layout must
        // contain all four ids plus R.id.iv_back.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_heimingdan_activity, "field 'rcl'", RecyclerView.class);
        target.sef = Utils.findRequiredViewAsType(source, R.id.sef_heimingdan_activity, "field 'sef'", SwipeRefreshLayout.class);
        target.iv_zwsj = Utils.findRequiredViewAsType(source, R.id.iv_heimingdan_activity_zwsj, "field 'iv_zwsj'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080266 = view;
        // The listener drops the clicked view because onViewClicked takes none; rapid repeat
        // clicks are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HeiMingDanActivty target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rcl = null;
        target.sef = null;
        target.iv_zwsj = null;

        // Removing the listener releases the captured activity reference; the base unbind then
        // runs last.
        view7f080266.setOnClickListener(null);
        view7f080266 = null;

        super.unbind();
    }
}
