package com.selvivia.miyu.ui;

import android.view.View;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

/**
 * The joining screen for a user who has not paid the joining fee (regMoney "0"): it pays plan
 * "1" and, once paid, opens sign-in, which stores the user as the server now holds them.
 */
public class AddMiYuActivity extends BaseActivity {
    private LoginModel loginModel;

    @Override
    protected int createLayout() {
        return R.layout.activity_addmiyu;
    }

    @Override
    public void initViews() {
        super.initViews();
        loginModel = new LoginModel();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_addmiyu_activity_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddVipActivity.pay(AddMiYuActivity.this, loginModel, "1", new Runnable() {
                    @Override
                    public void run() {
                        showToast("支付成功，请重新登录");
                        startActivity(RegisterActivity.class);
                        finish();
                    }
                });
            }
        });
    }
}
