/*
 * Bottom-sheet picker with five choice rows and a cancel row. Tapping a choice dismisses the
 * dialog and passes that row's current label text to MenuListener.clickCamera, so the label shown
 * is the value the listener receives. Cancel only dismisses. clickAlbum is declared on the
 * interface, but onClick here routes every choice, including tv_album, to clickCamera. A listener
 * must be set before any choice row is tapped.
 */
package com.selvivia.miyu.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvivia.miyu.R;

public class JuBaoYuanYDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvAlbum;
    private TextView tvCamera;
    private TextView tvCamera1;
    private TextView tvCamera2;
    private TextView tvCamera3;
    private TextView tvCancel;
    private MenuListener listener;
    public JuBaoYuanYDialog(Context context){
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
        return R.layout.jubaoyauny_dialog;
    }
    /**
     * Needs all six ids in jubaoyauny_dialog; each view gets this dialog as its click listener.
     */
    public void init() {
        tvAlbum = findViewById(R.id.tv_album);
        tvCamera = findViewById(R.id.tv_camera);
        tvCamera1 = findViewById(R.id.tv_camera1);
        tvCamera2 = findViewById(R.id.tv_camera2);
        tvCamera3 = findViewById(R.id.tv_camera3);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAlbum.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        tvCamera1.setOnClickListener(this);
        tvCamera2.setOnClickListener(this);
        tvCamera3.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
       // Each branch reads the tapped row's text at click time. If the label in the layout
       // changes, the string sent to clickCamera changes with it.
       if(v.getId()==R.id.tv_album){
            dismiss();
            listener.clickCamera(tvAlbum.getText().toString());
        }else if(v.getId()==R.id.tv_camera){
            dismiss();
            listener.clickCamera(tvCamera.getText().toString());
        }else if(v.getId()==R.id.tv_camera1){
            dismiss();
            listener.clickCamera(tvCamera1.getText().toString());
        }else if(v.getId()==R.id.tv_camera2){
            dismiss();
            listener.clickCamera(tvCamera2.getText().toString());
        }else if(v.getId()==R.id.tv_camera3){
            dismiss();
            listener.clickCamera(tvCamera3.getText().toString());
        }else if(v.getId()==R.id.tv_cancel){
            // Cancel closes without calling the listener.
            dismiss();
        }
    }

    public void setOnMenuListener(MenuListener listener){
        this.listener=listener;
    }
    /**
     * clickCamera's argument is the tapped row's visible text; nothing in this class calls
     * clickAlbum.
     */
    public interface MenuListener {
        void clickAlbum();
        void clickCamera(String type);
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
