/*
 * Drives the membership page. initData loads my profile into the header; tapping a plan card
 * selects it, and the open button pays for it. The static pay method does the ordering and the
 * Alipay payment for this screen, for the plan dialog and for the joining screen. After a
 * successful payment, either the caller's callback runs or the member expiry is fetched again and
 * stored.
 */
package com.selvivia.miyu.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.PayBean;
import com.selvivia.miyu.entity.PayResult;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.widgets.AddHuiYuanDialog;

import java.util.Map;

/**
 * The membership page: my avatar, name, VIP mark and expiry, and the month ("2"), quarter ("3")
 * and year ("4") plans, paid through Alipay.
 */
public class AddVipActivity extends BaseActivity {
    TextView tvTitle;
    RelativeLayout rlAddvip;
    ImageView iv_Icon;
    TextView tv_Name;
    View iv_Vip;
    TextView tv_Time;
    RelativeLayout rl_Yue;
    RelativeLayout rl_Ji;
    RelativeLayout rl_Nian;
    TextView tv_kt;
    /**
     * The month plan ("2") is selected until select changes it.
     */
    private String paytype = "2";
    private LoginModel loginModel;
    private AddHuiYuanDialog addHuiYuanDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_addvip;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("会员中心");
        loginModel = new LoginModel();
        addHuiYuanDialog = new AddHuiYuanDialog(this);
        // A plan chosen in the dialog is paid straight away with no callback, so a successful
        // payment stores the member data through storeMember.
        addHuiYuanDialog.setCallJudje(new AddHuiYuanDialog.CallJudjet() {
            @Override
            public void chooseJudje(String typeQP) {
                pay(AddVipActivity.this, loginModel, typeQP, null);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getUserData();
    }

    private void getUserData() {
        // The server must send non-null nickName and endTime, because isEmpty is called on both.
        addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetUserDataBean> result) {
                Glide.with(AddVipActivity.this).load(result.data.headImg)
                        .apply(new RequestOptions().transform(new CircleCrop()).fallback(R.mipmap.heard).error(R.mipmap.heard))
                        .into(iv_Icon);
                tv_Name.setText(result.data.nickName.isEmpty() ? "未填写" : result.data.nickName);
                // The expiry is stored before the page is updated, empty string included.
                SpHelper.sethuiyuabn(AddVipActivity.this, result.data.endTime);
                // An empty endTime means no membership; otherwise the date is shown with "到期"
                // after it.
                if (result.data.endTime.isEmpty()) {
                    iv_Vip.setBackgroundResource(R.mipmap.myktvip);
                    tv_Time.setText("您还不是会员");
                } else {
                    iv_Vip.setBackgroundResource(R.mipmap.myisvip);
                    tv_Time.setText(result.data.endTime + "到期");
                }
            }

            @Override
            protected void onFail(String message) {
                showToast(message);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_addvip_activity_why:
                addHuiYuanDialog.show();
                break;
            case R.id.rl_addvip_activity_yue:
                select("2");
                break;
            case R.id.rl_addvip_activity_ji:
                select("3");
                break;
            case R.id.rl_addvip_activity_nian:
                select("4");
                break;
            case R.id.tv_addvip_activity_kt:
                // A successful payment reloads the profile so that the new expiry appears on this
                // page.
                pay(this, loginModel, paytype, new Runnable() {
                    @Override
                    public void run() {
                        getUserData();
                    }
                });
                break;
        }
    }

    /**
     * select("3") sets paytype to "3" and gives only the quarter card the selected background; the
     * other two cards get the unselected one.
     */
    private void select(String type) {
        paytype = type;
        rl_Yue.setBackgroundResource(type.equals("2") ? R.mipmap.vipdiabgyes : R.mipmap.vipdiabgno);
        rl_Ji.setBackgroundResource(type.equals("3") ? R.mipmap.vipdiabgyes : R.mipmap.vipdiabgno);
        rl_Nian.setBackgroundResource(type.equals("4") ? R.mipmap.vipdiabgyes : R.mipmap.vipdiabgno);
    }

    /**
     * Orders the plan, pays it through PayTask on a worker thread and reports the result on the
     * main thread, as the other pay screens do. onPaid runs once "9000" comes back; without it the
     * member data is stored as the other screens store it.
     */
    static void pay(final BaseActivity activity, final LoginModel loginModel, String setMealId, final Runnable onPaid) {
        activity.addSubscriber(loginModel.aliPay(setMealId), new BaseSubscriber<HttpResult<PayBean>>() {
            @Override
            protected void onSuccess(HttpResult<PayBean> t) {
                // This is the signed order string from the server, passed as it is to the Alipay
                // SDK.
                final String orderInfo = t.data.getAliPay();
                // The handler is bound to the main looper explicitly, so the result is handled on
                // the UI thread whichever thread posts it.
                final Handler main = new Handler(Looper.getMainLooper());
                // payV2 blocks until the payment flow ends, so it runs on its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null map gives a null status, which reaches the failure toast.
                                String resultStatus = new PayResult(result).getResultStatus();
                                // "9000" means paid and "8000" means the result is still being
                                // confirmed; any other status is shown as a failure.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    if (onPaid != null) {
                                        onPaid.run();
                                    } else {
                                        storeMember(activity, loginModel);
                                    }
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    activity.showToast("支付结果确认中！");
                                } else {
                                    activity.showToast("支付失败，请您重试！");
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            protected void onFail(String message) {
                activity.showToast(message);
            }
        });
    }

    /**
     * Fetches my data again after a payment and stores only the expiry. A failed request changes
     * nothing and shows no message.
     */
    private static void storeMember(final BaseActivity activity, LoginModel loginModel) {
        activity.addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetUserDataBean> t) {
                SpHelper.sethuiyuabn(activity, t.data.endTime);
            }

            @Override
            protected void onFail(String message) {
            }
        });
    }
}
