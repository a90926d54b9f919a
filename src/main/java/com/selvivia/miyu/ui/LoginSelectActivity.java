/*
 * Entry screen that routes each of three tapped text views to another activity. One handler,
 * dispatched on the view id, serves all three taps.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

public class LoginSelectActivity extends BaseActivity{
    @Override
    protected int createLayout() {
        return R.layout.activity_loginselect;
    }

    @OnClick({R.id.tv_loginselect_activity_login, R.id.tv_loginselect_activity_register, R.id.tv_loginselect_activity_xgg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_loginselect_activity_login:
                // The view with the login id opens RegisterActivity, and the view with the
                // register id opens LoginActivity.
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_loginselect_activity_register:
                    startActivity(LoginActivity.class);
                break;
            case R.id.tv_loginselect_activity_xgg:
                // The third option opens SexSelectActivity, with a string extra "type" set to "1"
                // so the target can tell how it was reached.
                Intent in=new Intent(this,SexSelectActivity.class);
                in.putExtra("type","1");
                startActivity(in);
                break;
        }
    }
}
