/*
 * Shows a paged, pull-to-refresh list of posts from followed users, filtered by criteria that
 * arrive as SaiXuanEvent messages. initViews wires the refresh gesture, builds the adapter through
 * getAdapter and setAdapter, then asks for page 1 through geturl. Refresh, load-more and the
 * filter event all feed the shared page counter and filter fields into geturl, whose reply either
 * replaces the rows (page 1) or appends them. Each row binds its own click handlers for follow,
 * like and unlike, opening the detail screen and the image preview, and these update the row in
 * place once the server answers.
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
import com.selvivia.miyu.event.SaiXuanEvent;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.CornerTransform;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.UniversalItemDecoration;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注动态
 */
public class GuanZhuDongTaiFragment extends BaseFragment {

    /**
     * One-based page index sent as pageNum, set to 1 by refresh and by the filter event, raised by
     * load-more and lowered again when a later page fails.
     */
    private int page = 1;
    @BindView(R.id.rcl_guanzhudongtai_fragment)
    RecyclerView rcl_dongtai;
    @BindView(R.id.swf_guanzhudongtai_fragment)
    SwipeRefreshLayout swf_dongtai;
    @BindView(R.id.iv_guanzhudongtai_fragment_zwsj)
    ImageView iv_zwsj;
    private CommonAdapter<RecommendBean.TypeListBean> adapter;
    /**
     * Supplies every server call this fragment makes: the list request, follow, like and unlike.
     */
    private LoginModel loginModel;

