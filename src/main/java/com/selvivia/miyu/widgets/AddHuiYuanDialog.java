/*
 * Full-width dialog anchored to the bottom of the screen. It shows a swipeable horizontal banner
 * of five images and three option tiles, then reports the chosen option code through a callback.
 * BaseDialog's constructor has already inflated the layout by the time init runs, so init can look
 * up views and wire every click handler. Each tile click stores its code in paytype and swaps tile
 * backgrounds. The confirm button hands the stored code to CallJudjet and closes the dialog.
 * setCallJudje must be called before confirm is tapped, because that handler calls mCallJudje
 * directly.
 */
package com.selvivia.miyu.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvivia.miyu.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddHuiYuanDialog extends BaseDialog {
    private Banner banner;
    CallJudjet mCallJudje;
    private LinearLayout ll_yue,ll_ji,ll_nian;
    private ImageView iv_close;
    private TextView tv_kt;
    /**
     * Starts at "2", the same code the first tile sets, so confirming without touching any tile
     * reports "2".
     */
    private String paytype="2";
    public AddHuiYuanDialog(Context context) {
        super(context);
        // Runs after super(context) has inflated R.layout.addhuiyuan_dialog, so the findViewById
        // lookups below can resolve.
        init();
    }
    private void init() {
        banner=findViewById(R.id.banner_addhuiyuan_dialog_banner);
        ll_yue=findViewById(R.id.ll_addhuiyuan_dialog_yue);
        ll_ji=findViewById(R.id.ll_addhuiyuan_dialog_ji);
        ll_nian=findViewById(R.id.ll_addhuiyuan_dialog_nian);
        iv_close=findViewById(R.id.iv_addhuiyuan_dialog_close);
        tv_kt=findViewById(R.id.tv_addhuiyuan_dialog_kt);
        // The close icon only dismisses and never notifies mCallJudje.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes run "2", "3", "4" for the three tiles in layout order; each handler marks
                // its own tile with the selected background and resets the other two.
                paytype="2";
                ll_yue.setBackgroundResource(R.mipmap.vipdiabgyes);
                ll_ji.setBackgroundResource(R.mipmap.vipdiabgno);
                ll_nian.setBackgroundResource(R.mipmap.vipdiabgno);
            }
        });
        ll_ji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytype="3";
                ll_yue.setBackgroundResource(R.mipmap.vipdiabgno);
                ll_ji.setBackgroundResource(R.mipmap.vipdiabgyes);
                ll_nian.setBackgroundResource(R.mipmap.vipdiabgno);
            }
        });
        ll_nian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytype="4";
                ll_yue.setBackgroundResource(R.mipmap.vipdiabgno);
                ll_ji.setBackgroundResource(R.mipmap.vipdiabgno);
                ll_nian.setBackgroundResource(R.mipmap.vipdiabgyes);
            }
        });


        // Banner slides are drawable resource ids. List order is slide order, and ImageAdapter
        // hands each id to Glide.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.cksmzdia);
        data.add(R.mipmap.gjsxdia);
        data.add(R.mipmap.kgwdia);
        data.add(R.mipmap.wxcldia);
        data.add(R.mipmap.xhdia);
        // Horizontal paging with swipe input enabled, so the user can flip through the five slides
        // by hand.
        banner.setAdapter(new ImageAdapter(data))
                .setOrientation(Banner.HORIZONTAL)
                .setUserInputEnabled(true);
        tv_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whichever code the last tile tap stored (or the default "2"), then closes
                // the dialog.
                mCallJudje.chooseJudje(paytype);
                dismiss();
            }
        });
    }
    public void setCallJudje(CallJudjet callJudje) {
        mCallJudje = callJudje;
    }

    /**
     * 返回和设置窗体大小
     * @return
     */
    @Override
    protected WindowManager.LayoutParams getLayoutParams(){
        // Edits the window's current attribute object in place. BaseDialog.onCreate calls this
        // during the super constructor, before this class's field initializers run, so it must not
        // read instance fields.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }
    @Override
    protected int getLayoutId(){
        return R.layout.addhuiyuan_dialog;
    }
    @Override
    protected int getAnimResId(){
        return R.style.JXGooDialogStyle;
    }
    @Override
    protected int getGravity(){
        // Bottom gravity with the JXGooDialogStyle animation matches the other bottom-sheet
        // dialogs in this package.
        return Gravity.BOTTOM;
    }

    /**
     * Receives the paytype string ("2", "3" or "4") when the confirm button is tapped.
     */
    public interface CallJudjet {
        public void chooseJudje(String typeQP);
    }


    /**
     * Inner (non-static) class so onBindView can reach the enclosing dialog's mContext for Glide.
     */
    public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.BannerViewHolder> {
        private int size;

        public ImageAdapter(List<Integer> datas) {
            super(datas);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
            // The Integer item is a drawable resource id, and Glide loads it straight into the
            // page's ImageView.
            Glide.with(AddHuiYuanDialog.this.mContext)
                    .load(data)
                    .into(holder.imageView);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
