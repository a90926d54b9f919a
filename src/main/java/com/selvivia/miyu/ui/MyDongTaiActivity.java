/*
 * Shows a scrolling list of feed posts fetched for the "uid" passed in the launch extras, with
 * pull-to-refresh and a placeholder image when the server returns nothing. initViews reads the
 * extras, builds the adapter through getAdapter (which attaches it in setAdapter) and then calls
 * geturl, whose callback replaces the adapter contents. Each row's convert binds avatar, age, sex,
 * star sign, like and comment counts, and up to four thumbnails. It also wires follow,
 * like/unlike, comment and image-preview clicks. Like and unlike calls patch the row's like list
 * in memory after the server succeeds, so the counts stay right without a reload.
 */
package com.selvivia.miyu.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.MultiTypeItemAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.DzBean;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.CornerTransform;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.UniversalItemDecoration;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class MyDongTaiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcl_mydongtai)
    RecyclerView rcl_dongtai;
    @BindView(R.id.swf_mydongtai)
    SwipeRefreshLayout swf_dongtai;
    @BindView(R.id.iv_mydongtai_activity_zwsj)
    ImageView iv_zwsj;
    /**
     * Profile id from the extras; the value "0" switches the screen to the own-posts mode with the
     * publish button and no follow buttons.
     */
    private String uid;
    /**
     * Paging counter: pull-to-refresh resets it to 1 and the adapter's load-more callback
     * increments it.
     */
    private int page = 1;
    /**
     * Source of every network call on this screen: the feed, follow, like and unlike requests.
     */
    private LoginModel loginModel;
    /**
     * Row adapter; getAdapter creates it and setAdapter stores it, and geturl's success callback
     * refills it.
     */
    private CommonAdapter<RecommendBean.TypeListBean> adapter;
    /**
     * Latest list returned by the server; the like handler appends to list.get(position) and the
     * unlike handler reads from it, so it must stay in step with the adapter rows.
     */
    private List<RecommendBean.TypeListBean> list = new ArrayList<>();
    private String title;

    @Override
    public void initViews() {
        super.initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("uid");
            title = extras.getString("title");
            // Convert also calls uid.equals, so the activity expects a non-null "uid" extra. With
            // "0" the title is used as given and the publish icon is shown; otherwise the title
            // gets a suffix.
            if (uid.equals("0")) {
                tvTitle.setText(title);
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setBackgroundResource(R.mipmap.fabu);
            } else {
                tvTitle.setText(title + "的动态");
            }
        }
        // Created before any request, since both geturl and the row click handlers use it.
        loginModel = new LoginModel();
        swf_dongtai.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts again from page 1; geturl's callbacks turn the spinner off whether
                // the call succeeds or fails.
                page = 1;
                geturl();
            }
        });
        // Builds and attaches the adapter first, then starts the initial load.
        getAdapter();
        geturl();
    }

    /**
     * 设置适配器
     */
    private void setAdapter(CommonAdapter adapter) {
        // Vertical list; the decoration below gives every item, the last included, a 20-unit
        // bottom gap painted in bgcolor, so both branches produce the same result.
        rcl_dongtai.setLayoutManager(new LinearLayoutManager(this));
        rcl_dongtai.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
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
        // Keeps the field pointing at the attached adapter so geturl refills the same instance the
        // RecyclerView shows.
        this.adapter = adapter;
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances the page counter and issues the feed request again through
                // geturl.
                page++;
                geturl();
            }
        });
    }

    /**
     * 设置adapter
     */
    private void getAdapter() {
        // Builds the row binder; convert runs for each visible row, and every listener it sets
        // captures that row's bean t, holder and position.
        adapter = new CommonAdapter<RecommendBean.TypeListBean>(R.layout.dongtai_item_adapter) {
            @Override
            public void convert(final ViewHolder holder, final RecommendBean.TypeListBean t, final int position) {
                // Avatar is centre-cropped, circle-cropped and decoded at 200x200.
                Glide.with(MyDongTaiActivity.this).load(t.getHeadImg()).apply(new RequestOptions().centerCrop().transform(new CircleCrop()).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_icon));
                holder.setText(R.id.tv_doongtai_item_apapter_name, t.getNickName());
                holder.setText(R.id.tv_doongtai_item_apapter_content, t.getContent());
                // Age text is TimeUntil.getTime4() minus the birth year, so birthdayYear must
                // parse as an int or Integer.valueOf throws NumberFormatException.
                holder.setText(R.id.tv_doongtai_item_apapter_sex, (TimeUntil.getTime4() - Integer.valueOf(t.getBirthdayYear())) + "");
                // Sex "1" picks the xinbienan background for the age badge; any other value, null
                // excepted, picks xinbienv.
                if (t.getSex().equals("1")) {
                    holder.setBackgroundResource(R.id.tv_doongtai_item_apapter_sex, R.mipmap.xinbienan);
                } else {
                    holder.setBackgroundResource(R.id.tv_doongtai_item_apapter_sex, R.mipmap.xinbienv);
                }
                if (t.getHyFalg().equals("1")) {
                    holder.setVisible(R.id.iv_doongtai_item_apapter_vip, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_doongtai_item_apapter_vip, View.GONE);
                }
                // The follow button is hidden in own-posts mode and for posts whose likeFalg is
                // "1"; otherwise it is shown.
                if (uid.equals("0")) {
                    holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);
                } else {
                    if (t.getLikeFalg().equals("1")) {
                        holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);
                    } else {
                        holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.VISIBLE);
                    }
                }
                holder.setOnClickListener(R.id.tv_doongtai_item_apapter_gz, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follows the post's author; on success only the button is hidden, and a
                        // failure leaves the row unchanged.
                        addSubscriber(loginModel.insertLike(t.getUserId()), new BaseSubscriber<HttpResult>() {
                            @Override
                            protected void onSuccess(HttpResult result) {
                                holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);
                            }

                            @Override
                            protected void onFail(String msg) {

                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.tv_doongtai_item_apapter_pinlun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean is serialized with Gson and handed to the detail screen
                        // under the key "json".
                        String json = new Gson().toJson(t);
                        Bundle bundle = new Bundle();
                        bundle.putString("json", json);
                        startActivity(DongTaiDetailsActivity.class, bundle);
                    }
                });
                // Star sign from the birth month and day, both parsed as ints; the month must be 1
                // to 12 for getAstro's table lookup.
                holder.setText(R.id.tv_doongtai_item_apapter_xz, getAstro(Integer.valueOf(t.getBirthdayMonth()), Integer.valueOf(t.getBirthdayDay())));
                holder.setText(R.id.tv_doongtai_item_apapter_time, t.getTime());
                // Like and comment counts are simply the sizes of the two lists carried by the
                // bean.
                holder.setText(R.id.tv_doongtai_item_apapter_dz, t.getDzList().size() + "");
                holder.setText(R.id.tv_doongtai_item_apapter_pinlun, t.getPlList().size() + "");
                // Checks whether the current user already liked the post by probing with a
                // DzListBean built only from the stored user id, so the result depends on how
                // DzListBean defines equality.
                if (t.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(MyDongTaiActivity.this)))) {
                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);
                } else {
                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);
                }
                // Picks the thumbnail layout by image count: none hides all four views, 1, 2 and 3
                // show that many, and anything larger shows the first four.
                if (t.getImgs() != null && t.getImgs().size() != 0) {
                    if (t.getImgs().size() == 1) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        // Each thumbnail gets a 40-radius CornerTransform and a 300x300 centre
                        // crop; the four setExceptCorner flags differ per slot, and a single image
                        // passes all false.
                        CornerTransform transformation = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation.setExceptCorner(false, false, false, false);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else if (t.getImgs().size() == 2) {
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        CornerTransform transformation = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation.setExceptCorner(false, true, false, true);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        CornerTransform transformation2 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation2.setExceptCorner(true, false, true, false);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else if (t.getImgs().size() == 3) {
                        CornerTransform transformation = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation.setExceptCorner(false, true, true, true);
                        CornerTransform transformation2 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation2.setExceptCorner(true, false, true, false);
                        CornerTransform transformation3 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation3.setExceptCorner(true, true, false, false);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(2)).apply(new RequestOptions().centerCrop().transform(transformation3).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                    } else {
                        // Four or more images: only indexes 0 to 3 are drawn, but the preview
                        // still receives the full list, so swiping can reach images past the
                        // fourth.
                        CornerTransform transformation = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation.setExceptCorner(false, true, true, true);
                        CornerTransform transformation2 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation2.setExceptCorner(true, false, true, true);
                        CornerTransform transformation3 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation3.setExceptCorner(true, true, false, true);
                        CornerTransform transformation4 = new CornerTransform(MyDongTaiActivity.this, 40.0F);
                        transformation4.setExceptCorner(true, true, true, false);
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(2)).apply(new RequestOptions().centerCrop().transform(transformation3).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));
                        holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.VISIBLE);
                        Glide.with(MyDongTaiActivity.this).load(t.getImgs().get(3)).apply(new RequestOptions().centerCrop().transform(transformation4).override(300, 300)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image4));
                    }
                } else {
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                }
                // Each thumbnail opens the preview at its own index; hidden views can't be tapped.
                // The cast needs getImgs() to return an ArrayList at runtime or a
                // ClassCastException is thrown.
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(0, (ArrayList<String>) t.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(1, (ArrayList<String>) t.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(2, (ArrayList<String>) t.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.iv_doongtai_item_apapter_image4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(3, (ArrayList<String>) t.getImgs());
                    }
                });
                holder.setOnClickListener(R.id.ll_doongtai_item_apapter_dz, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle: if the current user is not yet in the like list, a like request
                        // is sent; otherwise the user's entry is found and deleted on the server.
                        if (!t.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(MyDongTaiActivity.this)))) {
                            addSubscriber(loginModel.dz(t.getDynamicId()), new BaseSubscriber<HttpResult<DzBean>>() {
                                @Override
                                protected void onSuccess(HttpResult<DzBean> result) {
                                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);
                                    // Count is shown as the old size plus one before the new entry
                                    // is added, e.g. 3 likes become "4" and the list then holds 4.
                                    holder.setText(R.id.tv_doongtai_item_apapter_dz, (t.getDzList().size() + 1) + "");
                                    RecommendBean.TypeListBean.DzListBean dzListBean = new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(MyDongTaiActivity.this));
                                    dzListBean.setDynamicFabulousId(result.data.getDynamicFabulousId());
                                    dzListBean.setUserId(SpHelper.getUserId(MyDongTaiActivity.this));
                                    // The new entry keeps the server's like record id, which the
                                    // unlike branch later passes to dzDelete.
                                    list.get(position).getDzList().add(dzListBean);
                                }

                                @Override
                                protected void onFail(String msg) {

                                }
                            });
                        } else {
                            // Scans for entries whose userId equals the stored user id and sends a
                            // delete for each match, capturing its index for removal once the
                            // server confirms.
                            for (int i = 0; i < t.getDzList().size(); i++) {
                                if (SpHelper.getUserId(MyDongTaiActivity.this).equals(list.get(position).getDzList().get(i).getUserId())) {
                                    final int finalI = i;
                                    addSubscriber(loginModel.dzDelete(t.getDzList().get(i).getDynamicFabulousId()), new BaseSubscriber<HttpResult>() {
                                        @Override
                                        protected void onSuccess(HttpResult result) {
                                            holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);
                                            // Shows size minus one and then removes the entry,
                                            // e.g. 4 likes display "3" and the list shrinks to 3.
                                            holder.setText(R.id.tv_doongtai_item_apapter_dz, (t.getDzList().size() - 1) + "");
                                            t.getDzList().remove(finalI);
                                        }

                                        @Override
                                        protected void onFail(String msg) {

                                        }
                                    });
                                }
                            }

                        }

                    }
                });
            }
        };
        setAdapter(adapter);
    }

    /**
     * 获取网络数据
     */
    private void geturl() {
        // Fetches the posts for uid; both callbacks stop the refresh spinner first so it never
        // stays spinning.
        addSubscriber(loginModel.userDynamic(uid), new BaseSubscriber<HttpResult<RecommendBean>>() {
            @Override
            protected void onSuccess(HttpResult<RecommendBean> result) {
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }
                // A non-empty list shows the RecyclerView and replaces every adapter row; a null
                // or empty list shows the placeholder image and hides the list instead.
                if (result.data.getTypeList() != null && result.data.getTypeList().size() != 0) {
                    iv_zwsj.setVisibility(View.GONE);
                    rcl_dongtai.setVisibility(View.VISIBLE);
                    // Replaces the field with the server list so the like handlers'
                    // list.get(position) matches the rows just bound.
                    list = result.data.getTypeList();
                    adapter.clearn().addAll(result.data.getTypeList()).notifyDataSetChanged();
                } else {
                    iv_zwsj.setVisibility(View.VISIBLE);
                    rcl_dongtai.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String s) {
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected int createLayout() {
        // Layout resource that holds the views bound above with @BindView.
        return R.layout.activity_mydongtai;
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Back closes the screen; the right-hand icon, only made visible when uid is "0", opens
        // the publish screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(FaBuActivity.class);
                break;
        }
    }


    /**
     * 将day和month转换成星座
     */
    private String getAstro(int month, int day) {
        // Thirteen names with the first sign repeated at the end, so a late-December date can step
        // to index 12 without wrapping.
        String[] arr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // Per-month cut-off day: on or after it the date belongs to the next sign in arr.
        int[] arr_day = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        int index = month - 1;
        // 所查询日期不早于分割日时取下一个星座
        if (day >= arr_day[index]) {
            // Example: month 3, day 10 gives index 2, and since 10 < 21 it stays 2, the third
            // name; month 12, day 25 gives index 11, and 25 >= 22 moves it to 12, the repeated
            // last name.
            index = month;
        }
        // 返回索引指向的星座string
        return arr[index];
    }

    /**
     * 图片浏览器
     */
    private void imageBrower(int currentIndex, ArrayList<String> list) {
        // Converts the URL list into ThumbViewInfo entries in the same order, so currentIndex
        // picks the tapped image.
        ArrayList<ThumbViewInfo> infos = new ArrayList<>();
        infos.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each entry gets an empty Rect as its bounds; no on-screen thumbnail position is
            // measured.
            Rect bounds = new Rect();
            ThumbViewInfo info = new ThumbViewInfo(list.get(i));
            info.setBounds(bounds);
            infos.add(info);
        }


        // Opens ImageLookActivity on the selected image with single-fling enabled and a dot page
        // indicator.
        GPreviewBuilder.from(MyDongTaiActivity.this)
                .to(ImageLookActivity.class)
                .setData(infos)
                .setCurrentIndex(currentIndex)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }
}
