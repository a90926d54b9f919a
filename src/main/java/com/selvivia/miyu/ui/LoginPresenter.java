/*
 * Relays the login screen's requests to a LoginModel and reports each outcome back to the view.
 * Every public method wraps one model call in a BaseSubscriber that it registers through
 * addSubscriber. On success the response's data goes to a matching view callback, and on failure
 * the message goes to showFailed. Only register shows and hides a loading indicator.
 */
package com.selvivia.miyu.ui;

import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.SmsCodeEntity;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.retrofit.HttpResult;

public class LoginPresenter extends LoginContract.Presenter{
    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void register(final String phone, String code, String password) {
            // Both callbacks below call hideLoading, so the indicator clears whether the request
            // succeeds or fails.
            getView().showLoading(null);
            addSubscriber(mModel.register(phone, code, password), new BaseSubscriber<HttpResult<UserInfoEntity>>() {
                @Override
                protected void onSuccess(HttpResult<UserInfoEntity> result) {
                    getView().hideLoading();
                    // phone is final so this anonymous subscriber can capture it and hand it to
                    // loginSuccess along with the returned user info.
                    getView().loginSuccess(result.data, phone);
                }

                @Override
                protected void onFail(String message) {
                    getView().hideLoading();
                    getView().showFailed(message);
                }
            });
    }

    @Override
    public void regCode(String phone, String sessionId, String verCode) {
        // Sends the phone together with sessionId and verCode, and passes the returned
        // SmsCodeEntity to codeSuccess; no loading indicator is shown.
        addSubscriber(mModel.regCode(phone, sessionId,verCode), new BaseSubscriber<HttpResult<SmsCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<SmsCodeEntity> result) {
                getView().codeSuccess(result.data);
            }

            @Override
            protected void onFail(String message) {
                getView().showFailed(message);
            }
        });
    }

    @Override
    public void getImgCode(String phone) {
        // Requests an image code for the phone; the view receives the ImageCodeEntity through its
        // own getImgCode callback.
        addSubscriber(mModel.getImgCode(phone), new BaseSubscriber<HttpResult<ImageCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ImageCodeEntity> result) {
                getView().getImgCode(result.data);
            }

            @Override
            protected void onFail(String message) {
                getView().showFailed(message);
            }
        });
    }
}
