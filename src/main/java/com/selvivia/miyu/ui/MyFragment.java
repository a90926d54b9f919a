/*
 * Drives the profile tab. It shows the user's avatar, name, profile-completeness percentage and
 * membership state, lists products in a RecyclerView, and routes taps to other screens. initViews
 * builds the list adapter once. onResume creates a fresh LoginModel and refetches user data each
 * time the fragment resumes, so edits made in other screens appear on return. The fetch callback
 * fills the header views, stores the completeness and membership end time through SpHelper, and
 * registers the RongIM user-info provider with the fetched name and avatar.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseFragment;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.ProductEntity;
import com.selvivia.miyu.event.FinishEvent;
import com.selvivia.miyu.event.SelectDialogListener;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.UniversalItemDecoration;
import com.selvivia.miyu.views.NormalTextView;
import com.selvivia.miyu.views.SelectDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseFragment {


    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_my_wzd)
    TextView tv_wzd;
    @BindView(R.id.rcl_my_fragment_list)
    RecyclerView rcl_list;
    @BindView(R.id.tv_my_lxkf)
    NormalTextView tvMyLxkf;
    @BindView(R.id.tv_my_yszc)
    NormalTextView tvMyYszc;
    @BindView(R.id.tv_my_name)
    NormalTextView tv_name;
    @BindView(R.id.tv_myfrgment_time)
    TextView tv_time;
    @BindView(R.id.tv_myfrgment_xufei)
    TextView tv_xufei;
    @BindView(R.id.rl_my_fragment_vipbg)
    RelativeLayout rl_vipbg;



    private String value = "0-0";
    private int type = 0;
    private int sort = 0;
    private int listType = 0, bannerId = 0, page = 1, totalPage;
    private CommonAdapter<ProductEntity> listadapter;
    private LoginModel loginModel;

    @Override
    public void initViews() {
        super.initViews();
        listAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // LoginModel is assigned here, not in initViews, so getuserinfo can only run after this
        // line has set it.
        loginModel = new LoginModel();
        getuserinfo();
    }

    /**
     * Every id listed here goes through the single switch below. Ids that share a case, such as
     * tv_my_lxkf and ll_home_lxkf, open the same screen.
     */
    @OnClick({R.id.img_avatar, R.id.ll_home_write, R.id.tv_my_gywm, R.id.iv_my_setting, R.id.ll_home_lxkf, R.id.ll_my_guanyu, R.id.ll_my_tousu, R.id.tv_my_bangzhu, R.id.tv_my_yszc, R.id.tv_myfrgment_xufei, R.id.tv_my_lxkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                Bundle bundle1 = new Bundle();
                // "0" is passed as userId here and as uid for the posts screen below, the same
                // value getuserinfo sends to getUserData.
                bundle1.putString("userId", "0");
                startActivity(GrildInfoActivity.class, bundle1);
                break;
            case R.id.ll_home_write:
                // Uses a plain Intent rather than the Bundle helper, so MyInfoActivity receives
                // the title as an intent extra.
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                intent.putExtra("title", "编辑资料");
                startActivity(intent);
                break;
            case R.id.ll_my_tousu:
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人动态");
                bundle.putString("uid", "0");
                startActivity(MyDongTaiActivity.class, bundle);
                break;
            case R.id.tv_my_bangzhu:
                startActivity(HeiMingDanActivty.class);
                break;
            case R.id.tv_my_yszc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://privacy.example/xy/yszc.html");
                bundle2.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle2);
                break;
            case R.id.tv_my_lxkf:
            case R.id.ll_home_lxkf:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_my_gywm:
            case R.id.ll_my_guanyu:
                startActivity(GuanYuActivity.class);
                break;
            case R.id.iv_my_setting:
                // Logout only happens on the dialog's left button; the right button's handler does
                // nothing.
                new SelectDialog(getActivity())
                        .setTitle("确认退出登录？")
                        .setListener(new SelectDialogListener() {
                            @Override
                            public void leftClick() {
                                // Stored preferences are cleared before the login screen opens.
                                // Then a FinishEvent is posted on the default EventBus for any
                                // subscribers, and last the host activity itself is finished.
                                SpHelper.clear(getActivity());
                                startActivity(LoginSelectActivity.class);
                                EventBus.getDefault().post(new FinishEvent());
                                getActivity().finish();
                            }

                            @Override
                            public void rightClick() {

                            }
                        }).show();

                break;
            case R.id.tv_myfrgment_xufei:
                startActivity(AddVipActivity.class);
                break;


        }
    }

    /**
     * Sets a vertical LinearLayoutManager and an item decoration, then keeps the adapter in
     * listadapter. Each call adds another decoration, so repeated calls would stack the offsets.
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Both branches give a bottom offset of 10 in white, so the last item is spaced
                // the same as the others.
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                } else {
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(adapter);
        listadapter = adapter;
    }

    public void listAdapter() {
        // Each row shows the product name, a description built from moneyMax and the image at
        // imgUrl loaded with Glide. Tapping the row opens DetailsActivity with productId under the
        // key "id".
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_my_list) {
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_my_name, dataBean.name);
                holder.setText(R.id.tv_item_my_jieshao, "新用户可借，最高额度" + dataBean.moneyMax);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_my_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBean.productId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        // Passes the new adapter to setListAdapter, which reassigns listadapter to the same
        // instance.
        setListAdapter(listadapter);
    }


    @Override
    protected int createLayout() {
        return R.layout.my_fragment;
    }

    private void getuserinfo() {
        //  获取用户信息
        addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetUserDataBean> result) {
                // The avatar is center-cropped, made circular and sized 200 by 200. R.mipmap.heard
                // is shown when the URL is null or the load fails.
                Glide.with(getActivity()).load(result.data.headImg).apply(new RequestOptions().centerCrop().transform(new CircleCrop()).fallback(R.mipmap.heard).error(R.mipmap.heard).override(200, 200)).into(img_avatar);
                // An empty nickname is shown as a placeholder text instead.
                tv_name.setText(result.data.nickName.isEmpty() ? "未填写" : result.data.nickName);
                // xq counts how many of twelve profile items are filled: ten strings that must be
                // non-empty and two image lists that must have entries. Every field is read
                // without a null check, so the response must carry all of them.
                int xq = 0;
                if (!result.data.headImg.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.nickName.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.birthdayYear.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.city.isEmpty()) {
                    xq += 1;
                }
                if (result.data.publicImgs.size() != 0) {
                    xq += 1;
                }
                if (!result.data.introduction.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.height.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.weight.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.education.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.marriage.isEmpty()) {
                    xq += 1;
                }
                if (!result.data.work.isEmpty()) {
                    xq += 1;
                }
                if (result.data.privateImgs.size() != 0) {
                    xq += 1;
                }
                if (xq == 12) {
                    SpHelper.setzlwzd(getActivity(), "100");
                } else {
                    // The ratio is truncated, not rounded. With 7 items filled, 7 / 12.0 * 100 =
                    // 58.33, stored as "58". With 11 filled the result is 91.66, stored as "91".
                    int wzd = (int) (xq / 12.0 * 100);
                    SpHelper.setzlwzd(getActivity(), String.valueOf(wzd));
                }
                // The label reads the value back from SpHelper rather than using wzd, so it shows
                // whatever was just stored.
                tv_wzd.setText("资料完整度：" + SpHelper.getzlwzd(getContext()) + "%");
                SpHelper.sethuiyuabn(getActivity(), result.data.endTime);
                // An empty endTime means no membership: the expiry line is hidden, the button
                // shows a join prompt and the non-member background is used. Otherwise the expiry
                // date is shown with a renew label and the member background.
                if (result.data.endTime.isEmpty()) {
                    tv_time.setVisibility(View.GONE);
                    tv_xufei.setText("加入我们");
                    rl_vipbg.setBackgroundResource(R.mipmap.myktvip);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(result.data.endTime + "到期");
                    tv_xufei.setText("续费");
                    rl_vipbg.setBackgroundResource(R.mipmap.myisvip);
                }
                /**
                 * 融云用户信息
                 */
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        Log.e("rongyuuid", userId);
                        // The provider answers only for the stored user id, using the name and
                        // avatar from this response; any other id gets null. Each successful fetch
                        // registers a new provider, so it reflects the latest response.
                        return userId.equals(SpHelper.getUserId(getActivity())) ? new UserInfo(
                                SpHelper.getUserId(getActivity()), result.data.nickName, Uri.parse(result.data.headImg)) : null;
                    }
                }, true);
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }
}
