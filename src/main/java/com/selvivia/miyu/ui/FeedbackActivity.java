/*
 * Contact form that sends a name, phone number, product and up to three photos as one complaint.
 * Each photo view passes its own slot index, 0 to 2, as the picker's request code.
 * onActivityResult uses that code to put the uploaded URL into the matching place in imgUrls and
 * its view. onSubmitFeedback joins the filled slots and posts them with the text fields and the
 * content() hook. JuBaoActivity overrides that hook.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.ImageUrlBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.ImageUpload;
import com.selvivia.miyu.utils.SpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contact the service: name, phone, product and up to three photos, sent as a complaint.
 */
public class FeedbackActivity extends BaseActivity {
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    EditText et_Name;
    EditText et_Phione;
    EditText et_Chanpin;
    /**
     * One URL per photo view, by index; an empty slot stays null, and re-picking a slot overwrites
     * its URL.
     */
    private final String[] imgUrls = new String[3];
    private LoginModel loginModel;

    @Override
    protected int createLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        super.initViews();
        loginModel = new LoginModel();
    }

    public void onViewClicked(View view) {
        // The request code is the slot index; any view other than iv_1 or iv_2 maps to slot 2.
        ImageUpload.pick(this, view == iv_1 ? 0 : view == iv_2 ? 1 : 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes above 2 are not photo slots, so they are ignored along with cancelled
        // picks.
        if (resultCode != RESULT_OK || data == null || requestCode > 2) {
            return;
        }
        // Copied into a final local so the asynchronous callback writes to the slot that was
        // picked.
        final int slot = requestCode;
        try {
            addSubscriber(loginModel.upload(ImageUpload.body(this, data.getData())), new BaseSubscriber<HttpResult<ImageUrlBean>>() {
                @Override
                protected void onSuccess(HttpResult<ImageUrlBean> result) {
                    imgUrls[slot] = result.data.imgUrl;
                    // Same order as the request-code mapping in onViewClicked.
                    ImageView[] slots = {iv_1, iv_2, iv_3};
                    Glide.with(FeedbackActivity.this).load(result.data.imgUrl).into(slots[slot]);
                }

                @Override
                protected void onFail(String message) {
                    showToast(message);
                }
            });
        } catch (IOException e) {
            showToast("图片读取失败");
        }
    }

    public void onSubmitFeedback(View view) {
        // Name and phone are both required; the product may be empty.
        if (et_Name.getText().toString().trim().isEmpty() || et_Phione.getText().toString().trim().isEmpty()) {
            showToast("请填写您的姓名和手机号");
            return;
        }
        List<String> urls = new ArrayList<>();
        // Null slots are skipped, so photos in slots 0 and 2 become "u0,u2" with no empty gap.
        for (String url : imgUrls) {
            if (url != null) {
                urls.add(url);
            }
        }
        // The user id comes from stored preferences; content() supplies the extra text, which is
        // empty unless a subclass overrides it.
        addSubscriber(loginModel.putimage(SpHelper.getId(this), et_Name.getText().toString().trim(), et_Phione.getText().toString().trim(),
                et_Chanpin.getText().toString().trim(), content(), TextUtils.join(",", urls)), new BaseSubscriber<HttpResult<ImageUrlBean>>() {
            @Override
            protected void onSuccess(HttpResult<ImageUrlBean> result) {
                showToast("提交成功，我们会尽快处理");
                finish();
            }

            @Override
            protected void onFail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * What the complaint says besides the product: nothing here; the report screen sends its reason.
     */
    protected String content() {
        return "";
    }
}
