/*
 * Shows a paged feed of recommended posts in a RecyclerView, with pull-to-refresh, load-more
 * paging and filter criteria that arrive as an EventBus event. Refresh, a new filter and load-more
 * all change the shared page counter and then call geturl, which sends the page number and the
 * filter fields and either replaces the rows (page 1) or appends them. Each row shows the author,
 * age, zodiac sign, counts and up to four images, and it handles taps for follow, like or unlike,
 * opening the post detail and previewing images. The bus registration in initViews is paired with
 * the unregistration in onDestroy.
 */
package com.selvivia.miyu.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.MultiTypeItemAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseFragment;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.DzBean;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.event.SaiXuanTuiJianEvent;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.CornerTransform;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.UniversalItemDecoration;
import com.selvivia.miyu.widgets.TextHintDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds its adapter once in initViews and keeps the filter values in fields, so every later
 * request sends the last filter received.
 */
public class TuiJianDongTaiFragment extends BaseFragment {
    @BindView(R.id.rcl_tuijiandongtai_fragment)
    RecyclerView rcl_dongtai;
    /**
     * 1-based page for the next request. It is reset to 1 by refresh and by a filter event, raised
     * by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    private CommonAdapter<RecommendBean.TypeListBean> adapter;
    /**
     * Row data that the like handlers look up by adapter position. A non-empty page 1 replaces it
     * with the reply's list, and each later page is appended to it.
     */
    private List<RecommendBean.TypeListBean> list = new ArrayList<>();
    @BindView(R.id.swf_tuijiandongtai_fragment)
    SwipeRefreshLayout swf_dongtai;
    @BindView(R.id.iv_tuijiandongtai_fragment_zwsj)
    ImageView iv_zwsj;
    private String uid;
    /**
     * Filter values are sent as they are. Before any filter event, sort is "1" and every other
     * filter is an empty string.
     */
    private String sort = "1";
    private String ageMin = "";
    private String ageMax = "";
    private String heightMin = "";
    private String heightMax = "";
    private String weightMin = "";
    private String weightMax = "";
    private String hyFalg = "";
    private String img = "";
    private String lookMe = "";
    private String likeMe = "";
    private String marriage = "";
    private LoginModel loginModel;
    private String title;
    private TextHintDialog textHintDialog;

