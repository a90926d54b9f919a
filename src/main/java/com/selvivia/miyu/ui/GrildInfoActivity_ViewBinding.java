/*
 * Wires the views of a GrildInfoActivity layout into the activity's fields with Butter Knife and
 * routes five clickable views to the activity's onViewClicked(View). The constructor first hands
 * the target and root view to BaseActivity_ViewBinding. It then looks up each id, stores the view
 * in the target and keeps a private reference to every clickable view. unbind may run once
 * afterwards: it clears the target's fields, detaches the five click listeners through those
 * references and finally calls the base unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;
import com.selvivia.miyu.views.NormalTextView;
import com.youth.banner.Banner;

public class GrildInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private GrildInfoActivity target;

    /**
     * These five fields keep the views that received click listeners, so unbind can remove the
     * listeners even from views with no activity field, the back button and the message text.
     */
    private View view7f0801ff;
    private View view7f080203;
    private View view7f080078;
    private View view7f080266;
    private View view7f080201;

    /**
     * Uses the window's decor view as the search root, so every id must be found somewhere in the
     * activity's window.
     */
    public GrildInfoActivity_ViewBinding(GrildInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrildInfoActivity_ViewBinding(final GrildInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // quoted text only names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_grildinfo_activity, "field 'banner'", Banner.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_name, "field 'tv_Name'", TextView.class);
        target.tv_Address = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_address, "field 'tv_Address'", TextView.class);
        target.tv_Age = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_age, "field 'tv_Age'", TextView.class);
        target.tv_Xinzuo = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_xizuo, "field 'tv_Xinzuo'", TextView.class);
        target.tv_yisi = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_yisi, "field 'tv_yisi'", TextView.class);
        // A view that is both a field and a click target is looked up untyped once and cast for
        // the field with castView, and the same object then gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_grildinfo_activity_dongtai, "field 'tv_Dongtai' and method 'onViewClicked'");
        target.tv_Dongtai = Utils.castView(view, R.id.tv_grildinfo_activity_dongtai, "field 'tv_Dongtai'", NormalTextView.class);
        view7f0801ff = view;
        // DebouncingOnClickListener drops rapid repeat clicks; each listener passes the clicked
        // view on, so one onViewClicked(View) serves all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Shengao = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_shengao, "field 'tv_Shengao'", TextView.class);
        target.tv_Tizhong = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_tizhong, "field 'tv_Tizhong'", TextView.class);
        target.tv_Zhiye = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_zhiye, "field 'tv_Zhiye'", TextView.class);
        target.tv_Xueli = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_xueli, "field 'tv_Xueli'", TextView.class);
        target.tv_Huny = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_huny, "field 'tv_Huny'", TextView.class);
        target.tv_Qianmin = Utils.findRequiredViewAsType(source, R.id.tv_grildinfo_activity_qianmin, "field 'tv_Qianmin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_grildinfo_activity_dz, "field 'tv_Dz' and method 'onViewClicked'");
        target.tv_Dz = Utils.castView(view, R.id.tv_grildinfo_activity_dz, "field 'tv_Dz'", TextView.class);
        view7f080203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grildinfo_activity_details, "field 'iv_details' and method 'onViewClicked'");
        target.iv_details = Utils.castView(view, R.id.iv_grildinfo_activity_details, "field 'iv_details'", ImageView.class);
        view7f080078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_grildinfo_activity_message, "field 'll_message'", LinearLayout.class);
        // The back button and the message text are only click targets, so no activity field is
        // set; ll_message is bound to a different id above.
        view = Utils.findRequiredView(source, R.id.iv_grildinfo_activity_back, "method 'onViewClicked'");
        view7f080266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grildinfo_activity_message, "method 'onViewClicked'");
        view7f080201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GrildInfoActivity target = this.target;
        // A second unbind finds target null and fails here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.banner = null;
        target.tv_Name = null;
        target.tv_Address = null;
        target.tv_Age = null;
        target.tv_Xinzuo = null;
        target.tv_yisi = null;
        target.tv_Dongtai = null;
        target.tv_Shengao = null;
        target.tv_Tizhong = null;
        target.tv_Zhiye = null;
        target.tv_Xueli = null;
        target.tv_Huny = null;
        target.tv_Qianmin = null;
        target.tv_Dz = null;
        target.iv_details = null;
        target.ll_message = null;

        // Each anonymous listener captures target, so a view that outlives the binding would still
        // call into the activity unless its listener is removed.
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f080203.setOnClickListener(null);
        view7f080203 = null;
        view7f080078.setOnClickListener(null);
        view7f080078 = null;
        view7f080266.setOnClickListener(null);
        view7f080266 = null;
        view7f080201.setOnClickListener(null);
        view7f080201 = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
