/*
 * Binds the title, list and comment input of DongTaiDetailsActivity, and sends clicks on the back
 * and send views to its onViewClicked. It follows the same steps as the other bindings: the base
 * binding runs first, and a one-shot unbind clears the fields, removes the listeners, then calls
 * the base unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class DongTaiDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DongTaiDetailsActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity has no field for this view.
     */
    private View ivBackView;

    /**
     * Same purpose as ivBackView, for the send view.
     */
    private View fasongView;

    public DongTaiDetailsActivity_ViewBinding(DongTaiDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DongTaiDetailsActivity_ViewBinding(final DongTaiDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // message names the field.
        target.tvTitle = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcl = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.rcl_dongtaidetials_activity, "field 'rcl'", RecyclerView.class);
        target.et_Pinlun=Utils.findRequiredViewAsType(source, R.id.et_dongtaidetails_activity_pinlun, "field 'et_Pinlun'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_dongtaidetails_activity_fasong, "method 'onViewClicked'");
        this.fasongView = view1;
        // Both listeners forward to one method; the activity's switch on the view id tells them
        // apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DongTaiDetailsActivity target = this.target;
        // A second unbind throws instead of running twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.rcl = null;
            target.et_Pinlun=null;
            // Listeners are removed before the references are dropped, so clicks no longer reach
            // the released activity.
            this.ivBackView.setOnClickListener((View.OnClickListener)null);
            this.ivBackView = null;
            this.fasongView.setOnClickListener((View.OnClickListener)null);
            this.fasongView = null;
            super.unbind();
        }
    }
}
