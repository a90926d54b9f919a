/*
 * Report screen that reuses the feedback form. On opening it shows a JuBaoYuanYDialog, and the
 * chosen item becomes the report reason. The reason is written into the product field and returned
 * from content(), so the parent submission sends it. Submission is blocked until a reason has been
 * chosen.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import com.selvivia.miyu.widgets.JuBaoYuanYDialog;

/**
 * The report screen: the feedback form, with the reason picked from JuBaoYuanYDialog sent as the
 * complaint's content.
 */
public class JuBaoActivity extends FeedbackActivity {
    /**
     * Stays empty until the dialog reports a choice, and submission checks for exactly that.
     */
    private String reason = "";

    @Override
    public void initViews() {
        super.initViews();
        JuBaoYuanYDialog dialog = new JuBaoYuanYDialog(this);
        // Of the dialog's callbacks, only clickCamera carries the chosen reason; clickAlbum does
        // nothing here.
        dialog.setOnMenuListener(new JuBaoYuanYDialog.MenuListener() {
            @Override
            public void clickAlbum() {
            }

            @Override
            public void clickCamera(String type) {
                reason = type;
                // The product field shows the reason behind a fixed prefix, and the parent sends
                // that field as the product.
                et_Chanpin.setText("举报：" + type);
            }
        });
        dialog.show();
    }

    @Override
    protected String content() {
        return reason;
    }

    @Override
    public void onSubmitFeedback(View view) {
        if (reason.isEmpty()) {
            showToast("请选择举报原因");
            return;
        }
        super.onSubmitFeedback(view);
    }
}
