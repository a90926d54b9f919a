/*
 * Shows a swipeable stack of user cards fetched through LoginModel.indexList and keeps the shared
 * list, the CardAdapter and the fling container in step by mutating the list in place and then
 * notifying the adapter. Each removed card bumps a view counter kept in SpHelper preferences. When
 * that counter reaches its limit, the view_wfdj overlay is shown and taps route to limit dialogs.
 * Right swipes post a like, the message button or EventBus events open login prompts, the
 * membership dialog or a RongIM chat, and the membership dialog starts an Alipay flow. That flow
 * runs PayTask on a worker thread, returns its result through mHandler, and then through handler
 * refreshes the stored membership end time. initViews must run first, because it creates the
 * dialogs, the model and the adapter that every later callback uses.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivia.miyu.R;
import com.selvivia.miyu.ImageViewUtils.ImagePagerActivity;
import com.selvivia.miyu.base.BaseFragment;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.IndexListBean;
import com.selvivia.miyu.entity.LoginCiSuBean;
import com.selvivia.miyu.entity.PayBean;
import com.selvivia.miyu.entity.PayResult;
import com.selvivia.miyu.entity.RongYToken;
import com.selvivia.miyu.event.HomeDeteleEvent;
import com.selvivia.miyu.event.LikeEvent;
import com.selvivia.miyu.event.MeesageEvent;
import com.selvivia.miyu.event.adapterBottomEvent;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.GlideRoundTransform;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.views.leftright.CardAdapter;
import com.selvivia.miyu.views.leftright.SwipeFlingAdapterView;
import com.selvivia.miyu.widgets.AddHuiYuanDialog;
import com.selvivia.miyu.widgets.TextHintDialog;
import com.stone.card.library.CardSlidePanel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.frame)
    SwipeFlingAdapterView flingContainer;

    /**
     * A single dialog instance serves every prompt; each use sets its title, text and buttons
     * again, so nothing from an earlier prompt carries over except what a later call does not
     * reset.
     */
    private TextHintDialog textHintDialog;
    private AddHuiYuanDialog addHuiYuanDialog;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    private LoginModel loginModel;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    @BindView(R.id.view_home_fragment_wfdj)
    View view_wfdj;
    int i;
    private CardAdapter adapter;
    /**
     * The same list instance is handed to CardAdapter, so it is only changed in place (addAll,
     * remove(0)) followed by notifyDataSetChanged; index 0 is always the card on top.
     */
    List<IndexListBean.TypeListBean> list = new ArrayList<>();
    int show = 0;
    View contentView;
    View topLayout;

    @Override
    protected int createLayout() {
        return R.layout.home_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Paired with unregister in onDestroy; the @Subscribe handlers below are only reachable
        // between these two calls.
        EventBus.getDefault().register(this);
        textHintDialog = new TextHintDialog(getActivity());
        addHuiYuanDialog = new AddHuiYuanDialog(getActivity());
        loginModel = new LoginModel();
        // When isLogin is true, one device-wide counter (getnologincis) with limit 10 applies;
        // otherwise non-members get a per-user count stored as a JSON list with limit 20, and
        // members skip counting, so the overlay keeps its layout state.
        if (SpHelper.isLogin(getActivity())) {
            if (SpHelper.getnologincis(getActivity()) >= 10) {
                view_wfdj.setVisibility(View.VISIBLE);
            }
        } else {
            if (!SpHelper.isHuiyuan(getActivity())) {
                // Only a previously stored list is parsed; a missing or empty string falls to the
                // else branch, which starts a fresh list.
                if (SpHelper.getlogincis(getActivity()) != null && !SpHelper.getlogincis(getActivity()).isEmpty() && !SpHelper.getlogincis(getActivity()).equals("")) {
                    Type type = new TypeToken<List<LoginCiSuBean>>() {
                    }.getType();
                    loginCiList = new Gson().fromJson(SpHelper.getlogincis(getActivity()), type);
                    // Whether an entry exists is decided by LoginCiSuBean's equals; the loop then
                    // copies the count of the entry whose token equals the user id, and if several
                    // match, the last one wins.
                    if (loginCiList.contains(new LoginCiSuBean(SpHelper.getUserId(getActivity())))) {
                        for (int i = 0; i < loginCiList.size(); i++) {
                            if (loginCiList.get(i).getToken().equals(SpHelper.getUserId(getActivity()))) {
                                logincisu = loginCiList.get(i).getCisu();
                            }
                        }
                        // A user who already reached 20 on an earlier run sees the overlay
                        // immediately, without any swipe.
                        if (logincisu >= 20) {
                            view_wfdj.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // This new entry lives only in memory until the next card removal
                        // re-serializes the whole list, whereas the else branch below saves at
                        // once.
                        LoginCiSuBean loginCiSuBean = new LoginCiSuBean(SpHelper.getUserId(getActivity()));
                        loginCiSuBean.setToken(SpHelper.getUserId(getActivity()));
                        loginCiSuBean.setCisu(0);
                        loginCiList.add(loginCiSuBean);
                    }
                } else {
                    loginCiList = new ArrayList<>();
                    LoginCiSuBean loginCiSuBean = new LoginCiSuBean(SpHelper.getUserId(getActivity()));
                    loginCiSuBean.setToken(SpHelper.getUserId(getActivity()));
                    loginCiSuBean.setCisu(0);
                    loginCiList.add(loginCiSuBean);
                    SpHelper.setlogincis(getActivity(), new Gson().toJson(loginCiList));
                }

            }
        }
        // initCards must come before getimage, because the load callback calls
        // notifyDataSetChanged on the adapter that initCards creates.
        initCards();
        getimage(0);

        // Called with the pay type chosen in the membership dialog. The server answers with an
        // order string, which is handed to PayTask on a new thread because payV2 blocks until the
        // payment flow ends. The result map then travels to mHandler as msg.obj.
        addHuiYuanDialog.setCallJudje(new AddHuiYuanDialog.CallJudjet() {
            @Override
            public void chooseJudje(String payTyppe) {
                addSubscriber(loginModel.aliPay(payTyppe), new BaseSubscriber<HttpResult<PayBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<PayBean> result) {
                        Log.e("apipay", "------------------------------------------------------------------------------");
                        final String pay = result.data.getAliPay();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(pay, true);
                                android.os.Message msg = new android.os.Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }


                    @Override
                    protected void onFail(String error) {
                        showToast(error);
                    }
                });
            }
        });
    }

    /**
     * Binds the shared list to the fling container and installs the swipe and tap listeners that
     * drive counting, likes and refills.
     */
    private void initCards() {

        adapter = new CardAdapter(getActivity(), list);
        flingContainer.setAdapter(adapter);
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                if (SpHelper.isLogin(getActivity())) {
                    int nologin = SpHelper.getnologincis(getActivity());
                    ++nologin;
                    SpHelper.setnologincis(getActivity(), nologin);
                    Log.e("taggg", "" + SpHelper.getnologincis(getActivity()));
                    if (nologin >= 10) {
                        view_wfdj.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!SpHelper.isHuiyuan(getActivity())) {
                        // The in-memory count is raised first, copied into every entry whose token
                        // matches the user id, and the whole list is saved again; a count going
                        // from 19 to 20 reveals the overlay.
                        logincisu++;
                        for (int i = 0; i < loginCiList.size(); i++) {
                            if (loginCiList.get(i).getToken().equals(SpHelper.getUserId(getActivity()))) {
                                loginCiList.get(i).setCisu(logincisu);
                            }
                        }
                        SpHelper.setlogincis(getActivity(), new Gson().toJson(loginCiList));
                        if (logincisu >= 20) {
                            view_wfdj.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Drops the card that just left, which is always the head of the list.
                list.remove(0);
                if (!list.isEmpty()) {
                    Log.e("taggggg", "sssssssssssssssssssssssssssssssssssssssssssssss" + list.get(0).getNickName());
                }
                adapter.notifyDataSetChanged();
                // Refills early: going from 10 to 9 cards starts a request whose batch is appended
                // after the remaining cards. Each removal that leaves fewer than 10 starts its own
                // request, and a failure is ignored.
                if (list.size() < 10) {
                    addSubscriber(loginModel.indexList(), new BaseSubscriber<HttpResult<IndexListBean>>() {
                        @Override
                        protected void onSuccess(HttpResult<IndexListBean> result) {
                            list.addAll(result.data.getTypeList());
                            adapter.notifyDataSetChanged();
                            i++;
                        }

                        @Override
                        protected void onFail(String error) {

                        }
                    });
                }

            }

            @Override
            public void onLeftCardExit(Object dataObject) {
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                // dataObject is the adapter item of the exiting card; its user id is sent through
                // like, and the response is not used.
                IndexListBean.TypeListBean typeListBean = (IndexListBean.TypeListBean) dataObject;
                Log.e("aaaaaaaa", typeListBean.getNickName() + typeListBean.getUserId());
                like(typeListBean.getUserId());

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {

            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                try {
                    View view = flingContainer.getSelectedView();
                    // A negative progress fades in the xh icon and a positive one fades in the bxh
                    // icon. For example, -0.4 gives xh alpha 0.4 and bxh 0, while 0.7 gives xh 0
                    // and bxh 0.7. Any exception from the lookup is printed and that frame is
                    // skipped.
                    view.findViewById(R.id.iv_card_item_xh).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                    view.findViewById(R.id.iv_card_item_bxh).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置 item 点击监听事件
        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // itemPosition indexes the shared list, and the viewer always opens on the first
                // image of that card.
                imageBrower(0, (ArrayList<String>) list.get(itemPosition).getImgUrls());
            }
        });
    }

    /**
     * 查看图片
     **/
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // ImagePagerActivity reads these two extras; position selects which URL in urls2 is shown
        // first.
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }


    @OnClick({R.id.iv_home_fragment_guanzhu, R.id.iv_home_fragment_quxiao, R.id.iv_home_fragment_message, R.id.view_home_fragment_wfdj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_home_fragment_wfdj:
                ischakan();
                break;
            case R.id.iv_home_fragment_guanzhu:
                ischakan();
                flingContainer.getTopCardListener().selectRight();
                break;
            case R.id.iv_home_fragment_quxiao:
                flingContainer.getTopCardListener().selectLeft();
                break;
            case R.id.iv_home_fragment_message:
                // With isLogin true, every message tap shows the login prompt, whose right button
                // also finishes the host activity. Otherwise non-members get the membership dialog
                // and members chat with the top card's user.
                if (SpHelper.isLogin(getActivity())) {
                    textHintDialog.hideTitleText()
                            .setContentText("请先注册/登录您的账号，再使用此功能.")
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
                                    startActivity(LoginSelectActivity.class);
                                    textHintDialog.dismiss();
                                    getActivity().finish();
                                }
                            })
                            .show();
                } else {
                    if (!SpHelper.isHuiyuan(getActivity())) {
                        addHuiYuanDialog.show();
                    } else if (!list.isEmpty()) {
                        // Uses the top card; with no card left the tap does nothing.
                        sendIM(list.get(0).getUserId(),list.get(0).getNickName(),list.get(0).getImgUrl());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the like and forgets it; neither success nor failure changes the card stack.
     */
    private void like(String userId) {
        addSubscriber(loginModel.insertLike(userId), new BaseSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult result) {

            }

            @Override
            protected void onFail(String error) {

            }
        });
    }

    /**
     * Loads the first batch of cards after delay seconds. An empty result or a failure calls
     * getimage again, 3 seconds later. The loading view is hidden only once a non-empty batch
     * arrives.
     */
    private void getimage(long delay) {
        // delaySubscription postpones the request itself, so a retry waits 3 seconds before
        // calling the server again, and there is no retry limit: an empty server keeps this loop
        // running.
        addSubscriber(loginModel.indexList().delaySubscription(delay, TimeUnit.SECONDS), new BaseSubscriber<HttpResult<IndexListBean>>() {
            @Override
            protected void onSuccess(HttpResult<IndexListBean> result) {
                // result.data is read without a null check; only its type list size decides
                // between retrying and showing cards.
                if (result.data.getTypeList().size() == 0) {
                    Log.e("image", "2222222222222222222222222222");
                    getimage(3);
                } else {
                    Log.e("image", "111111111111111111111111111=" + result.data.getTypeList().size());
                    list.addAll(result.data.getTypeList());
                    adapter.notifyDataSetChanged();
                    // Only this first-load path hides the base loading view; the refill in
                    // removeFirstObjectInAdapter never touches it.
                    hideBaseLoading();
                }
            }

            @Override
            protected void onFail(String error) {
                getimage(3);
            }
        });
    }

    /**
     * An inner class, so it can use the fragment's getActivity, imageBrower and textHintDialog; it
     * looks up each card's views once and bindData fills them per item.
     */
    class ViewHolder {
        ImageView iv_icon, iv_xihuan, iv_bxih;
        TextView tv_name, tv_num, tv_sex, tv_address;
        RelativeLayout rl_bottom;

        public ViewHolder(View itemView) {
            iv_icon = itemView.findViewById(R.id.card_image_view);
            iv_xihuan = itemView.findViewById(R.id.iv_card_item_xh);
            iv_bxih = itemView.findViewById(R.id.iv_card_item_bxh);
            tv_name = itemView.findViewById(R.id.card_user_name);
            tv_num = itemView.findViewById(R.id.card_pic_num);
            tv_sex = itemView.findViewById(R.id.card_sex);
            tv_address = itemView.findViewById(R.id.card_address);
            rl_bottom = itemView.findViewById(R.id.card_bottom_layout);
        }

        public void bindData(IndexListBean.TypeListBean itemData) {
            final IndexListBean.TypeListBean finalItemData = itemData;
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // centerCrop runs first, then GlideRoundTransform rounds the corners with radius 10.
            requestOptions = requestOptions.transform(new GlideRoundTransform(getActivity(), 10));
            Glide.with(getActivity()).load(itemData.getImgUrl())
                    .apply(requestOptions)
                    .into(iv_icon);
            tv_name.setText(itemData.getNickName());
            tv_num.setText("" + itemData.getImgUrlNum());
            tv_address.setText("" + itemData.getCity());
            // Age is the plain difference of two years, so month and day are ignored; a birth year
            // string that is not a number makes Integer.valueOf throw NumberFormatException.
            int nowyear = TimeUntil.getTime4();
            int girlyear = Integer.valueOf(itemData.getBirthdayYear());
            int age = nowyear - girlyear;
            tv_sex.setText("" + age);
            // Only the exact string "1" gets the first background; every other value, including an
            // empty one, gets the second, and a null sex throws on equals.
            if (itemData.getSex().equals("1")) {
                tv_sex.setBackgroundResource(R.mipmap.xinbienan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.xinbienv);
            }
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(0, (ArrayList<String>) finalItemData.getImgUrls());
                }
            });
            rl_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same login gate as the message button: with isLogin true it prompts,
                    // otherwise it opens the profile screen for this card's user id.
                    if (SpHelper.isLogin(getActivity())) {
                        textHintDialog.hideTitleText()
                                .setContentText("请先注册/登录您的账号，再使用此功能.")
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
                                        startActivity(LoginSelectActivity.class);
                                        textHintDialog.dismiss();
                                        getActivity().finish();
                                    }
                                })
                                .show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", finalItemData.getUserId());
                        startActivity(GrildInfoActivity.class, bundle);
                    }
                }
            });
        }

    }

    /**
     * Created on the fragment's thread, so handleMessage runs there even though the payment thread
     * sends the message; msg.what is not checked and msg.obj must be the payV2 result map.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            Log.e("tagg", resultInfo);

            // Only status "9000" schedules the membership refresh one second later through
            // handler; "8000" and every other status show a toast and store nothing.
            if (TextUtils.equals(resultStatus, "9000")) {
                handler.sendEmptyMessageDelayed(1, 1000);
            } else if(TextUtils.equals(resultStatus, "8000")){
                showToast("支付结果确认中！");
            }else {
                showToast("支付失败，请您重试！");
            }
        }
    };

    /**
     * On what == 1, it fetches user data with argument "0" and stores endTime as the membership
     * value that the isHuiyuan checks read; a failure leaves the old value in place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<GetUserDataBean> result) {
                        SpHelper.sethuiyuabn(getActivity(), result.data.endTime);

                    }

                    @Override
                    protected void onFail(String error) {

                    }
                });
            }
        }
    };

    /**
     * Checks both limits in order, and the first match shows its dialog and returns. The device
     * counter at 10 or more sends both buttons to login. Otherwise a non-member with a per-user
     * count of 20 or more gets an offer to open the membership dialog. When neither limit is
     * reached, nothing happens.
     */
    private void ischakan() {
        if (SpHelper.isLogin(getActivity()) && SpHelper.getnologincis(getActivity()) >= 10) {
            textHintDialog.showTitleText().setTitleText("未登录的小哥哥/小姐姐")
                    .setTitleTextSize(15)
                    .setContentText("每天只能查看10张照片，快去登录再来逛逛吧.")
                    .setContentTextSize(10)
                    .setLeftBtnText("注册")
                    .setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                    .setRightBtnText("登陆")
                    .setRightBtnTextColor(getResources().getColor(R.color.c_fa))
                    .setContentTextColor(getResources().getColor(R.color.color_000000))
                    .setTitleTextColor(getResources().getColor(R.color.color_000000))
                    .setOnClickListener(new TextHintDialog.OnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            startActivity(LoginSelectActivity.class);
                            textHintDialog.dismiss();
                        }

                        @Override
                        public void rightBtnClick() {
                            startActivity(LoginSelectActivity.class);
                            textHintDialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // logincisu is only loaded on the non-isLogin path in initViews; on the isLogin path it
        // keeps its default 0 and this branch cannot fire.
        if (!SpHelper.isHuiyuan(getActivity()) && logincisu >= 20) {
            textHintDialog.showTitleText().setTitleText("非会员的小哥哥/小姐姐")
                    .setTitleTextSize(15)
                    .setContentText("每天只能查看20张照片，快去登录再来逛逛吧.")
                    .setContentTextSize(10)
                    .setLeftBtnText("暂时不")
                    .setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                    .setRightBtnText("去开通")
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
                            addHuiYuanDialog.show();
                            textHintDialog.dismiss();
                        }
                    })
                    .show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeTopCard(HomeDeteleEvent mEvent) {
        // Animates the top card out to the left, the same as the skip button.
        flingContainer.getTopCardListener().selectLeft();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MeesageEvent mEvent) {
        // Mirrors the message button's gate, except that a member gets no chat here; the event
        // only ever leads to a prompt or the membership dialog.
        if (SpHelper.isLogin(getActivity())) {
            textHintDialog.hideTitleText()
                    .setContentText("请先注册/登录您的账号，再使用此功能.")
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
                            startActivity(LoginSelectActivity.class);
                            textHintDialog.dismiss();
                            getActivity().finish();
                        }
                    })
                    .show();
        } else {
            if (!SpHelper.isHuiyuan(getActivity())) {
                addHuiYuanDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeEvent(LikeEvent mEvent) {
        // Swipes the top card right without running ischakan, unlike the like button.
        flingContainer.getTopCardListener().selectRight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openCardProfile(adapterBottomEvent mEvent) {
        // The event's typeList field carries the user id that is passed to GrildInfoActivity,
        // gated by login the same way as bindData's bottom tap.
        if (SpHelper.isLogin(getActivity())) {
            textHintDialog.hideTitleText()
                    .setContentText("请先注册/登录您的账号，再使用此功能.")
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
                            startActivity(LoginSelectActivity.class);
                            textHintDialog.dismiss();
                            getActivity().finish();
                        }
                    })
                    .show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("userId", mEvent.typeList);
            startActivity(GrildInfoActivity.class, bundle);
        }
    }

    /**
     * Set only on initViews' non-isLogin, non-member path; the per-user counting in
     * removeFirstObjectInAdapter iterates it under the same checks.
     */
    List<LoginCiSuBean> loginCiList;
    /**
     * The current user's view count from loginCiList, kept in memory and copied back into the list
     * on each counted removal.
     */
    int logincisu;

    /**
     * The server call with uid must succeed before any chat opens; the provider is registered and
     * then a private conversation with uid is started under title. A failure is silently dropped.
     */
    private void sendIM(String uid, final String title, final String imgurl) {
        addSubscriber(loginModel.sendIM(uid), new BaseSubscriber<HttpResult<RongYToken>>() {
            @Override
            protected void onSuccess(HttpResult<RongYToken> result) {

                Log.e("tagggggg", "sendIM success");
                // The provider knows uid alone and returns null for any other userId.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        Log.e("rongyuuid", userId);
                        return userId.equals(uid) ? new UserInfo(uid, title, Uri.parse(imgurl)) : null;
                    }
                }, true);
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, uid,
                        title);
            }

            @Override
            protected void onFail(String error) {

            }
        });
    }
}
