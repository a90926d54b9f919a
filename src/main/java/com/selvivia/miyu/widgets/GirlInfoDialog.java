package com.selvivia.miyu.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvivia.miyu.R;

/**
 * Bottom sheet using the girlinfo_dialog layout, with three rows wired like a simple menu. Each
 * row dismisses the dialog. The tv_album and tv_camera rows then call clickAlbum or clickCamera on
 * the MenuListener, while tv_cancel just closes. The listener has to be set with setOnMenuListener
 * before either action row is tapped.
 */
public class GirlInfoDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvAlbum;
    private TextView tvCamera;
    private TextView tvCancel;
    private MenuListener listener;
    public GirlInfoDialog(Context context){
        super(context);
        init();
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
        // The layout must define views with ids tv_album, tv_camera and tv_cancel, because init
        // looks them up by those ids.
        return R.layout.girlinfo_dialog;
    }
    /**
     * Runs inside the constructor once the layout exists; this dialog is the click handler for all
     * three rows.
     */
    public void init() {
        tvAlbum = findViewById(R.id.tv_album);
        tvCamera = findViewById(R.id.tv_camera);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAlbum.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
       // Dispatches on view id, and every branch closes the dialog before anything else happens.
       if(v.getId()==R.id.tv_album){
            dismiss();
            listener.clickAlbum();
        }else if(v.getId()==R.id.tv_camera){
            dismiss();
            listener.clickCamera();
        }else if(v.getId()==R.id.tv_cancel){
            dismiss();
        }
    }

    public void setOnMenuListener(GirlInfoDialog.MenuListener listener){
        this.listener=listener;
    }
    /**
     * Receives no arguments, so callers learn only which of the two rows was chosen.
     */
    public interface MenuListener {
        void clickAlbum();
        void clickCamera();
    }
    @Override
    protected int getAnimResId(){
        return R.style.JXGooDialogStyle;
    }
    @Override
    protected int getGravity(){
        return Gravity.BOTTOM;
    }
}
