/*
 * Binds DetailsActivity's views from a root view into the activity's fields and sends clicks on
 * two of them to the activity's onViewClicked. The constructor runs the base binding first, then
 * looks up each view by id. unbind reverses the work: it clears this class's fields and listeners,
 * then hands off to the base unbind. Each instance can be unbound only once.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding{
    /**
     * Held until unbind and set to null there; a null here is how a second unbind is detected.
     */
    private DetailsActivity target;
    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View kuaishudaikuanView;
    /**
     * The back view has no field in the activity, so this reference is the only handle unbind has
     * on it.
     */
    private View backView;

    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvDetailsName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tvDetailsName'", TextView.class);
        // One lookup serves both the field and the click listener. A missing id throws, and the
        // error names the field and method given here.
        View view = Utils.findRequiredView(source, R.id.tv_details_kuaishudaikuan, "field 'tvDetailsKuaishudaikuan' and method 'onViewClicked'");
        target.tvDetailsKuaishudaikuan = (TextView)Utils.castView(view, R.id.tv_details_kuaishudaikuan, "field 'tvDetailsKuaishudaikuan'", TextView.class);
        this.kuaishudaikuanView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvliucheng = Utils.findRequiredViewAsType(source, R.id.tv_details_liucheng, "field 'tvliucheng'", TextView.class);
        target.rcl_tiaojian = Utils.findRequiredViewAsType(source, R.id.rcl_tiaojian, "field 'rcl_tiaojian'", RecyclerView.class);
        target.tv_Moneydz =Utils.findRequiredViewAsType(source, R.id.tv_details_moneydz, "field 'tv_Moneydz'", TextView.class);
        target.iv_icon =Utils.findRequiredViewAsType(source, R.id.iv_details_icon, "field 'iv_icon'", ImageView.class);
        target.tv_adver_adver =Utils.findRequiredViewAsType(source, R.id.tv_details_adver_adver, "field 'tv_adver_adver'", TextView.class);
        target.tv_name1 =Utils.findRequiredViewAsType(source, R.id.tv_details_name1, "field 'tv_name1'", TextView.class);
        target.tv_money =Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tv_money'", TextView.class);
        target.tv_lilvtype =Utils.findRequiredViewAsType(source, R.id.tv_details_lilvtype, "field 'tv_lilvtype'", TextView.class);
        target.tv_lilv =Utils.findRequiredViewAsType(source, R.id.tv_details_lilv, "field 'tv_lilv'", TextView.class);
        target.tv_time =Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tv_time'", TextView.class);
        target.tv_adver =Utils.findRequiredViewAsType(source, R.id.tv_details_adver, "field 'tv_adver'", TextView.class);

        // Only a listener is bound for this id, so the view is stored on this object for unbind.
        View view1 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvDetailsName = null;
            target.tvDetailsKuaishudaikuan = null;
            target.tvliucheng=null;
            target.rcl_tiaojian=null;
            target.tv_Moneydz=null;
            target.iv_icon=null;
            target.tv_adver_adver=null;
            target.tv_name1=null;
            target.tv_money=null;
            target.tv_lilvtype=null;
            target.tv_lilv=null;
            target.tv_time=null;
            target.tv_adver=null;
            // Listeners are removed before the references are dropped, so the views stop calling
            // into the released activity.
            this.kuaishudaikuanView.setOnClickListener((View.OnClickListener)null);
            this.kuaishudaikuanView = null;
            this.backView.setOnClickListener((View.OnClickListener)null);
            this.backView= null;
            // The base class clears its own bindings last, after this subclass has cleared its
            // fields.
            super.unbind();
        }
    }
}
