/*
 * Centered prompt dialog with a title, a message and left and right buttons. All setters return
 * this, so callers can configure it in one chain before show(). Either button dismisses the dialog
 * first and then calls the matching OnClickListener method if a listener was set. No window
 * animation is applied, because getAnimResId returns 0.
 */
package com.selvivia.miyu.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvivia.miyu.R;

/**
 * 提示弹窗
 */
public class TextHintDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContet;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    /**
     * Optional; both button branches check it for null, so a dialog with no listener simply closes
     * on either button.
     */
    private TextHintDialog.OnClickListener onClickListener;

    public TextHintDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Only the two buttons receive clicks; the title and content views are display-only.
     */
    private void init() {
        tvTitle = findViewById(R.id.tv_title);
        tvContet = findViewById(R.id.tv_contet);
        tvLeftBtn = findViewById(R.id.tv_leftBtn);
        tvRightBtn = findViewById(R.id.tv_rightBtn);
        tvLeftBtn.setOnClickListener(this);
        tvRightBtn.setOnClickListener(this);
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

    public TextHintDialog setTitleText(String titleText) {
        tvTitle.setText(titleText);
        return this;
    }

    public TextHintDialog setTitleTextColor(int titleTextcolor) {
        tvTitle.setTextColor(titleTextcolor);
        return this;
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp).
     */
    public TextHintDialog setTitleTextSize(float titleTextSize) {
        tvTitle.setTextSize(titleTextSize);
        return this;
    }
    /**
     * Hides the title with GONE; showTitleText shows it again.
     */
    public TextHintDialog hideTitleText() {
        tvTitle.setVisibility(View.GONE);
        return this;
    }
    public TextHintDialog showTitleText(){
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TextHintDialog setContentText(String contetText) {
        tvContet.setText(contetText);
        return this;
    }

    /**
     * The value goes straight to setTextColor(int), so it must be a resolved ARGB color; a color
     * resource id has to be resolved first.
     */
    public TextHintDialog setContentTextColor(int colorID) {
        tvContet.setTextColor(colorID);
        return this;
    }

    public TextHintDialog setContentTextSize(float textSize) {
        tvContet.setTextSize(textSize);
        return this;
    }

    public TextHintDialog setLeftBtnText(String leftBtnText) {
        tvLeftBtn.setText(leftBtnText);
        return this;
    }
    /**
     * Hides two views at once. showTitleText can restore the title, but nothing in this class
     * makes the left button visible again.
     */
    public TextHintDialog hideLeftBtnAndTitle(){
        tvLeftBtn.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        return this;
    }

    public TextHintDialog setLeftBtnTextColor(int leftBtnColor) {
        tvLeftBtn.setTextColor(leftBtnColor);
        return this;
    }

    public TextHintDialog setLeftBtnTextSize(float leftBtnTextSize) {
        tvLeftBtn.setTextSize(leftBtnTextSize);
        return this;
    }

    public TextHintDialog setRightBtnText(String rightBtnText) {
        tvRightBtn.setText(rightBtnText);
        return this;
    }

    public TextHintDialog setRightBtnTextColor(int rightBtnColor) {
        tvRightBtn.setTextColor(rightBtnColor);
        return this;
    }

    public TextHintDialog setRightBtnTextSize(float rightBtnTextSize) {
        tvRightBtn.setTextSize(rightBtnTextSize);
        return this;
    }

    public TextHintDialog setOnClickListener(TextHintDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking which button was hit, so any click on either button always
        // closes the dialog.
        dismiss();
        if(v.getId()==R.id.tv_leftBtn){
            if (onClickListener != null)
                onClickListener.leftBtnClick();
        }else if(v.getId()==R.id.tv_rightBtn){
            if (onClickListener != null)
                onClickListener.rightBtnClick();
        }
    }

    public interface OnClickListener {
        void leftBtnClick();
        void rightBtnClick();
    }

    @Override
    protected int getLayoutId(){
        return R.layout.jxgoo_hind_dialog;
    }
    @Override
    protected int getAnimResId(){
        // Returning 0 makes BaseDialog skip setWindowAnimations, so this dialog appears without a
        // custom animation.
        return 0;
    }
    @Override
    protected int getGravity(){
        // Centered, unlike the package's bottom-sheet dialogs; combined with MATCH_PARENT width it
        // spans the screen horizontally.
        return Gravity.CENTER;
    }
}
