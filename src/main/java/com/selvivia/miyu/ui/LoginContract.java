/*
 * Defines the login MVP contract: View receives results, Presenter takes the user's actions, and
 * Model makes the network calls, each returning an RxJava Observable of HttpResult.
 */
package com.selvivia.miyu.ui;

import com.selvivia.miyu.base.BaseModel;
import com.selvivia.miyu.base.BasePresenter;
import com.selvivia.miyu.base.BaseView;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.SmsCodeEntity;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.retrofit.HttpResult;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends BaseView {

        /**
         * The phone number the user signed up with comes beside the user data.
         */
        void loginSuccess(UserInfoEntity data,String phone);

        void showFailed(String reason);

        /**
         * Receives the answer to regCode, and the activity stores its verification value.
         */
        void codeSuccess(SmsCodeEntity data);

        void getImgCode(ImageCodeEntity data);

    }

    /**
     * Bound to this contract's View and Model types.
     */
    abstract class Presenter extends BasePresenter<LoginContract.View, LoginContract.Model> {

        public abstract void register(String phone,String code,String password);

        /**
         * The activity passes the image-code key as verification and the typed picture code as
         * code.
         */
        public abstract void regCode(String phone,String verification,String code);

        public abstract void getImgCode(String phone );
    }

    abstract class Model extends BaseModel{

        public abstract Observable<HttpResult<UserInfoEntity>> register(String phone, String code, String password);

        public abstract Observable<HttpResult<SmsCodeEntity>> regCode(String phone,String verification,String code);

        public abstract Observable<HttpResult<UserInfoEntity>> getUserInfo();

        public abstract Observable<HttpResult> getOrderDetail(int id);

        public abstract Observable<HttpResult<ImageCodeEntity>> getImgCode(String phone);
    }
}
