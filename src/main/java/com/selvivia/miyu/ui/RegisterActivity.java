/*
 * Lets a user sign in with phone and password, using a checkbox that toggles whether the password
 * is readable, plus links to go back, to LoginActivity and to WritePasswordActivity. The sign-in
 * button shows a loading state and sends the credentials through LoginModel.loginByPhone. On
 * success it saves the returned user, picks the next screen from the user's sex and regMoney,
 * closes itself and connects to RongIM with the returned token. loginModel is created in initData,
 * so clicks depend on initData having run.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.SpHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_register_phione)
    EditText et_Phone;
    @BindView(R.id.et_register_password)
    EditText et_Password;
    @BindView(R.id.iv_register_password)
    CheckBox cb_password;

    LoginModel loginModel;

    @Override
    public void initData() {
        super.initData();
        loginModel = new LoginModel();
        // Checked shows the password as plain text; unchecked masks it again.
        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //否则隐藏密码
                    et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });

    }

    /**
     * One handler serves all four clickable views and dispatches on the clicked id.
     */
    @OnClick({R.id.tv_register_back, R.id.tv_register_login, R.id.tv_register_toregister, R.id.tv_register_backpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_back:
                finish();
                break;
            case R.id.tv_register_login:
                // Both outcomes of the request call hideBaseLoading: on success before navigating,
                // and on failure after the toast.
                showBaseLoading("");
                // Phone and password are sent exactly as typed, with no trimming or emptiness
                // check here.
                addSubscriber(loginModel.loginByPhone(
                        et_Phone.getText().toString(),
                        et_Password.getText().toString(),
                        1, ""), new BaseSubscriber<HttpResult<UserInfoEntity>>() {
                    @Override
                    protected void onSuccess(HttpResult<UserInfoEntity> result) {
                        hideBaseLoading();
                        // User info is stored before any next screen is started.
                        SpHelper.saveUserInfo(RegisterActivity.this, result.data, "");
                        // sex 0 sends the user to SexSelectActivity with type "1". Otherwise,
                        // regMoney equal to the string "0" leads to AddMiYuActivity and any other
                        // value leads to HomeActivity; for example, sex 1 with regMoney "0" opens
                        // AddMiYuActivity.
                        if (result.data.sex==0){
                            Intent intent = new Intent(RegisterActivity.this, SexSelectActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }else {
                            if (result.data.regMoney.equals("0")){
                                startActivity(AddMiYuActivity.class);
                            }else {
                                startActivity(HomeActivity.class);
                            }
                        }
                        // The activity finishes before the RongIM connection starts, so the
                        // connect callbacks only log and never touch this screen's views.
                        finish();
                        // Each connect outcome is only logged under the tag tag; none of them
                        // changes navigation or stored data.
                        RongIM.connect(result.data.RONGToken, new RongIMClient.ConnectCallbackEx() {
                            @Override
                            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                Log.e("tag", "11111111111111111111111" + databaseOpenStatus);
                            }

                            @Override
                            public void onTokenIncorrect() {
                                Log.e("tag", "22222222222222");
                            }

                            @Override
                            public void onSuccess(String s) {
                                Log.e("tag", "333333333333" + s);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("tag", "444444444444" + errorCode.toString());
                            }
                        });
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the user stays on this screen and sees the server message.
                        showToast(message);
                        hideBaseLoading();
                    }
                });
                break;
            case R.id.tv_register_toregister:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_register_backpassword:
                startActivity(WritePasswordActivity.class);
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_register;
    }
}
