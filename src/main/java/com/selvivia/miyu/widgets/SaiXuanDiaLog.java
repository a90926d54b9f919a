/*
 * Bottom-sheet picker that lists strings in a RecyclerView and returns the tapped one. The
 * constructor builds the adapter and attaches it with a separator decoration. setDetailsBean then
 * fills the title and rows and remembers which value to highlight and an int type tag. A row tap
 * sends the tapped string and that tag to CallJudjet and dismisses. setCallJudje must be called
 * before any row is tapped, since the row handler calls the callback directly.
 */
package com.selvivia.miyu.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.utils.UniversalItemDecoration;

import java.util.List;

public class SaiXuanDiaLog extends BaseDialog {
    private TextView tv_quxia,tv_title;
    CallJudjet mCallJudje;
    private RecyclerView rcl;
    private CommonAdapter<String> adapter;
    /**
     * Caller-supplied tag echoed back in chooseJudje, so one dialog instance can serve several
     * filter fields.
     */
    private int type;
    /**
     * Current selection to highlight. It starts as an empty string because convert calls
     * value.equals(t); a null value passed to setDetailsBean makes that call throw when rows bind.
     */
    private String value="";
    private String name="";

    public SaiXuanDiaLog(Context context) {
        super(context);
        init();
    }

    private void init() {
        tv_quxia=findViewById(R.id.tv_saixuan_dialog_quxiao);
        tv_title=findViewById(R.id.tv_saixuan_dialog_title);
        rcl=findViewById(R.id.rcl_saixuan_dialog);
        // Builds the adapter and installs it on rcl, so rcl must already be looked up at this
        // point.
        getAdapter();
        tv_quxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void  setCallJudje(CallJudjet judjet){
        mCallJudje=judjet;
    }

    /**
     * Inside the decoration, adapter refers to this parameter rather than the field. Both branches
     * set the same bottom value of 10 in bgcolor, so every row, including the last, gets the same
     * gap.
     */
    private void setAdapter(CommonAdapter adapter) {
        rcl.setLayoutManager(new LinearLayoutManager(mContext));
        rcl.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {//设置最下的间隔
                    decoration.bottom = 10;
                    decoration.decorationColor = SaiXuanDiaLog.this.mContext.getResources().getColor(R.color.bgcolor);
                } else {
                    decoration.bottom = 10;
                    decoration.decorationColor = SaiXuanDiaLog.this.mContext.getResources().getColor(R.color.bgcolor);
                }
                return decoration;
            }
        });
        rcl.setAdapter(adapter);
        // Stores the same instance getAdapter already assigned, keeping the field and the
        // RecyclerView in sync.
        this.adapter = adapter;
    }


    private void getAdapter() {
        adapter=new CommonAdapter<String>(R.layout.saixuan_dialog_apater_item) {
            @Override
            public void convert(ViewHolder holder, final String t, int i) {
                // Highlights the row whose text equals value. For example, with value "B" and
                // items ["A","B"], only "B" gets main_color and "A" gets color_666666.
                if(value.equals(t)){
                    holder.setTextColor(R.id.tv_saixuan_dialog_adapter,SaiXuanDiaLog.this.mContext.getResources().getColor(R.color.main_color));
                }else
                {
                    holder.setTextColor(R.id.tv_saixuan_dialog_adapter,SaiXuanDiaLog.this.mContext.getResources().getColor(R.color.color_666666));
                }
                holder.setText(R.id.tv_saixuan_dialog_adapter,t);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped text t, not the previous value, along with the type
                        // given to setDetailsBean.
                        mCallJudje.chooseJudje(t,type);
                        dismiss();
                    }
                });
            }
        };
        setAdapter(adapter);

    }

    /**
     * 返回和设置窗体大小
     * @return
     */
    @Override
    protected WindowManager.LayoutParams getLayoutParams(){
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }
    @Override
    protected int getLayoutId(){
        return R.layout.saixuan_dialog;
    }
    @Override
    protected int getAnimResId(){
        return R.style.JXGooDialogStyle;
    }
    @Override
    protected int getGravity(){
        return Gravity.BOTTOM;
    }

    /**
     * Safe to call repeatedly on one instance: each call replaces title, highlight and type, and
     * swaps the whole list.
     */
    public void setDetailsBean( List<String> bean,String name,String value,int type) {
            this.value=value;
            this.type=type;
            this.name=name;
            tv_title.setText(name);
            // Clears the old rows before adding the new ones, so lists do not accumulate.
            // notifyDataSetChanged then rebinds every row, so the highlight reflects the new
            // value.
            adapter.clearn();
            adapter.addAll(bean).notifyDataSetChanged();
    }

    public interface CallJudjet {
        public void chooseJudje(String isSelect, int type);
    }


}
