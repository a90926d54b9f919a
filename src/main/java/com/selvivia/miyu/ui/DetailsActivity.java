/*
 * Shows a product's details screen. initData reads an "id" extra and, only when extras are
 * present, sets up the conditions list with a one-line text adapter. onCreate binds the annotated
 * views and click handlers with ButterKnife. onViewClicked finishes the activity from the back
 * view and, once productEntity is set, opens WebViewActivity with that product's url and name.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.entity.ProductEntity;
import com.selvivia.miyu.utils.UniversalItemDecoration;

import java.util.Arrays;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.iv_details_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_details_name)
    TextView tvDetailsName;
    @BindView(R.id.tv_details_moneydz)
    TextView tv_Moneydz;
    @BindView(R.id.tv_details_adver)
    TextView tv_adver;
    @BindView(R.id.tv_details_lilv)
    TextView tv_lilv;
    @BindView(R.id.tv_details_lilvtype)
    TextView tv_lilvtype;
    @BindView(R.id.tv_details_name1)
    TextView tv_name1;
    @BindView(R.id.tv_details_adver_adver)
    TextView tv_adver_adver;
    @BindView(R.id.tv_details_liucheng)
    TextView tvliucheng;
    @BindView(R.id.tv_details_time)
    TextView tv_time;
    @BindView(R.id.rcl_tiaojian)
    RecyclerView rcl_tiaojian;
    @BindView(R.id.tv_details_money)
    TextView tv_money;
    @BindView(R.id.tv_details_kuaishudaikuan)
    TextView tvDetailsKuaishudaikuan;

    private LoginModel loginModel;
    private int id;
    /**
     * Null until initData finds intent extras; the conditions list is filled through this adapter.
     */
    private CommonAdapter<String> remenadapter;
    private ProductEntity productEntity;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras, id stays 0 and no adapter or decoration is attached to rcl_tiaojian.
        if (bundle != null) {
            id = bundle.getInt("id");
            loginModel = new LoginModel();
            remenAdapter();
        }

    }

    public void remenAdapter() {
        remenadapter = new CommonAdapter<String>(R.layout.item_details) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                // Each item is one String shown as plain text in tv_details_adapter_name.
                holder.setText(R.id.tv_details_adapter_name,s);
            }
        };
        setReMenAdapter(remenadapter);

    }

    /**
     * Gives rcl_tiaojian a vertical LinearLayoutManager, the spacing decoration and the adapter,
     * and keeps the adapter in remenadapter.
     */
    public void setReMenAdapter(CommonAdapter<String> adapter) {
        rcl_tiaojian.setLayoutManager(new LinearLayoutManager(this));
        rcl_tiaojian.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Position 0 gets no decoration; getItemCount is read on every call, so the
                // last-item rule follows the current list size.
                if (position == 0) return null;
                ColorDecoration decoration = new ColorDecoration();
                // With four items, positions 1 and 2 get bottom 1 and position 3 gets bottom 11,
                // all in color_ffffff.
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 11;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                }
                return decoration;
            }
        });
        rcl_tiaojian.setAdapter(adapter);
        this.remenadapter = adapter;
    }



    private void updateData(ProductEntity info) {
        productEntity = info;
        if (null != info.applicationConditions && !info.applicationConditions.isEmpty()){
            String[] conditions = info.applicationConditions.split("\\r\\n");
            remenadapter.addAll(Arrays.asList(conditions)).notifyDataSetChanged();
            Log.e("tag",conditions[0]+"");
        }
        Glide.with(this).load(info.imgUrl).into(iv_icon);
        tv_name1.setText(info.name);
        if (null != info.labelList && info.labelList.size() != 0){
            tv_Moneydz.setText(info.labelList.get(0));
        }
        tv_adver.setText(info.adver);
        tv_lilv.setText(info.rateMin+"% ");
        tv_lilvtype.setText(info.rateType==1?"日利率":"月利率");
        tv_adver_adver.setText(info.adver);
        tvliucheng.setText(info.applicationProcess);
        tv_time.setText(info.loanTime+"分钟");
        tv_money.setText(info.moneyMax+"元");

    }

    @OnClick({R.id.back, R.id.tv_details_kuaishudaikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_details_kuaishudaikuan:
                // Returns without opening a page while productEntity holds no product.
                if (productEntity == null) return;
                Bundle bundle = new Bundle();
                // WebViewActivity receives the page url under "url" and the product name under
                // "title".
                bundle.putString("url", productEntity.url);
                bundle.putString("title", productEntity.name);
                startActivity(WebViewActivity.class, bundle);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this class to the activity's
        // content view once super.onCreate has returned.
        ButterKnife.bind(this);

    }

    private void loadData(int id) {}

    @Override
    protected int createLayout() {
        return R.layout.details_activity;
    }
}
