/*
 * Template for the app's dialogs. Every constructor stores the context and calls onCreate, which
 * inflates the subclass's layout and configures the window from four abstract hooks: layout id,
 * gravity, animation style and layout params. Because the hooks run inside the super constructor,
 * subclasses get them called before their own fields are initialized. Subclasses must therefore
 * look up views only after super(...) returns, as their init methods do.
 */
package com.selvivia.miyu.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;
    public BaseDialog(Context context){
        super(context);
        mContext = context;
        onCreate();
    }
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        onCreate();
    }
    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        onCreate();

    }
    private void onCreate() {
        // Inflated with a null parent, so the window's size comes from getLayoutParams rather than
        // the layout root.
        setContentView(LayoutInflater.from(mContext).inflate(getLayoutId(), null));
        // Runs after setContentView so findViewById can search the inflated window.
        delLine();
        Window window = this.getWindow();
        window.setGravity(getGravity());
        // A hook result of 0 means no window animation; TextHintDialog uses this.
        if (getAnimResId() != 0) {
            window.setWindowAnimations(getAnimResId());
        }
        WindowManager.LayoutParams layoutParams = getLayoutParams();
        window.setAttributes(layoutParams);
        // Replaces the theme's window background with a bitmap-less drawable, so the framed
        // default background is not drawn behind the layout.
        Drawable backgroundDraw = new BitmapDrawable();
        window.setBackgroundDrawable(backgroundDraw);
    }
    /**
     * 去掉标题栏分割线
     */
    private void delLine(){
        // If the divider id or view is not found, divider is null and the call throws. The catch
        // only logs it, so dialog setup continues.
        try {
            int dividerID = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View  divider = findViewById(dividerID);
            divider.setBackgroundColor(Color.TRANSPARENT);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 返回和设置窗体大小
     * @return
     */
    protected abstract WindowManager.LayoutParams getLayoutParams();

    /**
     * 返回该Dialog使用的布局文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 动画样式
     * @return
     */
    protected abstract int getAnimResId();

    /**
     * 获取方位
     * @return
     */
    protected abstract int getGravity();

}
