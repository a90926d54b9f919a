/*
 * Binds WebViewActivity's progress bar, title text and web view from the source view, and connects
 * the back and refresh icons to backClick and refreshClick. The two icon views are held in fields
 * so unbind can remove their listeners after clearing the activity's view fields; the base binding
 * is released last, and a second unbind throws IllegalStateException.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    private View view2131296477;
    private View view2131296481;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Without an explicit source, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'progressBar'", ProgressBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // Clicks go to no-argument methods, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backClick'");
        view2131296477 = view;
        // Debounced, so a rapid double tap calls backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'refreshClick'");
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind fails at the check above.
        this.target = null;

        target.progressBar = null;
        target.titleTv = null;
        target.webView = null;

        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;

        super.unbind();
    }
}
