/*
 * Runs the phone sign-up screen: the user enters a phone number, an SMS code and a password and
 * ticks two boxes, and a valid form goes to the presenter's register call. Asking for a code first
 * fetches an image code. What the user types into the picture dialog is sent with the image key
 * through regCode, and a successful answer stores the returned verification value and starts a
 * 60-second countdown on the get-code button. On a successful register the user data is saved, the
 * sex selection screen opens with type "2", this screen finishes and a RongIM connection is opened
 * with the returned token.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseMvpActivity;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.SmsCodeEntity;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.event.PicDialogDismiss;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeTool;
import com.selvivia.miyu.utils.ToastUtil;
import com.selvivia.miyu.views.PictureDialog;
import com.selvivia.miyu.widgets.YiSiDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.regex.Pattern;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_login_phione)
    EditText et_Phione;

    @BindView(R.id.et_login_code)
    EditText et_Code;

    @BindView(R.id.tv_login_login)
    TextView tv_Login;

    @BindView(R.id.tv_login_getcode)
    TextView tv_getcode;

    @BindView(R.id.et_login_password)
    EditText et_password;

    /**
     * Checked shows the password as plain text and unchecked masks it, through the listener set in
     * initViews.
     */
    @BindView(R.id.iv_login_password)
    CheckBox iv_password;

    /**
     * Agreement box: none of the login input is validated until it is checked.
     */
    @BindView(R.id.cb_login)
    CheckBox cb_login;

    /**
     * Age confirmation box, checked last, just before the register call.
     */
    @BindView(R.id.cb_login_is18)
    CheckBox cb_is18;

    TextView tv_password;

    /**
     * Created on the first successful code request and reused after that; it stays null until
     * then, which onDestroy allows for.
     */
    private CountDownTimer timer;
    private YiSiDialog yiSiDialog;
    private PictureDialog pictureDialog;
    /**
     * Eleven digits starting with 1, with nothing before or after: "13812345678" matches, while
     * "+8613812345678" and "1381234567" do not.
     */
    public static final String REGEX_MOBILE = "^1\\d{10}$";
    /**
     * Replaced by the verification value from each successful code request.
     */
    private String ver = "421BE784475E2AD404016CA742E973BC21620AF3DDB59DE52E1C7995EF285D1F9679A29034E37986B72BC2AEEAB0C679F069C8A5AB73CF73584FA1503161A9FCF36FEA30525A11061A49E7D16623595C9C3BDE0F3D5C29ADD0A174E07AC3581553FFCD81895EDA0A";
    private boolean isVerify = true;
    private boolean passwordvisible = false;
    private boolean isSee = true;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.login_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Pan mode moves the window up instead of resizing it, so the focused field stays above
        // the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        iv_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every toggle of iv_password, so the field's masking always follows the
                // box.
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loginSuccess(UserInfoEntity entity, String phone) {
        // User data and phone are stored before this screen is left.
        SpHelper.saveUserInfo(this, entity, phone);
        Intent intent = new Intent(this, SexSelectActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        // finish only schedules destruction, so the connect call below still runs.
        finish();
        // Connects to RongIM with the token from the register response; each callback only writes
        // a log line.
        RongIM.connect(entity.RONGToken, new RongIMClient.ConnectCallbackEx() {
            /**
             * 连接服务器成功
             */
            @Override
            public void onSuccess(String userId) {
                Log.e("tag", "333333333333");
            }

            /**
             * 连接服务器失败
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("tag", "444444444444");
            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.e("tag", "11111111111111111111111");
            }

            @Override
            public void onTokenIncorrect() {
                Log.e("tag", "22222222222222");
            }
        });

    }

    /**
     * Masks a phone number by keeping the first three and last three of its final eleven
     * characters and starring the rest. For "13812345678" (length 11), indices 0, 1, 2 and 8, 9,
     * 10 are kept, giving "138*****678". A longer string also gets its leading extra characters
     * starred. With 10 characters, length-11 is -1, so only the first two and last three survive,
     * and an empty string gives "".
     */
    public String getPhone(String phone) {
        String phones = "";
        for (int i = 0; i < phone.length(); i++) {
            if (i == phone.length() - 11) {
                phones += phone.charAt(i);
            } else if (i == phone.length() - 10) {
                phones += phone.charAt(i);
            } else if (i == phone.length() - 9) {
                phones += phone.charAt(i);
            } else if (i == phone.length() - 3) {
                phones += phone.charAt(i);
            } else if (i == phone.length() - 2) {
                phones += phone.charAt(i);
            } else if (i == phone.length() - 1) {
                phones += phone.charAt(i);
            } else {
                phones += '*';
            }
        }
        return phones;
    }

    @Override
    public void showFailed(String reason) {
        showToast(reason);
    }

    @Override
    public void codeSuccess(SmsCodeEntity entity) {
        // The returned verification replaces ver, then the countdown starts; a repeat success
        // restarts the same timer object.
        ver = entity.verification;
        initCodeDown();
    }

    @Override
    public void getImgCode(ImageCodeEntity data) {

        // A new dialog is built for every image code received.
        pictureDialog = new PictureDialog(this);
        pictureDialog.setData(data.imgCode);
        pictureDialog.setOnDialogDismiss(new PicDialogDismiss() {
            @Override
            public void onInput(String code) {
                String phone = et_Phione.getText().toString().trim();
                mPresenter.regCode(phone, data.key, code);
            }
        });
        pictureDialog.show();
    }

    /**
     * Disables the get-code button for the countdown; only onFinish, through updateTimeTv, enables
     * it again.
     */
    private void initCodeDown() {
        tv_getcode.setEnabled(false);
        if (timer == null) {
            // 60 000 ms in 1 000 ms steps: onTick runs about once a second, then onFinish resets
            // the button.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millis) {
                    updateTimeTv(TimeTool.seconds2Min(millis));
                }

                @Override
                public void onFinish() {
                    updateTimeTv(null);
                }
            };
        }
        timer.start();
    }

    /**
     * null means the countdown ended, so the button gets its retry text and is enabled; any other
     * value is shown as the remaining seconds.
     */
    private void updateTimeTv(String min) {
        // Skips updates once the screen is closing or its views are unbound, since ticks can still
        // arrive after that.
        if (!isFinishing() && tv_getcode != null) {
            if (min == null) {
                tv_getcode.setText("重新获取验证码");
                tv_getcode.setEnabled(true);
            } else {
                tv_getcode.setText(min + "秒  ");
            }
        }
    }

    @OnClick({
            R.id.iv_login_back,
            R.id.tv_login_getcode,
            R.id.tv_login_yszc,
            R.id.tv_login_zcxy,
            R.id.tv_login_login,
            R.id.et_login_password,
            R.id.iv_login_password,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_login:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: agreement box, phone present, phone format, code length, password
                // present, age box.
                if (cb_login.isChecked()) {
                    String phone = et_Phione.getText().toString().trim();
                    String code = et_Code.getText().toString().trim();
                    if (phone.isEmpty()) {
                        showToast(R.string.phone_tips);
                        return;
                    }
                    // The format check uses the untrimmed text, so a number typed with surrounding
                    // spaces fails here even though the trimmed empty check passed.
                    if (!isMobile(et_Phione.getText().toString())) {
                        ToastUtil.showToast(this, "请输入正确手机号");
                        return;
                    }
                    // A code shorter than four characters, such as "123", is rejected.
                    if (code.isEmpty() || code.length() < 4) {
                        showToast(R.string.password_tips);
                        return;
                    }
                    String password = et_password.getText().toString().trim();
                    if (password.isEmpty()) {
                        showToast(R.string.name_loan_logo_password);
                        return;
                    }
                    if (!cb_is18.isChecked()) {
                        showToast("请勾选确认您已满18周岁");
                        return;
                    }
                    // The trimmed phone, code and password are sent.
                    mPresenter.register(phone, code, password);
                } else {
                    showToast("请认真阅读《注册协议》和《隐私政策》并勾选同意进行登录");
                }
                break;
            // Only a present, well-formed number requests an image code; the SMS code is requested
            // later, from the picture dialog.
            case R.id.tv_login_getcode:
                if (et_Phione.getText().toString() == null || et_Phione.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                } else if (!isMobile(et_Phione.getText().toString())) {
                    ToastUtil.showToast(this, "请输入正确手机号");
                    return;
                }
                if (et_Phione.getText().toString() == null || et_Phione.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                // Sends the untrimmed field text, whereas the dialog callback trims it later.
                mPresenter.getImgCode(et_Phione.getText().toString());
                break;

            case R.id.iv_login_back:
                finish();
                break;
            // Both agreement links open WebViewActivity with a url and a title in the bundle.
            case R.id.tv_login_zcxy:
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://docs.example/xy/xiyi.html");
                bundle.putString("title", "注册协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_login_yszc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://docs.example/xy/yszc.html");
                bundle2.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle2);
                break;
        }
    }

    /**
     * Whole-string match against REGEX_MOBILE.
     */
    public boolean isMobile(String number) {
        return Pattern.matches(REGEX_MOBILE, number);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the login choice screen and returns true, so the default back
        // handling, which would close this screen, does not run and this screen is not finished
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 自定义方法监听返回键
            startActivity(LoginSelectActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
