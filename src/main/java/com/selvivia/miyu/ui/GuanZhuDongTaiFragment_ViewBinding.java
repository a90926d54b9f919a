/*
 * Binds the fragment's list, its pull-to-refresh container and an image view to
 * GuanZhuDongTaiFragment fields, and nulls them again on unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;

/**
 * Implements Unbinder directly rather than extending a base binding, so neither method has a super
 * call.
 */
public class GuanZhuDongTaiFragment_ViewBinding implements Unbinder {
    private GuanZhuDongTaiFragment target;

    /**
     * There is no convenience constructor: the caller must pass the fragment's inflated root view
     * as source, and every id must be inside it.
     */
    public GuanZhuDongTaiFragment_ViewBinding(GuanZhuDongTaiFragment target, View source) {
        this.target = target;

        target.rcl_dongtai = Utils.findRequiredViewAsType(source, R.id.rcl_guanzhudongtai_fragment, "field 'rcl_dongtai'", RecyclerView.class);
        target.swf_dongtai = Utils.findRequiredViewAsType(source, R.id.swf_guanzhudongtai_fragment, "field 'swf_dongtai'", SwipeRefreshLayout.class);
        target.iv_zwsj = Utils.findRequiredViewAsType(source, R.id.iv_guanzhudongtai_fragment_zwsj, "field 'iv_zwsj'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuanZhuDongTaiFragment target = this.target;
        // With no click listeners, unbind only nulls the three fields; calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcl_dongtai = null;
        target.swf_dongtai = null;
        target.iv_zwsj = null;
    }
}
