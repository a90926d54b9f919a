/*
 * Fills BaseDialog's hooks with a full-width, centred layout and no animation resource. It shows
 * an image decoded from base64 and, when OK is pressed, passes the trimmed typed text to the
 * registered callback, so setOnDialogDismiss must be called before the user can press OK.
 */
package com.selvivia.miyu.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.event.PicDialogDismiss;
import com.selvivia.miyu.widgets.BaseDialog;

/**
 * Shows the picture code the server sent (a base64 PNG) and hands on what the user typed.
 */
public class PictureDialog extends BaseDialog {
    private ImageView ivCode;
    private EditText etCode;
    private PicDialogDismiss picDialogDismiss;

    public PictureDialog(Context context) {
        super(context);
        // These lookups need the views of getLayoutId to be in place once super(context) returns.
        ivCode = findViewById(R.id.iv_picture_dialog_code);
        etCode = findViewById(R.id.et_picture_dialog_code);
        findViewById(R.id.tv_picture_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; a null picDialogDismiss here throws
                // NullPointerException.
                dismiss();
                picDialogDismiss.onInput(etCode.getText().toString().trim());
            }
        });
    }

    public void setData(String imgCode) {
        // Invalid base64 throws IllegalArgumentException; bytes that aren't an image make
        // decodeByteArray return null, which leaves the view with no image.
        byte[] png = Base64.decode(imgCode, Base64.DEFAULT);
        ivCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    public void setOnDialogDismiss(PicDialogDismiss picDialogDismiss) {
        this.picDialogDismiss = picDialogDismiss;
    }

    @Override
    protected WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picture_dialog;
    }

    @Override
    protected int getAnimResId() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
