/*
 * Connects SaiXuanActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, stores it in the activity's field and attaches debouncing click listeners that
 * forward to onViewClicked or onViewClicked1. Views that get a listener are also kept in fields
 * here, so unbind can detach every listener after clearing the activity's fields. The superclass
 * binding runs first on construction and last on unbind.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class SaiXuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SaiXuanActivity target;

  /**
   * Each view field below is held only so that unbind can remove its click listener.
   * view2131297248 holds the R.id.tv_righttitle view, and the others are filled by the same
   * lookup-then-store steps in the constructor.
   */
  private View view2131297248;

  private View view2131296367;

  private View view2131296370;

  private View view2131296366;

  private View view2131296369;

  private View view2131296368;

  private View view2131296503;

  private View view2131296970;

  private View view2131296968;

  private View view2131296969;

  private View view2131296972;

  private View view2131296971;

  private View view2131297253;

  /**
   * Binds against the window's decor view, so any id in the activity's content can be found.
   */
  public SaiXuanActivity_ViewBinding(SaiXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is absent or the view has the
   * wrong type, quoting the description string. A layout that lacks any of these views therefore
   * fails at bind time rather than later.
   */
  public SaiXuanActivity_ViewBinding(final SaiXuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view is reused for every lookup that also needs a listener.
    View view;
    // The right-title view is both a field and a click source, so it is fetched once, cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tvRighttitle' and method 'onViewClicked'");
    target.tvRighttitle = Utils.castView(view, R.id.tv_righttitle, "field 'tvRighttitle'", TextView.class);
    view2131297248 = view;
    // DebouncingOnClickListener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Paixu = Utils.findRequiredViewAsType(source, R.id.tv_saixuan_activity_paixu, "field 'tv_Paixu'", TextView.class);
    target.tv_Age = Utils.findRequiredViewAsType(source, R.id.tv_saixuan_activity_age, "field 'tv_Age'", TextView.class);
    target.tv_Height = Utils.findRequiredViewAsType(source, R.id.tv_saixuan_activity_height, "field 'tv_Height'", TextView.class);
    target.tv_Weight = Utils.findRequiredViewAsType(source, R.id.tv_saixuan_activity_weight, "field 'tv_Weight'", TextView.class);
    // The five checkboxes forward to onViewClicked1, where the box is unticked again for
    // non-members.
    view = Utils.findRequiredView(source, R.id.cb_saixuan_activity_vip, "field 'cb_Vip' and method 'onViewClicked1'");
    target.cb_Vip = Utils.castView(view, R.id.cb_saixuan_activity_vip, "field 'cb_Vip'", CheckBox.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_saixuan_activity_zp, "field 'cb_Zp' and method 'onViewClicked1'");
    target.cb_Zp = Utils.castView(view, R.id.cb_saixuan_activity_zp, "field 'cb_Zp'", CheckBox.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_saixuan_activity_kgw, "field 'cb_Kgw' and method 'onViewClicked1'");
    target.cb_Kgw = Utils.castView(view, R.id.cb_saixuan_activity_kgw, "field 'cb_Kgw'", CheckBox.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_saixuan_activity_xhw, "field 'cb_Xhw' and method 'onViewClicked1'");
    target.cb_Xhw = Utils.castView(view, R.id.cb_saixuan_activity_xhw, "field 'cb_Xhw'", CheckBox.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_saixuan_activity_wxh, "field 'cb_Wxh' and method 'onViewClicked1'");
    target.cb_Wxh = Utils.castView(view, R.id.cb_saixuan_activity_wxh, "field 'cb_Wxh'", CheckBox.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // tv_Qgzk is a field only and has no listener; its row rl_saixuan_activity_qgzk handles the
    // click.
    target.tv_Qgzk = Utils.findRequiredViewAsType(source, R.id.tv_saixuan_activity_qgzk, "field 'tv_Qgzk'", TextView.class);
    // The back arrow and the picker rows are bound for clicks only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saixuan_activity_paixu, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saixuan_activity_age, "method 'onViewClicked'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saixuan_activity_height, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saixuan_activity_weight, "method 'onViewClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saixuan_activity_qgzk, "method 'onViewClicked'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button goes through the same onViewClicked switch as the rows.
    view = Utils.findRequiredView(source, R.id.tv_saixuan_activity_ss, "method 'onViewClicked'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, then the twelve view fields, then every stored listener, and finally the
   * superclass bindings. A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    SaiXuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRighttitle = null;
    target.tv_Paixu = null;
    target.tv_Age = null;
    target.tv_Height = null;
    target.tv_Weight = null;
    target.cb_Vip = null;
    target.cb_Zp = null;
    target.cb_Kgw = null;
    target.cb_Xhw = null;
    target.cb_Wxh = null;
    target.tv_Qgzk = null;

    // Detaching the listeners drops their references to target, which each anonymous listener
    // captures.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;

    super.unbind();
  }
}
