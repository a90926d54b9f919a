/*
 * Resets a forgotten password in three server steps through LoginModel. Tapping get-code fetches
 * an image code for the phone number and shows it in a PictureDialog; the text typed there is sent
 * with the image key to request an SMS code, and success starts a 60-second countdown that
 * disables the get-code button. Submitting sends phone, SMS code and new password and closes the
 * screen on success. The checkbox toggles whether the password is shown, and the timer is shared
 * across requests and cancelled in onDestroy.
 */
package com.selvivia.miyu.ui;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.SmsCodeEntity;
import com.selvivia.miyu.event.PicDialogDismiss;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.TimeTool;
import com.selvivia.miyu.views.PictureDialog;

public class WritePasswordActivity extends BaseActivity {


    @BindView(R.id.et_writepassword_phione)
    EditText et_Phione;
    @BindView(R.id.et_writepassword_code)
    EditText et_Code;
    @BindView(R.id.et_writepassword_password)
    EditText et_Password;
    @BindView(R.id.iv_writepassword_password)
    CheckBox checkBox;
    @BindView(R.id.tv_writepassword_getcode)
    TextView tv_getcode;

    /**
     * Replaced by a new dialog on every image-code response.
     */
    private PictureDialog pictureDialog;


    private LoginModel loginModel;

    @Override
    public void initData() {
        super.initData();
        loginModel=new LoginModel();
        // Checked shows the password as plain text; unchecked masks it again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_writepasssword;
    }


    @OnClick({R.id.iv_writepassword_back, R.id.tv_writepassword_getcode, R.id.tv_writepassword_writepassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_writepassword_back:
                finish();
                break;
            case R.id.tv_writepassword_getcode:
                showBaseLoading("");
                // The phone is sent untrimmed here, while the SMS request trims it.
                addSubscriber(loginModel.getImgCode(et_Phione.getText().toString()), new BaseSubscriber<HttpResult<ImageCodeEntity>>() {
                    @Override
                    protected void onSuccess(HttpResult<ImageCodeEntity> data) {
                        // The dialog is built and shown before the loading indicator is hidden.
                        getImgCode(data.data);
                        hideBaseLoading();
                    }

                    @Override
                    protected void onFail(String message) {
                        hideBaseLoading();
                        showToast(message);
                    }
                });
                break;
            case R.id.tv_writepassword_writepassword:
                showBaseLoading("");
                // Phone, SMS code and password go as typed; the screen closes only on success and
                // stays open with a toast on failure.
                addSubscriber(loginModel.forgetPassword(et_Phione.getText().toString(),et_Code.getText().toString(),et_Password.getText().toString()), new BaseSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult data) {
                        hideBaseLoading();
                        finish();
                    }

                    @Override
                    protected void onFail(String message) {
                        showToast(message);
                        hideBaseLoading();
                    }
                });
                break;
        }
    }



    /**
     * data.key from the image response is captured by the input callback, pairing the typed text
     * with the image it answers; the inner onSuccess parameter also named data shadows it only
     * inside that method.
     */
    private void getImgCode(ImageCodeEntity data) {
        pictureDialog = new PictureDialog(this);
        pictureDialog.setData(data.imgCode);
        pictureDialog.setOnDialogDismiss(new PicDialogDismiss() {
            @Override
            public void onInput(String content) {
                String phone = et_Phione.getText().toString().trim();
                // No loading indicator is shown for this request; failure only toasts and leaves
                // the button enabled.
                addSubscriber(loginModel.forgetCode(phone,data.key,content), new BaseSubscriber<HttpResult<SmsCodeEntity>>() {
                    @Override
                    protected void onSuccess(HttpResult<SmsCodeEntity> data) {
                        initCodeDown();
                    }

                    @Override
                    protected void onFail(String message) {
                        showToast(message);
                    }
                });
            }
        });
        pictureDialog.show();
    }

    /**
     * Created on the first successful SMS request and reused after, so a later request restarts
     * the same 60-second countdown.
     */
    private CountDownTimer timer;

    /**
     * Disabling the button first keeps it from reaching onViewClicked while the countdown runs.
     * CountDownTimer(60000, 1000) ticks about once a second with the remaining milliseconds,
     * starting near 60000, and onFinish re-enables the button.
     */
    private void initCodeDown() {
        tv_getcode.setEnabled(false);
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    // The remaining milliseconds are handed to TimeTool.seconds2Min and the result
                    // is shown with a "秒" suffix.
                    updateTimeTv(TimeTool.seconds2Min(l));
                }

                @Override
                public void onFinish() {
                    updateTimeTv(null);
                }
            };
        }
        timer.start();
    }

    private void updateTimeTv(String time) {
        // Ticks can arrive after the screen started finishing or after unbind nulled tv_getcode;
        // both cases are skipped.
        if (!isFinishing() && tv_getcode != null) {
            // null marks the end of the countdown: the retry text is shown and the button is
            // enabled again.
            if (time == null) {
                tv_getcode.setText("重新获取验证码");
                tv_getcode.setEnabled(true);
            } else {
                tv_getcode.setText(time + "秒  ");
            }
        }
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
