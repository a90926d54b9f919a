/*
 * Shows a vertical list of ProductEntity rows, each with an image, a name and a latest-application
 * time, and opens DetailsActivity for the product id of the tapped row. initData builds the row
 * adapter first. That step attaches the layout manager, divider decoration and adapter to the
 * bound RecyclerView, and only then is loadData called. recyclerView must already be bound through
 * BindView before initData runs, because setListAdapter uses it directly.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.entity.ProductEntity;
import com.selvivia.miyu.utils.UniversalItemDecoration;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    private CommonAdapter<ProductEntity> listadapter;
    private int page = 1;
    private int totalPage;
    private LoginModel loginModel;

    @Override
    public void initData() {
        super.initData();
        listAdapter();
        loginModel = new LoginModel();
        loadData();
    }

    /**
     * Sets a one-column layout and a decoration that leaves row 0 bare and gives every later row a
     * 1-unit bottom strip in color_ffffff. It then attaches the adapter and keeps it in
     * listadapter.
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Row 0 gets no Decoration object at all.
                if (position == 0) {
                    return null;
                }
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                }
                return decoration;
            }
        });
        recyclerView.setAdapter(adapter);
        listadapter = adapter;
    }

    private void loadData() {

    }

    public void listAdapter() {
        // Rows use item_jilu_centerlist. convert runs for each bound position, including recycled
        // row views, so it must set every field and the click listener again each time.
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_jilu_centerlist) {

            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                Glide.with(MyOrderActivity.this).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.img_logo));
                holder.setText(R.id.tv_name, dataBean.name);
                // The time follows a fixed label prefix, so a null time prints as the text null.
                holder.setText(R.id.tv_time, "最近申请时间：" + dataBean.time);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyOrderActivity.this, DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // Only the product id is passed on, stored under the key id.
                        bundle.putInt("id", dataBean.productId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        setListAdapter(listadapter);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_order_layout;
    }
}
