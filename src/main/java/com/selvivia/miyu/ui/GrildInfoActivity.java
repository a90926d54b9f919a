/*
 * Shows another user's profile. initData reads the userId extra, requests that user's data and
 * hands the result to setUserinfo, which fills the banner and the text views. The userId string is
 * read throughout, and the value "0" hides the feed, menu and message views and shows every banner
 * image unblurred and previewable. onViewClicked opens the menu dialog, the feed screen, a login
 * prompt, the membership dialog or a RongIM chat. Buying membership runs from aliPay through a
 * background PayTask, then mHandler, then handler, which stores the new end time with SpHelper.
 */
package com.selvivia.miyu.ui;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.PayBean;
import com.selvivia.miyu.entity.PayResult;
import com.selvivia.miyu.entity.RongYToken;
import com.selvivia.miyu.event.HomeDeteleEvent;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.GlideBlurTransformer;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.views.NormalTextView;
import com.selvivia.miyu.widgets.AddHuiYuanDialog;
import com.selvivia.miyu.widgets.GirlInfoDialog;
import com.selvivia.miyu.widgets.TextHintDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GrildInfoActivity extends BaseActivity {

    @BindView(R.id.iv_grildinfo_activity_details)
    ImageView iv_details;
    @BindView(R.id.banner_grildinfo_activity)
    Banner banner;
    /**
     * Every server request on this screen goes through this model, and it is created in initData,
     * so the listeners and handlers depend on initData having run first.
     */
    private LoginModel loginModel;
    private GirlInfoDialog girlInfoDialog;
    /**
     * Taken from the "userId" extra. The value "0" switches initData, setUserinfo and ImageAdapter
     * into the mode without blurring and without the per-user actions.
     */
    private String userId;
    private TextHintDialog textHintDialog;

    @BindView(R.id.tv_grildinfo_activity_dz)
    TextView tv_Dz;
    @BindView(R.id.tv_grildinfo_activity_name)
    TextView tv_Name;
    @BindView(R.id.tv_grildinfo_activity_age)
    TextView tv_Age;
    @BindView(R.id.tv_grildinfo_activity_xizuo)
    TextView tv_Xinzuo;
    @BindView(R.id.tv_grildinfo_activity_dongtai)
    NormalTextView tv_Dongtai;
    @BindView(R.id.tv_grildinfo_activity_address)
    TextView tv_Address;
    @BindView(R.id.tv_grildinfo_activity_shengao)
    TextView tv_Shengao;
    @BindView(R.id.tv_grildinfo_activity_tizhong)
    TextView tv_Tizhong;
    @BindView(R.id.tv_grildinfo_activity_zhiye)
    TextView tv_Zhiye;
    @BindView(R.id.tv_grildinfo_activity_xueli)
    TextView tv_Xueli;
    @BindView(R.id.tv_grildinfo_activity_huny)
    TextView tv_Huny;
    @BindView(R.id.tv_grildinfo_activity_qianmin)
    TextView tv_Qianmin;
    @BindView(R.id.tv_grildinfo_activity_yisi)
    TextView tv_yisi;
    @BindView(R.id.ll_grildinfo_activity_message)
    LinearLayout ll_message;

    /**
     * Stays null until the profile request succeeds. The like and feed click cases return early
     * while it is null.
     */
    private GetUserDataBean getUserDataBean;
    private AddHuiYuanDialog addHuiYuanDialog;

    @Override
    public void initData() {
        super.initData();
        textHintDialog = new TextHintDialog(GrildInfoActivity.this);
        addHuiYuanDialog = new AddHuiYuanDialog(GrildInfoActivity.this);

        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            userId = bundle.getString("userId");
        }

        // setUserinfo and ImageAdapter test the same "0" value, so the hidden views and the
        // unblurred banner always go together.
        if (userId.equals("0")) {
            tv_Dongtai.setVisibility(View.GONE);
            iv_details.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
        }

        loginModel = new LoginModel();
        girlInfoDialog = new GirlInfoDialog(GrildInfoActivity.this);

        // The request is asynchronous. setUserinfo runs only on success, and on failure the views
        // stay empty while a toast shows the message.
        addSubscriber(loginModel.getUserData(userId), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetUserDataBean> t) {
                setUserinfo(t.data);

            }

            @Override
            protected void onFail(String message) {
                showToast(message);
            }

        });


        // clickAlbum sends userId to insertBlack, posts HomeDeteleEvent on the default EventBus
        // and then finishes. clickCamera opens JuBaoActivity and leaves this screen open.
        girlInfoDialog.setOnMenuListener(new GirlInfoDialog.MenuListener() {
            @Override
            public void clickAlbum() {

                addSubscriber(loginModel.insertBlack(userId), new BaseSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        EventBus.getDefault().post(new HomeDeteleEvent());
                        finish();
                    }

                    @Override
                    protected void onFail(String errorMessage) {
                        showToast(errorMessage);
                    }
                });
            }

            @Override
            public void clickCamera() {

                GrildInfoActivity.this.startActivity(JuBaoActivity.class);
            }
        });

        // The type chosen in the membership dialog is sent to aliPay, and the returned order
        // string is then paid through the Alipay SDK.
        addHuiYuanDialog.setCallJudje(new AddHuiYuanDialog.CallJudjet() {
            @Override
            public void chooseJudje(String type) {

                addSubscriber(loginModel.aliPay(type), new BaseSubscriber<HttpResult<PayBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<PayBean> t) {
                        Log.e("apipay","------------------------------------------------------------------------------");
                        String orderInfo = t.data.getAliPay();
                        // payV2 blocks until the payment flow returns, which is why it runs on a
                        // new thread. Its result map comes back to the main thread through
                        // mHandler as a message with what=1, and the true argument asks the SDK to
                        // show its loading indicator.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(GrildInfoActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    protected void onFail(String errorMessage) {
                        showToast(errorMessage);
                    }
                });

            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    private void setUserinfo(GetUserDataBean data) {

        // Public images come first, so any banner position below publicImgs.size() is public and
        // any later position is private. The adapter, the page listener and the click listener all
        // rely on this split.
        getUserDataBean = data;
        // 轮播图初始化：公开图片在前，私密图片在后
        List<String> imgs = new ArrayList<>();
        imgs.addAll(data.publicImgs);
        imgs.addAll(data.privateImgs);

        // The public count becomes the adapter's boundary. Example: 3 public and 2 private images
        // give positions 0 to 4, and positions 3 and 4 are the blurred ones.
        banner.setAdapter(new ImageAdapter(imgs,data.publicImgs.size()))
                .setOrientation(Banner.HORIZONTAL)
                .setIndicator(new CircleIndicator(this))
                .setUserInputEnabled(true);


        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // When userId is not "0", tv_yisi is shown on private pages and hidden on public
                // ones. With 3 public images, selecting position 3 shows it and going back to 2
                // hides it.
                if(!userId.equals("0")){
                    if (position > data.publicImgs.size() - 1) {
                        if (tv_yisi != null) {
                            tv_yisi.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tv_yisi != null) {
                            tv_yisi.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data1, int position) {

                // With userId "0" the preview opens on the full list at the tapped index.
                // Otherwise only public images are previewed, and tapping a private page, such as
                // position 3 with 3 public images, opens the preview at index 0 rather than past
                // the end.
                if (userId.equals("0")) {
                    List<String> all = new ArrayList<>();
                    all.addAll(data.publicImgs);
                    all.addAll(data.privateImgs);

                    if (position > all.size() - 1) {
                        imageBrower(0, (ArrayList<String>) all);
                    } else {
                        imageBrower(position, (ArrayList<String>) all);
                    }
                }else {

                    if (position > data.publicImgs.size() - 1) {
                        imageBrower(0, (ArrayList<String>) data.publicImgs);
                    } else {
                        imageBrower(position, (ArrayList<String>) data.publicImgs);
                    }
                }
            }

            public void onBannerChanged(int position) {

            }
        });
        Log.e("taggg", "000000000000000000000000");
        tv_Name.setText(data.nickName);

        // birthdayYear, birthdayMonth and birthdayDay must be numeric strings, or Integer.valueOf
        // throws NumberFormatException. The age is the value of TimeUntil.getTime4() minus the
        // birth year.
        int age = TimeUntil.getTime4() - Integer.valueOf(data.birthdayYear);
        tv_Age.setText(age + "");
        // Any sex value other than "1", null excepted, gets the second background.
        if (data.sex.equals("1")) {
            tv_Age.setBackgroundResource(R.mipmap.xinbienan);
        } else {

            tv_Age.setBackgroundResource(R.mipmap.xinbienv);
        }
        // getAstro writes the sign text into tv_Xinzuo itself.
        getAstro(Integer.valueOf(data.birthdayMonth), Integer.valueOf(data.birthdayDay), tv_Xinzuo);

        tv_Dongtai.setText("他的动态（" + data.dtNum + "）");
        tv_Shengao.setText(data.height + "cm");
        tv_Tizhong.setText(data.weight + "kg");
        tv_Zhiye.setText(data.work);
        // Codes "0" to "5" map to fixed labels, and every other value, including an unknown code,
        // falls through to the last label.
        if (data.education.equals("0")) {
            tv_Xueli.setText("未填写");

        } else if (data.education.equals("1")) {

            tv_Xueli.setText("高中及以下");
        } else if (data.education.equals("2")) {

            tv_Xueli.setText("专科");
        } else if (data.education.equals("3")) {
            tv_Xueli.setText("本科");
        } else if (data.education.equals("4")) {
            tv_Xueli.setText("硕士");
        } else if (data.education.equals("5")) {
            tv_Xueli.setText("博士");
        } else {
            tv_Xueli.setText("海归");
        }
        // Codes "0" to "3" map to fixed labels, and every other value falls through to the last
        // label.
        if (data.marriage.equals("0")) {
            tv_Huny.setText("未填写");
        } else if (data.marriage.equals("1")) {
            tv_Huny.setText("未婚");
        } else if (data.marriage.equals("2")) {
            tv_Huny.setText("已婚");
        } else if (data.marriage.equals("3")) {
            tv_Huny.setText("离异");
        } else {
            tv_Huny.setText("丧偶");
        }
        tv_Qianmin.setText(data.introduction);


        // likeMeNum is shown here as text, and the like click parses it as an integer.
        tv_Dz.setText(data.likeMeNum);
    }

    /**
     * Each id listed in the annotation is routed here, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_grildinfo_activity_back, R.id.iv_grildinfo_activity_details, R.id.tv_grildinfo_activity_dongtai, R.id.tv_grildinfo_activity_dz, R.id.tv_grildinfo_activity_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_grildinfo_activity_back:
                finish();
                break;
            case R.id.iv_grildinfo_activity_details:

                girlInfoDialog.show();
                break;
            // Only the displayed count changes, and no request is sent. It is always the loaded
            // likeMeNum plus one, so repeated taps keep showing the same number: a loaded "7"
            // shows 8.
            case R.id.tv_grildinfo_activity_dz:
                if (getUserDataBean == null) {
                    return;
                }

                tv_Dz.setText((Integer.valueOf(getUserDataBean.likeMeNum) + 1) + "");
                tv_Dz.setBackgroundResource(R.mipmap.guanzhu);

                break;
            // Opens MyDongTaiActivity with the nickname as "title" and the shown userId as "uid".
            case R.id.tv_grildinfo_activity_dongtai:
                if (getUserDataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", getUserDataBean.nickName);
                bundle.putString("uid", userId);
                startActivity(MyDongTaiActivity.class, bundle);

                break;
            case R.id.tv_grildinfo_activity_message:
                // When SpHelper.isLogin returns true, a prompt asks the user to register or log
                // in, and its right button opens LoginSelectActivity and closes this screen.
                // Otherwise a user without membership gets the membership dialog, and a member
                // starts a chat through sendIM.
                if (SpHelper.isLogin(GrildInfoActivity.this)) {

                    textHintDialog.hideTitleText().setContentText("请先注册/登录您的账号，再使用此功能.")
                            .setLeftBtnText("暂时不")
                            .setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                            .setRightBtnText("去登陆")
                            .setRightBtnTextColor(getResources().getColor(R.color.c_fa))
                            .setContentTextColor(getResources().getColor(R.color.color_000000))
                            .setTitleTextColor(getResources().getColor(R.color.color_000000))
                            .setOnClickListener(new TextHintDialog.OnClickListener() {
                                @Override
                                public void leftBtnClick() {
                                    textHintDialog.dismiss();
                                }

                                @Override
                                public void rightBtnClick() {
                                    GrildInfoActivity.this.startActivity(LoginSelectActivity.class);
                                    textHintDialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    if (!SpHelper.isHuiyuan(GrildInfoActivity.this)) {

                        addHuiYuanDialog.show();

                    } else {
                        sendIM(userId, getUserDataBean.nickName, getUserDataBean.headImg);
                    }
                }

                break;
        }
    }


    private String getAstro(int month, int day, TextView tv_Time) {
        // month must be 1 to 12. arr holds, for each month, the first day of the later sign, and a
        // day before that cut-off steps back one index, which is why Capricorn appears at both
        // ends of the 13-entry table. Example: March 10 is before 21, giving index 2 (Pisces);
        // March 21 keeps index 3 (Aries); December 25 keeps index 12, the trailing Capricorn;
        // January 10 drops to index 0.
        String[] astro = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < arr[month - 1]) {
            index = index - 1;
        }
        // 显示并返回索引指向的星座string
        tv_Time.setText(astro[index]);
        return astro[index];
    }

    /**
     * 图片预览
     *
     * @param position
     */
    private void imageBrower(int position, ArrayList<String> imgeList) {

        // Each URL becomes a ThumbViewInfo with an empty Rect as its bounds. The preview starts at
        // position, and both callers keep that index within the list.
        ArrayList<ThumbViewInfo> list = new ArrayList<>();

        list.clear();

        for (int i = 0; i < imgeList.size(); i++) {

            Rect bounds = new Rect();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(imgeList.get(i));
            thumbViewInfo.setBounds(bounds);
            list.add(thumbViewInfo);
        }
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();


    }

    private void sendIM(final String uid, final String title, final String imgurl) {
        // The RongIM conversation starts only after the sendIM request succeeds, and a failed
        // request is ignored without any message.
        addSubscriber(loginModel.sendIM(uid), new BaseSubscriber<HttpResult<RongYToken>>() {
            @Override
            protected void onSuccess(HttpResult<RongYToken> t) {
                Log.e("tagggggg", "sendIM success");


                // The provider answers user info only for uid, using the title and image passed
                // in, and returns null for every other id. This is what gives RongIM the peer's
                // name and avatar for the chat.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                    @Override
                    public UserInfo getUserInfo(String userId) {
                        Log.e("rongyuuid",userId);
                        return userId.equals(uid) ? new UserInfo(uid, title, Uri.parse(imgurl)) : null;
                    }

                }, true);

                RongIM.getInstance().startConversation(GrildInfoActivity.this, Conversation.ConversationType.PRIVATE, uid, title);
            }

            @Override
            protected void onFail(String errorMessage) {

            }
        });
    }

    /**
     * Receives the Alipay result map from the pay thread. Status "9000" schedules a membership
     * refresh through handler one second later, "8000" shows a toast that the result is still
     * being confirmed, and any other status, including a missing one, shows a payment-failed
     * toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Log.e("tagg", resultInfo);
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功，稍后刷新会员信息
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中！");
                } else {
                    showToast("支付失败，请您重试！");
                }
            }
        }
    };
    /**
     * Only a message with what=1 has any effect. It requests user data with "0" and stores the
     * returned endTime through SpHelper.sethuiyuabn, while a failed request leaves the stored
     * value as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<GetUserDataBean> t) {

                        SpHelper.sethuiyuabn(GrildInfoActivity.this, t.data.endTime);

                    }

                    @Override
                    protected void onFail(String errorMessage) {

                    }
                });
            }
        }
    };


    @Override
    protected int createLayout() {
        return R.layout.activity_grildinfo;
    }


    /**
     * Renders each banner page as a full-size ImageView loaded with Glide. The size field holds
     * the number of public images, so every page from that index on is private.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

        private int size;
        public ImageAdapter(List<String> datas,int size) {
            super(datas);
            this.size = size;
        }

        // 初始化 BannerViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(imageView);
        }


        @Override
        public void onBindView(BannerViewHolder holder, String data, int position, int size) {

            Log.e("taggg", position + "===" + this.size);
            if (userId.equals("0")){

                Glide.with(GrildInfoActivity.this).load(data).apply(new RequestOptions().centerCrop().override(2000,2000)).into(holder.imageView);
            }else {

                // 私密图片模糊显示
                if (position>this.size-1){

                    Glide.with(GrildInfoActivity.this).load(data).apply(new RequestOptions().centerCrop().transform(new GlideBlurTransformer(GrildInfoActivity.this, 23, 4)).override(2000,2000)).into(holder.imageView);
                }else {

                    Glide.with(GrildInfoActivity.this).load(data).apply(new RequestOptions().centerCrop().override(2000,2000)).into(holder.imageView);
                }

            }
        }

        /**
         * Holds the ImageView created in onCreateHolder so that onBindView can load into it.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView view) {

                super(view);
                this.imageView = view;
            }
        }
    }

}
