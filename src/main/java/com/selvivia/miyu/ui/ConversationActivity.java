package com.selvivia.miyu.ui;

import android.widget.TextView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

/**
 * The chat with one user, opened by the chat SDK's conversation intent; its title is the user's
 * nickname.
 */
public class ConversationActivity extends BaseActivity {
    TextView tvTitle;

    @Override
    protected int createLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText(getIntent().getData().getQueryParameter("title"));
    }

    public void onViewClicked() {
        finish();
    }
}
