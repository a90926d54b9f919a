/*
 * Shows the list returned by loginModel.blackList() in a RecyclerView with swipe-to-refresh, and a
 * placeholder image for empty or failed loads. initViews builds the adapter, creates loginModel,
 * makes the first request and installs a refresh listener that repeats it. Tapping a row opens
 * GrildInfoActivity for that user. Each row's delete button calls loginModel.deleteBlack and, on
 * success, removes the row from list and refills the adapter. list is shared by the loader, which
 * replaces it, and the delete handler, which shrinks it.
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
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.HeiMingDanBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HeiMingDanActivty extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcl_heimingdan_activity)
    RecyclerView rcl;
    @BindView(R.id.iv_heimingdan_activity_zwsj)
    ImageView iv_zwsj;
    @BindView(R.id.sef_heimingdan_activity)
    SwipeRefreshLayout sef;

    private LoginModel loginModel;
    private String name;
    private int page = 1;

    private CommonAdapter<HeiMingDanBean.DataListBean> adapter;
    /**
     * Mirrors what the adapter shows: heimingdan() swaps in the server's list, and a successful
     * delete removes from it before the adapter is refilled.
     */
    private List<HeiMingDanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();

        tvTitle.setText("黑名单");

        // The adapter must be attached before heimingdan(), whose success path writes into it.
        getAdapter();

        // Creating loginModel after getAdapter() works because rows only use it when a delete is
        // clicked.
        loginModel = new LoginModel();
        heimingdan();

        sef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                heimingdan();
            }
        });
    }

    private void getAdapter() {
        adapter = new CommonAdapter<HeiMingDanBean.DataListBean>(R.layout.heimigdan_adapter_item) {

            @Override
            public void convert(ViewHolder holder, HeiMingDanBean.DataListBean t, int position) {
                // The head image is center-cropped, circle-cropped and requested at 200 by 200
                // pixels.
                Glide.with(HeiMingDanActivty.this).load(t.getHeadImg())
                        .apply(new RequestOptions().centerCrop().transform(new CircleCrop()).override(200, 200))
                        .into((ImageView) holder.getView(R.id.iv_heimingdan_adapter_icon));
                holder.setText(R.id.tv_heimingdan_adapter_name, t.getNickName());
                holder.setText(R.id.tv_heimingdan_adapter_city, t.getCity());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The chosen user's id goes to GrildInfoActivity under the key "userId".
                        bundle.putString("userId", t.getUserId());
                        startActivity(GrildInfoActivity.class, bundle);
                    }
                });

                holder.setOnClickListener(R.id.tv_heimingdan_adapter_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addSubscriber(loginModel.deleteBlack(t.getUserId()), new BaseSubscriber<HttpResult>() {
                            @Override
                            protected void onSuccess(HttpResult httpResult) {
                                // list.remove(t) removes the first element equal to this row's
                                // bean. The adapter is then cleared and refilled from list rather
                                // than told about a single removal.
                                list.remove(t);
                                adapter.clearn().addAll(list).notifyDataSetChanged();
                            }

                            // A failed delete leaves the row and list unchanged.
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

    private void setAdapter(CommonAdapter adapter) {
        rcl.setLayoutManager(new LinearLayoutManager(this));
        // Every row, the last one included, gets a 1-unit bottom divider in R.color.bgcolor.
        rcl.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                }
                return decoration;
            }
        });
        rcl.setAdapter(adapter);

        this.adapter = adapter;
    }

    private void heimingdan() {
        addSubscriber(loginModel.blackList(), new BaseSubscriber<HttpResult<HeiMingDanBean>>() {
            @Override
            protected void onSuccess(HttpResult<HeiMingDanBean> httpResult) {
                // The spinner stops on both success and failure, so a pull-to-refresh never stays
                // spinning.
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }

                // A null or empty list shows the placeholder and hides the RecyclerView; the
                // adapter keeps its earlier rows, but they are not visible.
                if (httpResult.data.getDataList() != null && httpResult.data.getDataList().size() != 0) {
                    iv_zwsj.setVisibility(View.GONE);
                    rcl.setVisibility(View.VISIBLE);
                    // The field now refers to the server's list object, which the delete handler
                    // later shrinks.
                    list = httpResult.data.getDataList();
                    adapter.clearn().addAll(list).notifyDataSetChanged();
                } else {
                    iv_zwsj.setVisibility(View.VISIBLE);
                    rcl.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg) {
                if (sef.isRefreshing()) {
                    sef.setRefreshing(false);
                }

                iv_zwsj.setVisibility(View.VISIBLE);
                rcl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bound to the back button; closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_heimingdan;
    }
}
