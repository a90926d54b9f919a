/*
 * Shows a paged, pull-to-refresh list of users in one of three modes, chosen by the "name" string
 * from the launching Intent: "我喜欢", "喜欢我", or any other value. initViews reads the mode, builds
 * the adapter and sends the first request. The refresh and load-more listeners call the same
 * mode's request, either with page reset to 1 or with page moved forward by one. Each request
 * method asks LoginModel for 10 rows of that page. On a reply it replaces the rows for page 1 or
 * appends later pages, then tells the adapter whether more pages may follow. Only the "我喜欢" mode
 * shows a delete button on each row and keeps list in step with the adapter, so that a deletion
 * can rebuild the rows from it.
 */
package com.selvivia.miyu.ui;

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
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.MultiTypeItemAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.event.MeLikeBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initViews after getAdapter and before the first request; the delete handlers use
     * it later, at click time.
     */
    private LoginModel loginModel;
    @BindView(R.id.rcl_mylike_activity)
    RecyclerView rcl;
    @BindView(R.id.sef_mylike_activity)
    SwipeRefreshLayout sef;
    @BindView(R.id.iv_mylike_activity_zwsj)
    ImageView iv_zwsj;

    /**
     * 1-based page of the current request. Refresh resets it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int page = 1;

    /**
     * Mode string taken from the Intent extra "name"; it is also shown as the title and is
     * compared by every branch that picks a request or the delete button's visibility.
     */
    private String name;
    private CommonAdapter<MeLikeBean.TypeListBean> adapter;
    /**
     * Copy of the rows used only by the "我喜欢" mode; the delete handler removes a row from it and
     * refills the adapter from it.
     */
    private List<MeLikeBean.TypeListBean> list = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
        {
            name = bundle.getString("name");
            tvTitle.setText(name);
        }

        // The adapter must exist before the first request, because every success handler writes
        // into it.
        getAdapter();
        loginModel = new LoginModel();
        // Any value other than the two exact strings falls through to lookme, so that request is
        // the default mode.
        if (name.equals("我喜欢")) {
            mylike();
        } else if (name.equals("喜欢我"))
        {
            likeme();
        }else
        {
            lookme();
        }

        sef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so the reply replaces the rows instead of
                // appending to them.
                page=1;
                if (name.equals("我喜欢")) {
                    mylike();
                } else if (name.equals("喜欢我"))
                {
                    likeme();
                }else
                {
                    lookme();
                }
            }
        });
    }

    private void getAdapter() {
        adapter = new CommonAdapter<MeLikeBean.TypeListBean>(R.layout.mylike_adapter_item) {
            @Override
            public void convert(ViewHolder holder, final MeLikeBean.TypeListBean t, int position) {
                // Loads the avatar at 200 by 200, center-cropped and then cut to a circle.
                Glide.with(MyLikeActivity.this).load(t.getHeadImg())
                        .apply(new RequestOptions().centerCrop().transform(new CircleCrop()).override(200, 200))
                        .into((ImageView) holder.getView(R.id.iv_mylike_adapter_icon));
                holder.setText(R.id.tv_mylike_adapter_name, t.getNickName());
                if (t.getBirthdayYear() !=null && !t.getBirthdayYear().isEmpty())
                {
                    // The age shown is getTime4() minus the birth year. Integer.valueOf throws
                    // NumberFormatException if the year is not numeric. When the year is null or
                    // empty, the city line shows the city alone.
                    int age = TimeUntil.getTime4()-Integer.valueOf(t.getBirthdayYear());
                    holder.setText(R.id.tv_mylike_adapter_city, t.getCity()+"   "+ age+"岁");
                } else {
                    holder.setText(R.id.tv_mylike_adapter_city, t.getCity());
                }
                holder.setText(R.id.tv_mylike_adapter_content, t.getIntroduction());
                // Row holders are reused, so both branches set the delete button's visibility
                // explicitly; otherwise a reused row could keep the wrong state.
                if (name.equals("我喜欢"))
                {
                    holder.setVisible(R.id.tv_mylike_adapter_delete, View.VISIBLE);
                }else
                {
                    holder.setVisible(R.id.tv_mylike_adapter_delete, View.GONE);
                }
                // Tapping a row opens GrildInfoActivity with that row's userId in the Bundle.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",t.getUserId());
                        startActivity(GrildInfoActivity.class,bundle);
                    }
                });
                holder.setOnClickListener(R.id.tv_mylike_adapter_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success, the row's user is removed from list and the adapter is
                        // refilled from list. A failed delete changes nothing on
                        // screen.
                        addSubscriber(loginModel.deleteLike(t.getUserId()), new BaseSubscriber<HttpResult>() {
                            @Override
                            protected void onSuccess(HttpResult data) {
                                list.remove(t);
                                adapter.clearn().addAll(list).notifyDataSetChanged();
                            }

                            @Override
                            protected void onFail(String msg) {

                            }
                        });
                    }
                });
            }
        };
        setAdapter(adapter);
    }

    /**
     * Sets the layout manager, a bottom gap of 20 drawn in bgcolor under every row, the adapter,
     * and a load-more listener that fetches the next page in the current mode.
     */
    private void setAdapter(CommonAdapter adapter) {
        rcl.setLayoutManager(new LinearLayoutManager(this));
        rcl.addItemDecoration(new UniversalItemDecoration() {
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
        rcl.setAdapter(adapter);
        // The parameter and the field refer to the same adapter, because getAdapter passes its own
        // field in.
        this.adapter = adapter;
        adapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the request is sent; the request's onFail steps it
                // back if that page fails.
                page++;
                if (name.equals("我喜欢")) {
                    mylike();
                } else if (name.equals("喜欢我"))
                {
                    likeme();
                }else
                {
                    lookme();
                }
            }
        });
    }

    /**
     * Fetches browse records for the current page, 10 rows per page.
     */
    private void lookme()
    {
        addSubscriber(loginModel.browseRecordList(page, 10), new BaseSubscriber<HttpResult<MeLikeBean>>() {
            @Override
            protected void onSuccess(HttpResult<MeLikeBean> data) {
                // Stops the refresh spinner if it is showing, whether or not a swipe started this
                // call.
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                // Page 1 replaces the adapter's rows and switches between the list and the
                // empty-state image. Later pages only append and leave visibility alone.
                if (page == 1) {
                    if (data.data.getTypeList() == null || data.data.getTypeList().size() == 0) {
                        iv_zwsj.setVisibility(View.VISIBLE);
                        rcl.setVisibility(View.GONE);
                    }else
                    {
                        iv_zwsj.setVisibility(View.GONE);
                        rcl.setVisibility(View.VISIBLE);
                        adapter.clearn().addAll(data.data.getTypeList()).notifyDataSetChanged();
                    }

                } else {
                    adapter.addAll(data.data.getTypeList()).notifyDataSetChanged();
                }
                // A page with 10 or more rows may not be the last, so showLoadEndForOnce is
                // called; a shorter or null page calls showLoadEndForAll. For example, 10 rows
                // leads to showLoadEndForOnce and 7 rows leads to showLoadEndForAll.
                if (data.data.getTypeList() != null && data.data.getTypeList().size() >= 10) {
                    adapter.showLoadEndForOnce();
                } else {
                    adapter.showLoadEndForAll();
                }
            }

            // A failure on page 1 hides the list and shows the empty-state image.
            @Override
            protected void onFail(String msg) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                // A failed later page keeps the rows and is asked again on the next scroll to the
                // end.
                if (page > 1) {
                    page--;
                    adapter.showLoadEndForOnce();
                    return;
                }
                iv_zwsj.setVisibility(View.VISIBLE);
                rcl.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Same reply handling as lookme, but the rows come from likeMeList.
     */
    private void likeme()
    {
        addSubscriber(loginModel.likeMeList(page, 10), new BaseSubscriber<HttpResult<MeLikeBean>>() {
            @Override
            protected void onSuccess(HttpResult<MeLikeBean> data) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                if (page == 1) {
                    if (data.data.getTypeList() == null || data.data.getTypeList().size() == 0) {
                        iv_zwsj.setVisibility(View.VISIBLE);
                        rcl.setVisibility(View.GONE);
                    }else
                    {
                        iv_zwsj.setVisibility(View.GONE);
                        rcl.setVisibility(View.VISIBLE);
                        adapter.clearn().addAll(data.data.getTypeList()).notifyDataSetChanged();
                    }

                } else {
                    adapter.addAll(data.data.getTypeList()).notifyDataSetChanged();
                }
                if (data.data.getTypeList() != null && data.data.getTypeList().size() >= 10) {
                    adapter.showLoadEndForOnce();
                } else {
                    adapter.showLoadEndForAll();
                }
            }

            // Same failure handling as lookme: a page-1 failure hides the list and shows the
            // empty-state image.
            @Override
            protected void onFail(String msg) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                // A failed later page keeps the rows and is asked again on the next scroll to the
                // end.
                if (page > 1) {
                    page--;
                    adapter.showLoadEndForOnce();
                    return;
                }
                iv_zwsj.setVisibility(View.VISIBLE);
                rcl.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Same paging as the other two modes, using meLikeList, but it also mirrors the rows into list
     * so the delete button can rebuild the adapter after a removal.
     */
    private void mylike() {
        addSubscriber(loginModel.meLikeList(page, 10), new BaseSubscriber<HttpResult<MeLikeBean>>() {
            @Override
            protected void onSuccess(HttpResult<MeLikeBean> data) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                if (page == 1) {
                    if (data.data.getTypeList() == null || data.data.getTypeList().size() == 0) {
                        iv_zwsj.setVisibility(View.VISIBLE);
                        rcl.setVisibility(View.GONE);
                    }else
                    {
                        iv_zwsj.setVisibility(View.GONE);
                        rcl.setVisibility(View.VISIBLE);
                        // list takes the page-1 rows so that a later delete works from the rows
                        // currently shown.
                        list = data.data.getTypeList();
                        adapter.clearn().addAll(data.data.getTypeList()).notifyDataSetChanged();
                    }

                } else if (data.data.getTypeList() != null) {
                    list.addAll(data.data.getTypeList());
                    adapter.addAll(data.data.getTypeList()).notifyDataSetChanged();
                }
                // Same end-of-data test as the other modes: 10 or more rows calls
                // showLoadEndForOnce, otherwise showLoadEndForAll.
                if (data.data.getTypeList() != null && data.data.getTypeList().size() >= 10) {
                    adapter.showLoadEndForOnce();
                } else {
                    adapter.showLoadEndForAll();
                }
            }

            @Override
            protected void onFail(String msg) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }
                // A failed later page keeps the rows and is asked again on the next scroll to the
                // end.
                if (page > 1) {
                    page--;
                    adapter.showLoadEndForOnce();
                    return;
                }
                iv_zwsj.setVisibility(View.VISIBLE);
                rcl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int createLayout() {
        // Layout resource returned for this screen; it must contain every id bound in
        // MyLikeActivity_ViewBinding.
        return R.layout.activity_mylike;
    }

    /**
     * The back button only closes the activity; clicks on iv_back reach this method through the
     * binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
