/*
 * Publishes a post made of text and up to four photos, each uploaded to the server as soon as it
 * is picked. The add button starts the picker with PICK_IMAGE. onActivityResult uploads the chosen
 * file through LoginModel. A successful upload records the returned URL in imgUrls and reveals the
 * next image slot. publish sends the text with the comma-joined URLs and ends the screen on
 * success, so imgUrls is the state both paths share.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a dynamic: its text and up to four photos, uploaded as they are picked.
 */
public class FaBuActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;
    /**
     * Photo URLs in upload order; its size is also the index of the next free slot.
     */
    private final List<String> imgUrls = new ArrayList<>();
    private EditText etContent;
    /**
     * Exactly four views, so slots.length is the photo limit that both the add check and the toast
     * text use.
     */
    private ImageView[] slots;
    private LoginModel loginModel;

    @Override
    protected int createLayout() {
        return R.layout.activity_fabu;
    }

    @Override
    public void initViews() {
        super.initViews();
        loginModel = new LoginModel();
        etContent = findViewById(R.id.et_fabu_activity_content);
        slots = new ImageView[]{findViewById(R.id.iv_fabu_activity_image1), findViewById(R.id.iv_fabu_activity_image2),
                findViewById(R.id.iv_fabu_activity_image3), findViewById(R.id.iv_fabu_activity_image4)};
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_fabu_activity_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finished uploads are counted here, so the fifth pick is refused once four
                // URLs are stored.
                if (imgUrls.size() < slots.length) {
                    ImageUpload.pick(FaBuActivity.this, PICK_IMAGE);
                } else {
                    showToast("最多选择" + slots.length + "张图片");
                }
            }
        });
        findViewById(R.id.tv_fabu_activity_fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and results with no data are ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // ImageUpload.body reads the picked file into a request body and can throw IOException
            // before any network call is made.
            addSubscriber(loginModel.upload(ImageUpload.body(this, data.getData())), new BaseSubscriber<HttpResult<ImageUrlBean>>() {
                @Override
                protected void onSuccess(HttpResult<ImageUrlBean> result) {
                    // The slot is taken before the URL is added, so with two stored URLs the new
                    // photo goes into the third view (index 2).
                    ImageView slot = slots[imgUrls.size()];
                    imgUrls.add(result.data.imgUrl);
                    slot.setVisibility(View.VISIBLE);
                    Glide.with(FaBuActivity.this).load(result.data.imgUrl).into(slot);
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

    private void publish() {
        String content = etContent.getText().toString().trim();
        // A post needs text or at least one photo; whitespace-only text counts as empty because of
        // the trim.
        if (content.isEmpty() && imgUrls.isEmpty()) {
            showToast("请输入动态内容");
            return;
        }
        // Photos go as one comma-joined string, e.g. "u1,u2"; with no photos the string is empty.
        addSubscriber(loginModel.insertDynamic(content, TextUtils.join(",", imgUrls)), new BaseSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult result) {
                showToast("发布成功");
                // RESULT_OK tells the caller that a post was created, so it can refresh.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFail(String message) {
                showToast(message);
            }
        });
    }
}