    /**
     * Rows loaded so far, kept beside the adapter. The like handler looks rows up here by adapter
     * position, so it must hold the same rows in the same order as the adapter.
     */
    private List<RecommendBean.TypeListBean> list=new ArrayList<>();
    /**
     * Filter values sent unchanged in every list request: sort starts at "1" and every other field
     * starts empty until a SaiXuanEvent replaces them all.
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

    @Override
    protected int createLayout() {
        return R.layout.fragment_guanzhudongtai;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration lasts from here until onDestroy, so filter events reach saixuanguanzhuEvent
        // only while the fragment exists.
        EventBus.getDefault().register(this);
        loginModel = new LoginModel();
        swf_dongtai.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from the first page, which makes the reply replace the
                // rows rather than append to them.
                page = 1;
                geturl();

            }
        });

        // The adapter must exist before the first request, because the reply handler writes into
        // it.
        getAdapter();
        geturl();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; without it the bus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attaches the given adapter to the list with a vertical layout, a bottom gap under each row
     * and a load-more listener, and keeps it in the adapter field.
     */
    private void setAdapter(final CommonAdapter adapter) {
        rcl_dongtai.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_dongtai.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public UniversalItemDecoration.Decoration getItemOffsets(int position) {

                ColorDecoration decoration = new ColorDecoration();

                // Both branches give the same 20 bottom offset in the background colour, so the
                // last row is spaced exactly like the others.
                if (position == adapter.getItemCount() - 1) {//最后一个item设置底部距离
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
        // getAdapter has already assigned this same object, so the assignment changes nothing when
        // called from there.
        this.adapter = adapter;
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page number is set before the request so geturl sends it and the
                // stale-reply check compares against it; a failed request steps it back.
                page++;
                geturl();

            }
        });

    }

    private void getAdapter() {
        adapter = new CommonAdapter<RecommendBean.TypeListBean>(R.layout.dongtai_item_adapter) {

            // Binds one post to its row view, restoring every visible state from the item itself,
            // because rows are reused for other posts.
            @Override
            public void convert(final ViewHolder holder, final RecommendBean.TypeListBean t, final int position) {
                // Avatar is loaded centre-cropped into a circle at 200 by 200.
                Glide.with(getActivity()).load(t.getHeadImg()).apply(new RequestOptions().centerCrop().transform(new CircleCrop()).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_icon));
                holder.setText(R.id.tv_doongtai_item_apapter_name, t.getNickName());
                holder.setText(R.id.tv_doongtai_item_apapter_content, t.getContent());
                // The age shown is the value of TimeUntil.getTime4() minus the birth year;
                // Integer.valueOf throws NumberFormatException if the birth year text is not a
                // whole number.
                holder.setText(R.id.tv_doongtai_item_apapter_sex, TimeUntil.getTime4() - Integer.valueOf(t.getBirthdayYear()) + "");
                // Sex "1" picks one badge background, and any other value picks the other.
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
                // The follow button shows only while the item's like flag is not "1".
                if (t.getLikeFalg().equals("1")) {
                    holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);
                } else {
                    holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.VISIBLE);
                }

                holder.setOnClickListener(R.id.tv_doongtai_item_apapter_gz, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the follow request for the post's author; the row changes only in
                        // onSuccess.
                        addSubscriber(loginModel.insertLike(t.getUserId()), new BaseSubscriber<HttpResult>() {
                            @Override
                            protected void onSuccess(HttpResult result) {
                                // The follow button is hidden only after the server confirms. A
                                // failed request leaves it visible so the user can retry. The
                                // item's like flag keeps it hidden when the row is rebound.
                                t.setLikeFalg("1");
                                holder.setVisible(R.id.tv_doongtai_item_apapter_gz, View.GONE);
                            }

                            @Override
                            protected void onFail(String err) {

                            }
                        });
                    }
                });

                holder.setOnClickListener(R.id.tv_doongtai_item_apapter_pinlun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The whole item is serialised to JSON with Gson and passed under the key
                        // "json", so the detail screen gets the post, its likes and its comments
                        // without a further request.
                        String json = new Gson().toJson(t);
                        Bundle bundle = new Bundle();
                        bundle.putString("json", json);
                        startActivity(DongTaiDetailsActivity.class, bundle);
                    }
                });

                // The star-sign label comes from getAstro with the birth month and day; both must
                // parse as integers, and the month must lie from 1 to 12.
                holder.setText(R.id.tv_doongtai_item_apapter_xz, getAstro(Integer.valueOf(t.getBirthdayMonth()), Integer.valueOf(t.getBirthdayDay())));
                holder.setText(R.id.tv_doongtai_item_apapter_time, t.getTime());
                // Like and comment counts are the sizes of the item's lists, so they stay correct
                // only while those lists are kept in step with the server.
                holder.setText(R.id.tv_doongtai_item_apapter_dz, t.getDzList().size() + "");
                holder.setText(R.id.tv_doongtai_item_apapter_pinlun, t.getPlList().size() + "");
                // Whether the current user has liked the post is found with contains on a bean
                // built from the stored user id, so the result depends on DzListBean's equality.
                if (t.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity())))) {//已点赞
                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);
                } else {//未点赞
                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);
                }

                // Up to four image slots are used: slots beyond the image count are hidden, and a
                // post with five or more images shows only its first four.
                if (t.getImgs() == null || t.getImgs().size() == 0) {

                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);

                } else if (t.getImgs().size() == 1) {
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                    // Each shown image gets its own CornerTransform with argument 10 and a
                    // setExceptCorner pattern chosen by its place in the row and the number of
                    // images.
                    CornerTransform transformation = new CornerTransform(getActivity(), 10);
                    transformation.setExceptCorner(false, false, false, false);
                    Glide.with(getActivity()).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                } else if (t.getImgs().size() == 2) {
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                    CornerTransform transformation = new CornerTransform(getActivity(), 10);
                    transformation.setExceptCorner(false, true, false, true);
                    Glide.with(getActivity()).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                    CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                    transformation2.setExceptCorner(true, false, true, false);
                    Glide.with(getActivity()).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.GONE);
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                } else if (t.getImgs().size() == 3) {
                    CornerTransform transformation = new CornerTransform(getActivity(), 10);
                    transformation.setExceptCorner(false, true, true, true);
                    CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                    transformation2.setExceptCorner(true, false, true, false);
                    CornerTransform transformation3 = new CornerTransform(getActivity(), 10);
                    transformation3.setExceptCorner(true, true, false, false);

                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(2)).apply(new RequestOptions().centerCrop().transform(transformation3).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.GONE);
                } else {
                    // Four or more images: each of the four slots gets a separate transform with a
                    // different corner pattern.
                    CornerTransform transformation = new CornerTransform(getActivity(), 10);
                    transformation.setExceptCorner(false, true, true, true);
                    CornerTransform transformation2 = new CornerTransform(getActivity(), 10);
                    transformation2.setExceptCorner(true, false, true, true);
                    CornerTransform transformation3 = new CornerTransform(getActivity(), 10);
                    transformation3.setExceptCorner(true, true, false, true);
                    CornerTransform transformation4 = new CornerTransform(getActivity(), 10);
                    transformation4.setExceptCorner(true, true, true, false);

                    holder.setVisible(R.id.iv_doongtai_item_apapter_image1, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(0)).apply(new RequestOptions().centerCrop().transform(transformation).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image1));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image2, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(1)).apply(new RequestOptions().centerCrop().transform(transformation2).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image2));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image3, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(2)).apply(new RequestOptions().centerCrop().transform(transformation3).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image3));
                    holder.setVisible(R.id.iv_doongtai_item_apapter_image4, View.VISIBLE);
                    Glide.with(getActivity()).load(t.getImgs().get(3)).apply(new RequestOptions().centerCrop().transform(transformation4).override(200, 200)).into((ImageView) holder.getView(R.id.iv_doongtai_item_apapter_image4));
                }

                // Slot k opens the preview at index k of the post's full image list. The cast
                // requires getImgs() to return an ArrayList, and hidden slots receive no clicks,
                // so index k exists whenever slot k can be tapped.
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


                        // Acts as a toggle: with no like from the current user it sends a like;
                        // otherwise it deletes that user's like by its stored like id.
                        if (!t.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity())))) {
                            addSubscriber(loginModel.dz(t.getDynamicId()), new BaseSubscriber<HttpResult<DzBean>>() {
                                @Override
                                protected void onSuccess(HttpResult<DzBean> result) {
                                    holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.dz);
                                    // The count is shown as the old size plus one before the new
                                    // entry is added, so the two steps give one consistent number.
                                    // For example, 4 likes show as 5.
                                    holder.setText(R.id.tv_doongtai_item_apapter_dz, t.getDzList().size() + 1 + "");

                                    RecommendBean.TypeListBean.DzListBean dzListBean = new RecommendBean.TypeListBean.DzListBean(SpHelper.getUserId(getActivity()));
                                    dzListBean.setDynamicFabulousId(result.data.getDynamicFabulousId());
                                    dzListBean.setUserId(SpHelper.getUserId(getActivity()));
                                    // The new like, with the id the server returned, is added to
                                    // the row found by position in list, which the later unlike
                                    // needs to find its id.
                                    list.get(position).getDzList().add(dzListBean);
                                }

                                @Override
                                protected void onFail(String err) {

                                }
                            });
                        } else {
                            // Every entry whose user id matches the current user starts its own
                            // delete request, each of which removes its own index on success.
                            for (int i = 0; i < t.getDzList().size(); i++) {
                                if (SpHelper.getUserId(getActivity()).equals(list.get(position).getDzList().get(i).getUserId())) {
                                    int finalI = i;
                                    addSubscriber(loginModel.dzDelete(t.getDzList().get(i).getDynamicFabulousId()), new BaseSubscriber<HttpResult>() {
                                        @Override
                                        protected void onSuccess(HttpResult result) {
                                            holder.setBackgroundResource(R.id.iv_doongtai_item_apapter_dz, R.mipmap.wdz);
                                            // The text is set to the old size minus one before
                                            // removal, so 5 likes show as 4, and then the entry at
                                            // the captured index is dropped.
                                            holder.setText(R.id.tv_doongtai_item_apapter_dz, t.getDzList().size() - 1 + "");
                                            t.getDzList().remove(finalI);
                                        }


                                        @Override
                                        protected void onFail(String err) {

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
     * 刷新筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saixuanguanzhuEvent(SaiXuanEvent guanzhuEvent) {

        // Runs on the main thread; it copies every filter field from the event, even empty ones,
        // so a new filter fully replaces the old one.
        this.sort = guanzhuEvent.sort;
        this.ageMin = guanzhuEvent.ageMin;
        this.ageMax = guanzhuEvent.ageMax;
        this.heightMin = guanzhuEvent.heightMin;
        this.heightMax = guanzhuEvent.heightMax;
        this.weightMin = guanzhuEvent.weightMin;
        this.weightMax = guanzhuEvent.weightMax;
        this.hyFalg = guanzhuEvent.hyFalg;
        this.img = guanzhuEvent.img;
        this.lookMe = guanzhuEvent.lookMe;
        this.likeMe = guanzhuEvent.likeMe;
        this.marriage = guanzhuEvent.marriage;
        // A new filter always starts from the first page, so its reply replaces the rows.
        page=1;
        geturl();
    }

    /**
     * Builds the list request from the current page and filter fields and sends it; the reply
     * handlers decide between replacing rows, appending rows and showing the empty state.
     */
    private void geturl() {

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("timestamp",System.currentTimeMillis());
        jsonObject.addProperty("appName","蜜遇");
        jsonObject.addProperty("pageNum",page);
        // Pages hold 10 posts each, so page 3 asks for posts 21 to 30 in the server's order.
        jsonObject.addProperty("pageSize",10);
        jsonObject.addProperty("sort",sort);
        // Province and city are always sent empty.
        jsonObject.addProperty("province","");
        jsonObject.addProperty("city","");
        jsonObject.addProperty("ageMin",ageMin);
        jsonObject.addProperty("ageMax",ageMax);
        jsonObject.addProperty("heightMin",heightMin);
        jsonObject.addProperty("heightMax",heightMax);
        jsonObject.addProperty("weightMin",weightMin);
        jsonObject.addProperty("weightMax",weightMax);
        jsonObject.addProperty("hyFalg",hyFalg);
        jsonObject.addProperty("img",img);
        jsonObject.addProperty("lookMe",lookMe);
        jsonObject.addProperty("likeMe",likeMe);
        jsonObject.addProperty("marriage",marriage);

        // A reply for a page that a refresh or a new filter has since replaced is dropped.
        final int pageNum = page;
        addSubscriber(loginModel.followDynamic(jsonObject), new BaseSubscriber<HttpResult<RecommendBean>>() {
            @Override
            protected void onSuccess(HttpResult<RecommendBean> result) {
                // For example, a load-more for page 3 is in flight when a pull resets page to 1;
                // the page 3 reply arrives with pageNum 3, which is not 1, and is ignored.
                if (pageNum != page) {
                    return;
                }

                // The refresh spinner is stopped for any kept reply, whichever action started the
                // request.
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }


                // The first page either shows the empty-state image in place of the list or
                // replaces all rows. An empty first page leaves the adapter's old rows in place
                // but hides the list.
                if (page == 1) {
                    if (result.data.getTypeList() == null || result.data.getTypeList().size() == 0) {
                        iv_zwsj.setVisibility(View.VISIBLE);
                        rcl_dongtai.setVisibility(View.GONE);

                    } else {
                        iv_zwsj.setVisibility(View.GONE);
                        rcl_dongtai.setVisibility(View.VISIBLE);
                        // list now refers to the reply's own list, which the later pages then
                        // extend.
                        list=result.data.getTypeList();
                        adapter.clearn().addAll(result.data.getTypeList()).notifyDataSetChanged();
                    }

                } else if (result.data.getTypeList() != null) {
                    // Later pages are appended to both the adapter and list, so positions in the
                    // two stay aligned.
                    adapter.addAll(result.data.getTypeList()).notifyDataSetChanged();
                    list.addAll(result.data.getTypeList());
                }

                // An empty or missing page calls showLoadEndForAll, and any non-empty page calls
                // showLoadEndForOnce, so the adapter is told after every reply which load-end
                // state applies.
                if (result.data.getTypeList() == null || result.data.getTypeList().size() == 0) {
                    adapter.showLoadEndForAll();
                } else {
                    adapter.showLoadEndForOnce();
                }

            }

            @Override
            protected void onFail(String err) {
                // The spinner is stopped on failure as well, or a failed pull would leave it
                // spinning.
                if (swf_dongtai.isRefreshing()) {
                    swf_dongtai.setRefreshing(false);
                }
                // A failed later page is asked again on the next scroll to the end.
                if (pageNum == page && page > 1) {
                    // For example, a failed page 3 sets page back to 2, so the next load-more asks
                    // for 3 again; a failed first page leaves page at 1 so a pull can retry.
                    page--;
                    adapter.showLoadEndForOnce();
                }
            }
        });
    }

    /**
     * Maps a month from 1 to 12 and a day to a star-sign name. DayArr holds each month's first day
     * of the later sign, and the repeated last entry of signs lets December wrap round to the
     * first.
     */
    private String getAstro(int month, int day) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        //每月星座分界的日期
        int[] DayArr = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // Example: month 1, day 19 gives 19 < 20, so signs[0]; month 12, day 25 gives 25 >= 22, so
        // signs[12], the repeated first sign. A month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        return day < DayArr[month - 1] ? signs[month - 1] : signs[month];

    }

    /**
     * 多图浏览
     *
     * @param position
     * @param list
     */
    private void imageBrower(int position, ArrayList<String> list) {
        // The list is new and already empty, so clear has no effect.
        List<ThumbViewInfo> infos = new ArrayList<>();
        infos.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each image gets an empty Rect, so no on-screen thumbnail bounds are passed to the
            // preview.
            Rect bounds = new Rect();
            ThumbViewInfo info = new ThumbViewInfo(list.get(i));
            info.setBounds(bounds);
            infos.add(info);
        }

        // Opens ImageLookActivity on the tapped image, with a dot indicator and single-fling
        // paging across all the post's images.
        GPreviewBuilder.from(getActivity())
                .to(ImageLookActivity.class)
                .setData(infos)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

}