    /**
     * The adapter is created and attached before the first geturl, because the reply handler
     * writes into adapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Registered here so a filter chosen elsewhere reaches saixuantuijjianEvent. onDestroy
        // removes this registration.
        EventBus.getDefault().register(this);
        textHintDialog = new TextHintDialog(getActivity());
        loginModel = new LoginModel();
        swf_dongtai.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                page = 1;
                geturl();
            }
        });
        getAdapter();
        geturl();
    }

    /**
     * Opens the register/login prompt when SpHelper.isLogin returns true and does nothing
     * otherwise. The row actions call it in that same case and go ahead only when isLogin returns
     * false.
     */
    private void logintis() {
        if (SpHelper.isLogin(getActivity())) {
            //判断是否登陆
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
                            // The login screen is started before this activity is finished, so the
                            // user lands on it rather than on whatever was underneath.
                            startActivity(LoginSelectActivity.class);
                            textHintDialog.dismiss();
                            getActivity().finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Gives the recycler a vertical linear layout, a bottom gap and the adapter, and connects
     * load-more to the shared page counter.
     */
    private void setAdapter(CommonAdapter adapter) {
        rcl_dongtai.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示 类似于listview
        rcl_dongtai.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                //设置item下边距和背景色
                ColorDecoration decoration = new ColorDecoration();
                // Both branches set a bottom of 20 in the bgcolor colour, so every row gets the
                // same gap, the last one included.
                if (position == adapter.getItemCount() - 1) {//最后一个item，下边距为20高度
                    decoration.bottom = 20;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                } else {
                    decoration.bottom = 20;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                }
                return decoration;
            }
        });
        rcl_dongtai.setAdapter(adapter);
        // Stores the same adapter that getAdapter built, so geturl's reply handler writes into the
        // attached adapter.
        this.adapter = adapter;
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. If that request fails, geturl's onFail
                // lowers it again.
                page++;
                geturl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the row adapter whose convert binds one post per row and wires its click actions,
     * then hands the adapter to setAdapter.
     */
    private void getAdapter() {
        {//先初始化一个adapter
            adapter = new CommonAdapter<RecommendBean.TypeListBean>(R.layout.dongtai_item_adapter) {
                @Override
                public void convert(ViewHolder holder, RecommendBean.TypeListBean typeListBean, int position) {
                    // Avatar loaded at 200x200, centre-cropped and clipped to a circle.
                    Glide.with(getActivity()).load(typeListBean.getHeadImg()).apply(new RequestOptions().centerCrop().transform(new CircleCrop()).override(200,200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_icon));//头像
                    holder.setText(R.id.tv_doongtai_item_apapter_name, typeListBean.getNickName());//昵称
                    holder.setText(R.id.tv_doongtai_item_apapter_content, typeListBean.getContent());//发送内容
                    // Age is TimeUntil.getTime4() minus the birth year. Integer.valueOf throws if
                    // the birth year is not a number. The age text shares its view with the sex
                    // icon set below.
                    holder.setText(R.id.tv_doongtai_item_apapter_sex, TimeUntil.getTime4() - Integer.valueOf(typeListBean.getBirthdayYear()) + "");//年龄

                    // getSex must not be null. Any value other than "1" picks the second icon.
                    if (typeListBean.getSex().equals("1")) {
                        holder.setBackgroundResource(R.id.tv_doongtai_item_apapter_sex, R.mipmap.xinbienan);//性别
                    } else {
                        holder.setBackgroundResource(R.id.tv_doongtai_item_apapter_sex, R.mipmap.xinbienv);//性别
                    }

                    // The VIP badge shows only when hyFalg is "1" and is removed from the layout
                    // otherwise.
                    if (typeListBean.getHyFalg().equals("1")) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_vip, View.VISIBLE);//是否VIP
                    } else {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_vip, View.GONE);//是否VIP
                    }

                    // A likeFalg of "1" hides the follow button, so a row that is already followed
                    // offers no follow action.
                    if (typeListBean.getLikeFalg().equals("1")) {
                        holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);//是否关注
                    } else {
                        holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.VISIBLE);//是否关注
                    }


                    // Follow tap: when isLogin is false, insertLike is sent for the post's author.
                    // A failed call leaves the button visible, so the user can tap again.
                    holder.setOnClickListener(R.id.tv_doongtai_item_apapter_gz, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SpHelper.isLogin(getActivity())) {
                                logintis();
                            } else {
                                addSubscriber(loginModel.insertLike(typeListBean.getUserId()), new BaseSubscriber<HttpResult>() {
                                    @Override
                                    protected void onSuccess(HttpResult httpResult) {
                                        // The item's like flag is set too, so the button stays
                                        // hidden when the row is rebound.
                                        typeListBean.setLikeFalg("1");
                                        holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);//是否关注
                                    }

                                    @Override
                                    protected void onFail(String message) {
                                    }
                                });
                            }
                        }
                    });//点击关注

                    // Tapping the comment count opens the detail screen. The whole item goes as
                    // Gson JSON under the key "json", which the detail screen has to read back
                    // with that same key.
                    holder.setOnClickListener(R.id.tv_doongtai_item_apapter_pinlun, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SpHelper.isLogin(getActivity())) {
                                logintis();
                            } else {
                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(typeListBean);
                                Bundle bundle = new Bundle();
                                bundle.putString("json", jsonStr);
                                startActivity(DongTaiDetailsActivity.class, bundle);
                            }
                        }
                    });

                    // Month and day must parse as integers, and month must be 1 to 12 for
                    // getAstro's indexing.
                    holder.setText(R.id.tv_doongtai_item_apapter_xz, getAstro(Integer.valueOf(typeListBean.getBirthdayMonth()), Integer.valueOf(typeListBean.getBirthdayDay())));//星座
                    holder.setText(R.id.tv_doongtai_item_apapter_time, typeListBean.getTime());//时间
                    // The like and comment counts are the sizes of the lists returned with the
                    // post, so a local add or remove changes the number on the next bind.
                    holder.setText(R.id.tv_doongtai_item_apapter_dz, typeListBean.getDzList().size() + "");//点赞总数
                    holder.setText(R.id.tv_doongtai_item_apapter_pinlun, typeListBean.getPlList().size() + "");//评论总数
                    // contains uses equals, so this liked check depends on how DzListBean compares
                    // a bean built from the current user id alone.
                    if (typeListBean.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity())))) {
                        holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);//点赞
                    } else {
                        holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);//点赞
                    }


                    // Chooses the image layout from the image count: 0 or null hides all four
                    // slots, and 1 to 3 fill that many slots and hide the rest. Four or more fill
                    // all four slots, and any images after the fourth are reachable only in the
                    // preview.
                    if (typeListBean.getImgs() == null || typeListBean.getImgs().size() == 0) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else if (typeListBean.getImgs().size() == 1) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        //对图片进行圆角处理
                        /*
                         * 其中构造函数里第二个参数dp是圆角的弧度
                         * public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom,boolean rightBottom)
                         * 中leftTop, rightTop, leftBottom, rightBottom代表四个角，
                         * false代表该角实现圆角，
                         * true代表该角不实现圆角
                         * */
                        CornerTransform transformation = new CornerTransform(getActivity(), 10);
                        //四个角都绘制圆角
                        transformation.setExceptCorner(false, false, false, false);
                        // A lone image has all four corners rounded with radius 10. Every load in
                        // this method is centre-cropped and sized to 200x200.
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(0))
                                .apply(new RequestOptions().centerCrop().transform(transformation).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));  //显示图片

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else if (typeListBean.getImgs().size() == 2) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        //对图片进行圆角处理
                        /*
                         * 其中构造函数里第二个参数dp是圆角的弧度
                         * public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom,boolean rightBottom)
                         * 中leftTop, rightTop, leftBottom, rightBottom代表四个角，
                         * false代表该角实现圆角，
                         * true代表该角不实现圆角
                         * */
                        CornerTransform transformation = new CornerTransform(getActivity(), 10);
                        //只绘制左上角和左下角圆角
                        transformation.setExceptCorner(false, true, false, true);
                        // With two images, the left one rounds its left corners and the right one
                        // rounds its right corners, so the pair looks like one rounded block.
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(0))
                                .apply(new RequestOptions().centerCrop().transform(transformation).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));  //显示图片

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        //对图片进行圆角处理
                        /*
                         * 其中构造函数里第二个参数dp是圆角的弧度
                         * public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom,boolean rightBottom)
                         * 中leftTop, rightTop, leftBottom, rightBottom代表四个角，
                         * false代表该角实现圆角，
                         * true代表该角不实现圆角
                         * */
                        CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                        //只绘制右上角和右下角圆角
                        transformation2.setExceptCorner(true, false, true, false);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(1))
                                .apply(new RequestOptions().centerCrop().transform(transformation2).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));  //显示图片

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else if (typeListBean.getImgs().size() == 3) {
                                 /*
                         * 其中构造函数里第二个参数dp是圆角的弧度
                         * public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom,boolean rightBottom)
                         * 中leftTop, rightTop, leftBottom, rightBottom代表四个角，
                         * false代表该角实现圆角，
                         * true代表该角不实现圆角
                         * */
                        //只绘制左上角圆角
                        CornerTransform transformation = new CornerTransform(getActivity(), 10);
                        // With three images, the corners are split so the three tiles share one
                        // rounded outline: the first rounds only its top-left, the second its
                        // right side, the third its bottom edge.
                        transformation.setExceptCorner(false, true, true, true);
                        //只绘制右上角和右下角圆角
                        CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                        transformation2.setExceptCorner(true, false, true, false);
                        //只绘制左下角和右下角圆角
                        CornerTransform transformation3 = new CornerTransform(getActivity(), 10);
                        transformation3.setExceptCorner(true, true, false, false);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(0))
                                .apply(new RequestOptions().centerCrop().transform(transformation).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));  //显示图片

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(1))
                                .apply(new RequestOptions().centerCrop().transform(transformation2).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));  //显示图片
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(2))
                                .apply(new RequestOptions().centerCrop().transform(transformation3).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));  //显示图片

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else {
                        /*
                         * 其中构造函数里第二个参数dp是圆角的弧度
                         * public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom,boolean rightBottom)
                         * 中leftTop, rightTop, leftBottom, rightBottom代表四个角，
                         * false代表该角实现圆角，
                         * true代表该角不实现圆角
                         * */
                        CornerTransform transformation = new CornerTransform(getActivity(), 10);
                        //只绘制左上角圆角
                        transformation.setExceptCorner(false, true, true, true);
                        // With four images, each tile rounds one outer corner: top-left,
                        // top-right, bottom-left and bottom-right, in slot order.
                        CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                        //只绘制右上角圆角
                        transformation2.setExceptCorner(true, false, true, true);
                        CornerTransform transformation3 = new CornerTransform(getActivity(), 10);
                        //只绘制左下角圆角
                        transformation3.setExceptCorner(true, true, false, true);
                        CornerTransform transformation4 = new CornerTransform(getActivity(), 10);
                        //只绘制右下角圆角
                        transformation4.setExceptCorner(true, true, true, false);

                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(0))
                                .apply(new RequestOptions().centerCrop().transform(transformation).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));  //显示图片
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(1))
                                .apply(new RequestOptions().centerCrop().transform(transformation2).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));  //显示图片
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(2))
                                .apply(new RequestOptions().centerCrop().transform(transformation3).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));  //显示图片
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.VISIBLE);
                        Glide.with(getActivity())
                                .load(typeListBean.getImgs().get(3))
                                .apply(new RequestOptions().centerCrop().transform(transformation4).override(200,200))
                                .into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image4));  //显示图片
                    }



                // Every slot gets a listener, but a GONE slot cannot be tapped. The cast needs
                // getImgs to return an ArrayList, and the index opens the preview at that image.
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageBrower(0, (ArrayList<String>) typeListBean.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageBrower(1, (ArrayList<String>) typeListBean.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image3, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageBrower(2, (ArrayList<String>) typeListBean.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image4, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageBrower(3, (ArrayList<String>) typeListBean.getImgs());
                    }
                });


                // Like tap: when isLogin is false, it likes the post if the current user's bean is
                // absent from dzList and unlikes it otherwise.
                holder.setOnClickListener(R.id.ll_doongtai_item_apapter_dz, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SpHelper.isLogin(getActivity())) {
                            logintis();
                        } else {
                            if (!typeListBean.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity())))) {
                                // Only the like id returned by the server is stored locally, and a
                                // later unlike uses it to delete the like.
                                addSubscriber(loginModel.dz(typeListBean.getDynamicId()), new BaseSubscriber<HttpResult<DzBean>>() {
                                    @Override
                                    protected void onSuccess(HttpResult<DzBean> dzBeanHttpResult) {
                                        holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);//点赞
                                        // The count is worked out before the add. For example, 3
                                        // likes becomes a shown "4", and then the new bean is
                                        // appended.
                                        holder.setText(R.id.tv_doongtai_item_apapter_dz, (typeListBean.getDzList().size() + 1) + "");//点赞
                                        RecommendBean.TypeListBean.DzListBean dzListBean = new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity()));
                                        dzListBean.setDynamicFabulousId(dzBeanHttpResult.data.getDynamicFabulousId());
                                        dzListBean.setUserId(SpHelper.getUserId(getActivity()));
                                        // The new like goes into the entry at this position in
                                        // list, which the unlike loop also reads from.
                                        list.get(position).getDzList().add(dzListBean);
                                    }

                                    @Override
                                    protected void onFail(String message) {

                                    }
                                });
                            } else {
                                // Walks the post's likes looking for the current user's id. A
                                // dzDelete request is sent for each match, using that like's own
                                // id.
                                for (int i = 0; i < typeListBean.getDzList().size(); i++) {
                                    if (SpHelper.getUserId(getActivity()).equals(list.get(position).getDzList().get(i).getUserId())) {
                                        // Copied into a final local because the anonymous callback
                                        // cannot capture the changing loop variable i.
                                        int finalI = i;
                                        addSubscriber(loginModel.dzDelete(typeListBean.getDzList().get(i).getDynamicFabulousId()), new BaseSubscriber<HttpResult>() {
                                            @Override
                                            protected void onSuccess(HttpResult httpResult) {
                                                holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);//点赞
                                                // As with liking, the shown count is computed before
                                                // the remove. For example, 4 likes becomes "3", and
                                                // then the entry at finalI is removed.
                                                holder.setText(R.id.tv_doongtai_item_apapter_dz, (typeListBean.getDzList().size() - 1) + "");//点赞
                                                typeListBean.getDzList().remove(finalI);
                                            }

                                            @Override
                                            protected void onFail(String message) {

                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });
            }
            };
            setAdapter(adapter);
        }
    }

    /**
     * Runs on the main thread, where refresh and load-more also change page and the filter fields.
     * It copies every filter value, then reloads from page 1 so the old rows are replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saixuantuijjianEvent(SaiXuanTuiJianEvent saiXuanTuiJianEvent) {
        sort = saiXuanTuiJianEvent.sort;
        ageMin = saiXuanTuiJianEvent.ageMin;
        ageMax = saiXuanTuiJianEvent.ageMax;
        heightMin = saiXuanTuiJianEvent.heightMin;
        heightMax = saiXuanTuiJianEvent.heightMax;
        weightMin = saiXuanTuiJianEvent.weightMin;
        weightMax = saiXuanTuiJianEvent.weightMax;
        hyFalg = saiXuanTuiJianEvent.hyFalg;
        img = saiXuanTuiJianEvent.img;
        lookMe = saiXuanTuiJianEvent.lookMe;
        likeMe = saiXuanTuiJianEvent.likeMe;
        marriage = saiXuanTuiJianEvent.marriage;
        page = 1;
        geturl();
    }

    /**
     * Sends one page request: the timestamp, the app name, the user's sex from SpHelper, the page
     * number, a page size of 10, the sort and every filter. Province and city are always sent
     * empty.
     */
    private void geturl() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", System.currentTimeMillis());
        jsonObject.addProperty("appName", "蜜遇");
        jsonObject.addProperty("sex", SpHelper.getSex(getActivity()));
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("province", "");
        jsonObject.addProperty("city", "");
        jsonObject.addProperty("ageMin", ageMin);
        jsonObject.addProperty("ageMax", ageMax);
        jsonObject.addProperty("heightMin", heightMin);
        jsonObject.addProperty("heightMax", heightMax);
        jsonObject.addProperty("weightMin", weightMin);
        jsonObject.addProperty("weightMax", weightMax);
        jsonObject.addProperty("hyFalg", hyFalg);
        jsonObject.addProperty("img", img);
        jsonObject.addProperty("lookMe", lookMe);
        jsonObject.addProperty("likeMe", likeMe);
        jsonObject.addProperty("marriage", marriage);
        // A reply for a page that a refresh or a new filter has since replaced is dropped.
        final int pageNum = page;
        addSubscriber(loginModel.recommendDynamic(jsonObject), new BaseSubscriber<HttpResult<RecommendBean>>() {
            @Override
            protected void onSuccess(HttpResult<RecommendBean> recommendBeanHttpResult) {
                // For example, load-more sends page 3, then a refresh sets page back to 1. The
                // page 3 reply arrives with pageNum 3 while page is 1, so it returns here and does
                // not append stale rows.
                if (pageNum != page) {
                    return;
                }

                // Stops the pull-to-refresh spinner whichever kind of request this reply answers.
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }
                if (page == 1) {
                    // An empty first page shows the no-data image and hides the recycler. The
                    // adapter and list keep any older rows, but they are not visible.
                    if (recommendBeanHttpResult.data.getTypeList() == null || recommendBeanHttpResult.data.getTypeList().size() == 0) {
                        iv_zwsj.setVisibility(View.VISIBLE);
                        rcl_dongtai.setVisibility(View.GONE);
                    } else {
                        iv_zwsj.setVisibility(View.GONE);
                        rcl_dongtai.setVisibility(View.VISIBLE);
                        // list now refers to the reply's own list, and the adapter is cleared and
                        // refilled with the same rows, so positions in both match.
                        list = recommendBeanHttpResult.data.getTypeList();
                        adapter.clearn().addAll(recommendBeanHttpResult.data.getTypeList()).notifyDataSetChanged();//更新数据
                    }
                } else if (recommendBeanHttpResult.data.getTypeList() != null) {
                    adapter.addAll(recommendBeanHttpResult.data.getTypeList()).notifyDataSetChanged();//更新数据
                    list.addAll(recommendBeanHttpResult.data.getTypeList());
                }

                // An empty or null reply ends load-more for good. Any non-empty page, even one
                // shorter than 10, allows another load-more. For example, if the server returns
                // 10, 10 and then 3 rows, page 4 is requested and its empty reply ends paging.
                if (recommendBeanHttpResult.data.getTypeList() == null || recommendBeanHttpResult.data.getTypeList().size() == 0) {
                    adapter.showLoadEndForAll();
                } else {
                    adapter.showLoadEndForOnce();
                }
            }

            @Override
            protected void onFail(String message) {
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }
                // A failed later page is asked again on the next scroll to the end.
                if (pageNum == page && page > 1) {
                    // For example, load-more raises page from 2 to 3 and that request fails. page
                    // goes back to 2, so the next load-more asks for 3 again. A failed page 1
                    // leaves page at 1.
                    page--;
                    adapter.showLoadEndForOnce();
                }
            }
        });
    }

    /**
     * 获取星座
     *
     * @param month 月
     * @param day   日
     * @return String
     */
    private String getAstro(int month, int day) {
        // The thirteen names start and end with the same sign, so December dates past the cut-off
        // can use index 12. arr holds, for each month, the first day of the next sign.
        String[] s = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] arr = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // For example, month 1, day 19 gives 19 < 20, so s[0]. Day 20 gives s[1]. Month 12, day 22
        // gives 22 is not below 22, so s[12]. A month outside 1 to 12 throws an index exception.
        return day < arr[month - 1] ? s[month - 1] : s[month];
    }

    /**
     * 图片预览
     *
     * @param position 图片从0开始
     * @param imgList  图片集合
     */
    private void imageBrower(int position, ArrayList<String> imgList) {
        // This local list hides the field list. It holds preview entries for every image of the
        // post, not just the ones shown in the row.
        ArrayList<ThumbViewInfo> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < imgList.size(); i++) {
            // Each entry gets an empty Rect, not the thumbnail's position on screen, so the
            // preview has no real starting bounds to animate from.
            Rect bounds = new Rect();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(imgList.get(i));
            thumbViewInfo.setBounds(bounds);
            list.add(thumbViewInfo);
        }

        // Opens ImageLookActivity at the tapped index. position must be below imgList's size,
        // which holds for visible slots because a slot is shown only when its image exists.
        GPreviewBuilder.from(getActivity())
                .to(ImageLookActivity.class)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(true)// 仅单击退出模式
                .setType(GPreviewBuilder.IndicatorType.Dot)// 圆点指示器
                .start();//启动
    }


    @Override
    protected int createLayout() {
        return R.layout.fragment_tuijiandongtai;
    }
}
