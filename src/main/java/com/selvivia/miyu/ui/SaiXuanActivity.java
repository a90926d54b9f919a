/*
 * Collects search filters for a profile list from picker dialogs and checkboxes, then hands them
 * back as an EventBus event and closes. initViews fills the option lists, reads mIndex from the
 * intent and wires two dialogs: SaiXuanDiaLog writes a choice into one of five state strings, and
 * AddHuiYuanDialog starts an Alipay payment. The height, weight and marriage pickers and the
 * checkboxes only take effect when SpHelper.isHuiyuan is true; otherwise the payment dialog opens.
 * A payment reported as 9000 passes from mHandler to handler, which refetches the user data a
 * second later and stores its endTime. The search button turns the state strings into the event's
 * twelve string arguments.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.PayBean;
import com.selvivia.miyu.entity.PayResult;
import com.selvivia.miyu.event.SaiXuanEvent;
import com.selvivia.miyu.event.SaiXuanTuiJianEvent;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.widgets.AddHuiYuanDialog;
import com.selvivia.miyu.widgets.SaiXuanDiaLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaiXuanActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_righttitle)
    TextView tvRighttitle;
    @BindView(R.id.tv_saixuan_activity_paixu)
    TextView tv_Paixu;
    @BindView(R.id.tv_saixuan_activity_age)
    TextView tv_Age;
    @BindView(R.id.tv_saixuan_activity_height)
    TextView tv_Height;
    @BindView(R.id.tv_saixuan_activity_weight)
    TextView tv_Weight;
    @BindView(R.id.cb_saixuan_activity_vip)
    CheckBox cb_Vip;
    @BindView(R.id.cb_saixuan_activity_zp)
    CheckBox cb_Zp;
    @BindView(R.id.cb_saixuan_activity_kgw)
    CheckBox cb_Kgw;
    @BindView(R.id.cb_saixuan_activity_xhw)
    CheckBox cb_Xhw;
    @BindView(R.id.cb_saixuan_activity_wxh)
    CheckBox cb_Wxh;
    @BindView(R.id.tv_saixuan_activity_qgzk)
    TextView tv_Qgzk;


    /**
     * Single picker reused for all five choices; setDetailsBean reloads it with a list, a title,
     * the current value and a case number from 1 to 5 that matches a case of the chooseJudje
     * switch in initViews.
     */
    private SaiXuanDiaLog saiXuanDiaLog;

    /**
     * Option lists offered by the picker; their strings are stored as they are, so the dash split
     * in onViewClicked depends on their format.
     */
    private List<String> pxlist =new ArrayList<>();
    private List<String> nllist =new ArrayList<>();
    private List<String> sglist =new ArrayList<>();
    private List<String> tzlist =new ArrayList<>();
    private List<String> qglist =new ArrayList<>();

    /**
     * Current choices, kept without the unit suffixes that the text views add, so they can be
     * split directly; these defaults are sent if the user never opens a picker. Each default is an
     * entry of its list, and qingan must stay one, because its list index becomes the marriage
     * code.
     */
    private String paixun="任何";
    private String age="18-25";
    private String sengao="160-170";
    private String tizhong="50-60";
    private String qingan="单身";

    /**
     * Source of the aliPay and getUserData requests that run through addSubscriber.
     */
    private LoginModel loginModel;
    private AddHuiYuanDialog addHuiYuanDialog;

    /**
     * Chooses which event onViewClicked posts: 0 posts SaiXuanTuiJianEvent and any other value
     * posts SaiXuanEvent. 0 is also the value when the intent has no extras or no such key.
     */
    private int mIndex;

    @Override
    protected int createLayout() {
        return R.layout.activity_saixuan;
    }

    @Override
    public void initViews() {
        super.initViews();
        loginModel=new LoginModel();
        pxlist.add("任何");
        pxlist.add("最近发布");


        nllist.add("18-25");
        nllist.add("26-35");
        nllist.add("35-45");
        nllist.add("46-55");
        nllist.add("55岁以上");

        sglist.add("130-140");
        sglist.add("140-150");
        sglist.add("150-160");
        sglist.add("160-170");
        sglist.add("170-180");
        sglist.add("180-190");
        sglist.add("190-200");

        tzlist.add("40-50");
        tzlist.add("50-60");
        tzlist.add("60-70");
        tzlist.add("70-75");
        tzlist.add("70-75");

        qglist.add("单身");
        qglist.add("已婚");
        qglist.add("离异");
        qglist.add("丧偶");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIndex = bundle.getInt("mIndex", 0);
            Log.e("saixuan",mIndex+"");
        }

        saiXuanDiaLog = new SaiXuanDiaLog(this);
        tvTitle.setText("筛选条件");
        tvRighttitle.setVisibility(View.VISIBLE);
        tvRighttitle.setBackgroundResource(R.drawable.logincodebg);
        tvRighttitle.setText("重置");
        tvRighttitle.setTextColor(getResources().getColor(R.color.white));
        tvRighttitle.setTextSize(12);
        tvRighttitle.setPadding(18,3,18,3);
        // The index is the case number passed to setDetailsBean, so 3 replaces sengao. The text
        // view gets the unit appended, e.g. 160-170 is shown as 160-170cm, while sengao keeps the
        // bare range.
        saiXuanDiaLog.setCallJudje(new SaiXuanDiaLog.CallJudjet() {
            @Override
            public void chooseJudje(String strs,int index) {
                switch (index){
                    case 1:
                        paixun=strs;
                        tv_Paixu.setText(paixun);
                        break;
                    case 2:
                        age=strs;
                        tv_Age.setText(age+"岁");
                        break;
                    case 3:
                        sengao=strs;
                        tv_Height.setText(sengao+"cm");
                        break;
                    case 4:
                        tizhong=strs;
                        tv_Weight.setText(tizhong+"kg");
                        break;
                    case 5:
                        qingan=strs;
                        tv_Qgzk.setText(qingan);
                        break;
                }

            }
        });

         // Shown whenever a member-only filter is touched while SpHelper.isHuiyuan is false;
         // choosing an amount requests an order from loginModel.aliPay.
         addHuiYuanDialog =new AddHuiYuanDialog(this);
        addHuiYuanDialog.setCallJudje(new AddHuiYuanDialog.CallJudjet() {
            @Override
            public void chooseJudje(String payAmounts) {
                addSubscriber(loginModel.aliPay(payAmounts), new BaseSubscriber<HttpResult<PayBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<PayBean> t) {
                        Log.e("apipay","------------------------------------------------------------------------------");

                        // The order string from the server response is what PayTask.payV2
                        // consumes.
                        final String pay = t.data.getAliPay();
                        // payV2 returns only after the payment flow ends, so it runs on its own
                        // thread. The result map goes back through mHandler, which handles it on
                        // the main thread where the activity and its handlers were created.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(SaiXuanActivity.this);
                                Map<String, String> result = alipay.payV2(pay, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();


                    }

                    @Override
                    protected void onFail(String msg) {
                        showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Receives the result map posted by the payment thread; msg.what is set to 1 but is not
     * checked here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.e("tagg",result);

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Waits one second, then case 1 of handler refetches the user data and saves its
                // endTime.
                handler.sendEmptyMessageDelayed(1,1000);
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中！");
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    showToast("支付失败，请您重试！");

                }
            }
        }
    };
    /**
     * Only what == 1 is handled; it requests user data with argument 0 and on success writes
     * data.endTime through SpHelper.sethuiyuabn. Failures are ignored, so the stored value stays
     * as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
                        @Override
                        protected void onSuccess(HttpResult<GetUserDataBean> t) {
                            SpHelper.sethuiyuabn(SaiXuanActivity.this, t.data.endTime);

                        }

                        @Override
                        protected void onFail(String msg) {

                        }
                    });

                    break;

            }
        }
    };
    /**
     * Dispatches the search, reset and back buttons and the five picker rows by view id.
     */
    @OnClick({R.id.tv_saixuan_activity_ss, R.id.tv_righttitle,R.id.iv_back,R.id.rl_saixuan_activity_paixu,R.id.rl_saixuan_activity_age,R.id.rl_saixuan_activity_height,R.id.rl_saixuan_activity_weight,R.id.rl_saixuan_activity_qgzk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_saixuan_activity_ss:
                // sortType is 1 for 任何 and 2 for the only other option, 最近发布.
                String sortType ;
                if(paixun.equals("任何")){
                    sortType="1";
                }else{
                    sortType="2";
                }

                // "55岁以上" has no upper bound
                String[] ages=age.split("-");
                String ageMin=ages[0].replace("岁以上","");
                String ageMax=ages.length>1?ages[1]:"";

                // Every entry of sglist and tzlist has a dash, so index 1 exists; a value without
                // a dash would throw here. For example, 170-180 yields 170 and 180.
                String heightMin=sengao.split("-")[0];
                String heightMax=sengao.split("-")[1];

                String weightMin=tizhong.split("-")[0];
                String weightMax=tizhong.split("-")[1];

                // Each checkbox maps to 0 when ticked and 1 when not, so an untouched form sends 1
                // for all four.
                String Vip;
                if(cb_Vip.isChecked()){
                    Vip="0";
                }else{
                    Vip="1";
                }

                String Zp;
                if(cb_Zp.isChecked()){
                    Zp="0";
                }else{
                    Zp="1";
                }

                String Kgw;
                if(cb_Kgw.isChecked()){
                    Kgw="0";
                }else{
                    Kgw="1";
                }

                String Xhw;
                if(cb_Xhw.isChecked()){
                    Xhw="0";
                }else{
                    Xhw="1";
                }

                // qglist runs in the order of the profile's marriage codes, 单身 1 to 丧偶 4.
                String marriage=String.valueOf(qglist.indexOf(qingan)+1);

                if(mIndex==0){
                    EventBus.getDefault().post(new SaiXuanTuiJianEvent(sortType,ageMin,ageMax,heightMin,heightMax,weightMin,weightMax,Vip,Zp,Kgw,Xhw,marriage));
                }else{
                    EventBus.getDefault().post(new SaiXuanEvent(sortType,ageMin,ageMax,heightMin,heightMax,weightMin,weightMax,Vip,Zp,Kgw,Xhw,marriage));

                }

                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Reset posts sortType 1 with every other argument empty and closes, without touching
            // the state strings or the checkboxes.
            case R.id.tv_righttitle:
                if(mIndex==0){

                    EventBus.getDefault().post(new SaiXuanTuiJianEvent("1","","","","","","","","","","",""));

                }else{

                    EventBus.getDefault().post(new SaiXuanEvent("1","","","","","","","","","","",""));

                }

                finish();
                break;
            case R.id.rl_saixuan_activity_paixu:
                // Cases 1 and 2 are open to everyone; cases 3 to 5 below check membership first.
                saiXuanDiaLog.setDetailsBean(pxlist,"请选择排序情况",paixun,1);
                saiXuanDiaLog.show();

                break;
            case R.id.rl_saixuan_activity_age:
                saiXuanDiaLog.setDetailsBean(nllist,"请选择年龄情况",age,2);
                saiXuanDiaLog.show();

                break;
            case R.id.rl_saixuan_activity_height:
                // Without membership the payment dialog opens instead of the picker, and the
                // current value stays unchanged.
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                }else{
                    saiXuanDiaLog.setDetailsBean(sglist,"请选择身高",sengao,3);
                    saiXuanDiaLog.show();
                }

                break;
            case R.id.rl_saixuan_activity_weight:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                }else{
                    saiXuanDiaLog.setDetailsBean(tzlist,"请选择体重",tizhong,4);
                    saiXuanDiaLog.show();
                }

                break;
            case R.id.rl_saixuan_activity_qgzk:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                }else {
                    saiXuanDiaLog.setDetailsBean(qglist,"请选择婚姻情况",qingan,5);
                    saiXuanDiaLog.show();
                }

                break;
        }
    }
    /**
     * A CheckBox toggles itself before its click listener runs, so unticking it here undoes the
     * user's tick when SpHelper.isHuiyuan is false. With membership the new state is left as it
     * is.
     */
    @OnClick({R.id.cb_saixuan_activity_vip,R.id.cb_saixuan_activity_zp,R.id.cb_saixuan_activity_kgw,R.id.cb_saixuan_activity_xhw,R.id.cb_saixuan_activity_wxh})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.cb_saixuan_activity_vip:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                    cb_Vip.setChecked(false);
                    return;
                }


                break;
            case R.id.cb_saixuan_activity_zp:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                    cb_Zp.setChecked(false);
                    return;
                }


                break;
            case R.id.cb_saixuan_activity_kgw:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                    cb_Kgw.setChecked(false);
                }



                break;
            case R.id.cb_saixuan_activity_xhw:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                    cb_Xhw.setChecked(false);
                    return;
                }


                break;
            case R.id.cb_saixuan_activity_wxh:
                if(!SpHelper.isHuiyuan(SaiXuanActivity.this)){
                    addHuiYuanDialog.show();
                    cb_Wxh.setChecked(false);
                    return;
                }


                break;
        }
    }
}
