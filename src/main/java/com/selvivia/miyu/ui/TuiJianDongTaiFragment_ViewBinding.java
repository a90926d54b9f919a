/*
 * Binds the fragment's RecyclerView, SwipeRefreshLayout and ImageView from the supplied view into
 * its fields, and unbind nulls them again. Unlike the activity bindings it implements Unbinder
 * directly, takes the source view explicitly and registers no click listeners.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;

public class TuiJianDongTaiFragment_ViewBinding implements Unbinder {
    private TuiJianDongTaiFragment target;

    /**
     * The fragment must pass its inflated view; each lookup throws with the field name if the id
     * is absent or of the wrong type.
     */
    @UiThread
    public TuiJianDongTaiFragment_ViewBinding(TuiJianDongTaiFragment target, View source) {
        this.target = target;

        target.rcl_dongtai = Utils.findRequiredViewAsType(source, R.id.rcl_tuijiandongtai_fragment, "field 'rcl_dongtai'", RecyclerView.class);
        target.swf_dongtai = Utils.findRequiredViewAsType(source, R.id.swf_tuijiandongtai_fragment, "field 'swf_dongtai'", SwipeRefreshLayout.class);
        target.iv_zwsj = Utils.findRequiredViewAsType(source, R.id.iv_tuijiandongtai_fragment_zwsj, "field 'iv_zwsj'", ImageView.class);
    }

    @Override
    public void unbind() {
        TuiJianDongTaiFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind throws because target is already null.
        this.target = null;

        target.rcl_dongtai = null;
        target.swf_dongtai = null;
        target.iv_zwsj = null;
    }
}
