/*
 * Shows a product list with a title, amount, icon, rate and loan term on each row, and opens
 * DetailsActivity for the tapped product. initData reads the intent extras and sets the title. It
 * then builds the adapter, which attaches the layout, divider and adapter to the RecyclerView, and
 * finally calls loadData. All of this happens only when the intent carries extras; without them,
 * the list gets no adapter.
 */
package com.selvivia.miyu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity {
    private int type;
    private int id;
    private String image;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    private int listType;
    @BindView(R.id.tv_title)
    TextView titleTv;
    private CommonAdapter<ProductEntity> listadapter;
    private int page = 1;
    private LoginModel loginModel;
    List<ProductEntity> dbList = new ArrayList<>();
    private int bannerId = 0;

    private String url;

    @Override
    public void initData() {
        super.initData();
        // Bundle.getInt yields 0 for a missing key, so an absent type, id, listType or bannerId
        // arrives as 0, while image, url and title arrive as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            id = bundle.getInt("id");
            image = bundle.getString("img");
            listType = bundle.getInt("listType");
            bannerId = bundle.getInt("bannerId");
            url = bundle.getString("url");
            String title = bundle.getString("title");
            // A null or empty title keeps whatever text the layout gives tv_title.
            if (title != null) {
                if (!title.isEmpty()) {
                    titleTv.setText(title);
                }
            }
            listAdapter();
            loginModel = new LoginModel();
            loadData();
        }

    }

    /**
     * Sets a one-column layout and a decoration with nothing on row 0 and a 1-unit bottom strip in
     * color_ffffff on every later row. It then attaches the adapter, which is kept in listadapter.
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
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

    @Override
    protected int createLayout() {
        return R.layout.activity_product_home;
    }

    public void listAdapter() {
        listadapter = new CommonAdapter<ProductEntity>(R.layout.item_list_centerlist) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_centerlistitemlistadapter_name, dataBean.name);
                // moneyMax is shown as plain number text with no formatting.
                holder.setText(R.id.tv_centerlistitemlistadapter_money, String.valueOf(dataBean.moneyMax));
                Glide.with(ProductListActivity.this).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_centerlistitemlistadapter_icon));
                String dayMin;
                String dayMax;
                // Terms above 30 days are shown in whole months by integer division, so 45 becomes
                // 1月 and 90 becomes 3月. Terms of 30 or less stay in days, so 30 becomes 30天.
                if (dataBean.dayMin > 30) {
                    dayMin = dataBean.dayMin / 30 + "月";
                } else {
                    dayMin = dataBean.dayMin + "天";
                }
                if (dataBean.dayMax > 30) {
                    dayMax = dataBean.dayMax / 30 + "月";
                } else {
                    dayMax = dataBean.dayMax + "天";
                }
                // rateType 1 picks the daily-rate label and any other value picks the monthly one.
                // Only rateMin is shown, followed by a percent sign.
                holder.setText(R.id.tv_centerlistitemlistadapter_lilv, (dataBean.rateType == 1 ? "参考日利率：" : "参考月利率：") + dataBean.rateMin + "%");
                // Only the longest term, dayMax, is displayed.
                holder.setText(R.id.tv_centerlistitemlistadapter_qixian, "借款期限：" + dayMax);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ProductListActivity.this, DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBean.productId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        setListAdapter(listadapter);
    }
}
