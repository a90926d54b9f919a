/*
 * Builds request bodies for phone login, registration, password reset, the feed, likes, messages,
 * the blacklist, payment and uploads, and passes each one to the matching LoginServices Retrofit
 * method, returning its Observable unchanged. Most methods create a new JsonObject holding the
 * current timestamp and the constant NAME under appName, add their own fields, and wrap it with
 * UrlJson().urljson before the call. Three methods (sendCode, putimage and JGLogin) build an
 * envelope instead: appId, v, channel and token on the outside, an inner data object serialized
 * into it as a string, and an RSA signature over that same string. The class keeps no state
 * between calls besides NAME, and indexList reads sex from SpHelper, so the methods can be called
 * in any order.
 */
package com.selvivia.miyu.ui;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selvivia.miyu.App;
import com.selvivia.miyu.base.UrlJson;
import com.selvivia.miyu.entity.DzBean;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.HeiMingDanBean;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.ImageUrlBean;
import com.selvivia.miyu.entity.IndexListBean;
import com.selvivia.miyu.entity.PayBean;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.entity.RongYToken;
import com.selvivia.miyu.entity.SmsCodeEntity;
import com.selvivia.miyu.entity.TjDataBean;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.entity.XiTongMessageBean;
import com.selvivia.miyu.event.LoginServices;
import com.selvivia.miyu.event.MeLikeBean;
import com.selvivia.miyu.retrofit.Constant;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.retrofit.RetrofitHelper;
import com.selvivia.miyu.utils.RsaUtils;
import com.selvivia.miyu.utils.SpHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginModel extends LoginContract.Model {
    /**
     * Sent as appName in every body built here, both in the UrlJson bodies and inside the signed
     * data objects. Methods that take a caller's JsonObject do not add it.
     */
    private final static String NAME = "蜜遇";

    /**
     * mobile, the image code yzm and its key go into the signed data object. The outer token is
     * sent as an empty string, while putimage and JGLogin take a token from their caller.
     */
    public Observable<HttpResult<SmsCodeEntity>> sendCode(String mobile, String yzm, String key) {
        JsonObject request = new JsonObject();
        request.addProperty("appId", Constant.APP_ID);
        request.addProperty("v", 1);
        request.addProperty("channel", "XM");
        request.addProperty("token", "");
        JsonObject data = new JsonObject();
        data.addProperty("phone", mobile);
        // The timestamp is taken when the body is built, not when the Observable is used. It sits
        // inside data, so it is covered by the signature.
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("appName", NAME);
        data.addProperty("key", key);
        data.addProperty("imgCode", yzm);
        // data is stored as a JSON string rather than a nested object, so the server gets exactly
        // the text that is signed below. Any field added to data after this line would be missing
        // from both the payload and the signature.
        request.addProperty("data", data.toString());
        // Logs the envelope under the tag param before the sign field is added, so the logged text
        // has no signature.
        Log.d("param", request.toString());
        try {
            // Signs the UTF-8 bytes of the same data.toString() text placed in the envelope. If
            // signing throws, the stack trace is printed and the request is still sent, only
            // without a sign field.
            String sign = RsaUtils.sign(data.toString().getBytes("UTF-8"), "YOUR_RSA_PRIVATE_KEY");
            request.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole envelope goes to getSmsCode as one serialized string, not through UrlJson.
        return RetrofitHelper.createApi(LoginServices.class).getSmsCode(request.toString());
    }

    /**
     * type chooses both the field name and the endpoint. For example, type 0 with code "4821"
     * sends {"code":"4821"} to userLogin, and any other value such as 1 or -1 sends
     * {"password":"4821"} to userLoginPsw.
     */
    public Observable<HttpResult<UserInfoEntity>> loginByPhone(String mobile, String code, int type, String identifying) {
        JsonObject object = new JsonObject();
        object.addProperty("phone", mobile);
        if (type == 0) {
            object.addProperty("code", code);
        } else {
            object.addProperty("password", code);
        }
        object.addProperty("timestamp", System.currentTimeMillis());
        object.addProperty("appName", NAME);
        // Tests the same condition as above, so the endpoint always matches the field chosen
        // there.
        if (type == 0) {
            return RetrofitHelper.createApi(LoginServices.class).userLogin(new UrlJson().urljson(object));
        } else {
            return RetrofitHelper.createApi(LoginServices.class).userLoginPsw(new UrlJson().urljson(object));
        }
    }

    @Override
    public Observable<HttpResult<ImageCodeEntity>> getImgCode(String phone) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        return RetrofitHelper.createApi(LoginServices.class).getImgCode(new UrlJson().urljson(json));
    }

    /**
     * Sends the same fields as forgetCode; only the service method differs.
     */
    @Override
    public Observable<HttpResult<SmsCodeEntity>> regCode(String phone, String key, String imgCode) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("phone", phone);
        json.addProperty("key", key);
        json.addProperty("imgCode", imgCode);
        return RetrofitHelper.createApi(LoginServices.class).regCode(new UrlJson().urljson(json));
    }

    /**
     * The verification code goes under code and pwd goes under password, both exactly as the
     * caller passed them.
     */
    @Override
    public Observable<HttpResult<UserInfoEntity>> register(String phone, String code, String pwd) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("phone", phone);
        json.addProperty("code", code);
        json.addProperty("password", pwd);
        return RetrofitHelper.createApi(LoginServices.class).register(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<SmsCodeEntity>> forgetCode(String phone, String key, String imgCode) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("phone", phone);
        json.addProperty("key", key);
        json.addProperty("imgCode", imgCode);
        return RetrofitHelper.createApi(LoginServices.class).forgetCode(new UrlJson().urljson(json));
    }

    /**
     * The result type carries no payload class, so callers can only look at the HttpResult itself.
     */
    public Observable<HttpResult> forgetPassword(String phone, String code, String password) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("phone", phone);
        json.addProperty("code", code);
        json.addProperty("password", password);
        return RetrofitHelper.createApi(LoginServices.class).forgetPassword(new UrlJson().urljson(json));
    }

    /**
     * The caller's object is wrapped as given. Nothing adds timestamp or appName here, so the
     * caller must put in any common fields it needs.
     */
    public Observable<HttpResult> editUserData(JsonObject json) {
        return RetrofitHelper.createApi(LoginServices.class).editUserData(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<IndexListBean>> indexList() {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        // Reads sex through App.myApplication at build time, so that application reference must
        // already be set before this method runs.
        json.addProperty("sex", SpHelper.getSex(App.myApplication));
        return RetrofitHelper.createApi(LoginServices.class).indexList(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<GetUserDataBean>> getUserData(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).getUserData(new UrlJson().urljson(json));
    }

    /**
     * Like editUserData, this uses the caller's JsonObject with no common fields added.
     * followDynamic below works the same way.
     */
    public Observable<HttpResult<RecommendBean>> recommendDynamic(JsonObject json) {
        return RetrofitHelper.createApi(LoginServices.class).recommendDynamic(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<RecommendBean>> followDynamic(JsonObject json) {
        return RetrofitHelper.createApi(LoginServices.class).followDynamic(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<RecommendBean>> userDynamic(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).userDynamic(new UrlJson().urljson(json));
    }

    /**
     * Keyed by dynamicId. Removal through dzDelete uses a dynamicFabulousId instead, so the caller
     * needs that separate id to undo it.
     */
    public Observable<HttpResult<DzBean>> dz(String dynamicId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("dynamicId", dynamicId);
        return RetrofitHelper.createApi(LoginServices.class).dz(new UrlJson().urljson(json));
    }

    public Observable<HttpResult> dzDelete(String dynamicFabulousId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("dynamicFabulousId", dynamicFabulousId);
        return RetrofitHelper.createApi(LoginServices.class).dzDelete(new UrlJson().urljson(json));
    }

    /**
     * Adding and removing (deleteLike) are both keyed by userId, so the same id works for both
     * calls.
     */
    public Observable<HttpResult> insertLike(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).insertLike(new UrlJson().urljson(json));
    }

    /**
     * Sends the target dynamicId together with the comment text under content.
     */
    public Observable<HttpResult> pl(String dynamicId, String content) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("dynamicId", dynamicId);
        json.addProperty("content", content);
        return RetrofitHelper.createApi(LoginServices.class).pl(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<TjDataBean>> tjData() {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        return RetrofitHelper.createApi(LoginServices.class).tjData(new UrlJson().urljson(json));
    }

    /**
     * The parameter pageNume is sent under the key pageNum. For example, (2, 20) adds
     * {"pageNum":2,"pageSize":20} to the common fields. likeMeList and browseRecordList build the
     * same body and differ only in endpoint.
     */
    public Observable<HttpResult<MeLikeBean>> meLikeList(int pageNume, int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("pageNum", pageNume);
        json.addProperty("pageSize", pageSize);
        return RetrofitHelper.createApi(LoginServices.class).meLikeList(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<MeLikeBean>> likeMeList(int pageNume, int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("pageNum", pageNume);
        json.addProperty("pageSize", pageSize);
        return RetrofitHelper.createApi(LoginServices.class).likeMeList(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<MeLikeBean>> browseRecordList(int pageNume, int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("pageNum", pageNume);
        json.addProperty("pageSize", pageSize);
        return RetrofitHelper.createApi(LoginServices.class).browseRecordList(new UrlJson().urljson(json));
    }

    public Observable<HttpResult> deleteLike(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).deleteLike(new UrlJson().urljson(json));
    }

    /**
     * Carries only the common fields, as do tjData and blackList.
     */
    public Observable<HttpResult<XiTongMessageBean>> systemInfoList() {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        return RetrofitHelper.createApi(LoginServices.class).systemInfoList(new UrlJson().urljson(json));
    }

    /**
     * The multipart or raw body is passed straight to the service. It is not wrapped by UrlJson
     * and gets no timestamp or appName.
     */
    public Observable<HttpResult<ImageUrlBean>> upload(RequestBody body) {
        return RetrofitHelper.createApi(LoginServices.class).upload(body);
    }

    public Observable<HttpResult> insertDynamic(String content, String imgs) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("content", content);
        json.addProperty("imgs", imgs);
        // The location fields lon, lat, province and city are always sent as empty strings,
        // whatever the caller provides for content and imgs.
        json.addProperty("lon", "");
        json.addProperty("lat", "");
        json.addProperty("province", "");
        json.addProperty("city", "");
        return RetrofitHelper.createApi(LoginServices.class).insertDynamic(new UrlJson().urljson(json));
    }

    public Observable<HttpResult<HeiMingDanBean>> blackList() {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        return RetrofitHelper.createApi(LoginServices.class).blackList(new UrlJson().urljson(json));
    }

    /**
     * deleteBlack and insertBlack build identical bodies keyed by userId; only the service method
     * differs.
     */
    public Observable<HttpResult> deleteBlack(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).deleteBlack(new UrlJson().urljson(json));
    }

    public Observable<HttpResult> insertBlack(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).insertBlack(new UrlJson().urljson(json));
    }

    /**
     * The only field beyond the common ones is setMealId, which the caller passes as a string.
     */
    public Observable<HttpResult<PayBean>> aliPay(String setMealId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("setMealId", setMealId);
        return RetrofitHelper.createApi(LoginServices.class).aliPay(new UrlJson().urljson(json));
    }

    /**
     * Sends userId with the common fields and expects a RongYToken payload. getIM below sends only
     * the common fields and has an untyped result.
     */
    public Observable<HttpResult<RongYToken>> sendIM(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        json.addProperty("userId", userId);
        return RetrofitHelper.createApi(LoginServices.class).sendIM(new UrlJson().urljson(json));
    }

    public Observable<HttpResult> getIM() {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("appName", NAME);
        return RetrofitHelper.createApi(LoginServices.class).getIM(new UrlJson().urljson(json));
    }

    /**
     * Uses the same signed envelope as sendCode, but with a caller-supplied token. All six form
     * values go inside data, so each of them is covered by the signature.
     */
    public Observable<HttpResult<ImageUrlBean>> putimage(String token, String name, String phone, String productName, String content, String imgUrl) {
        JsonObject request = new JsonObject();
        request.addProperty("appId", Constant.APP_ID);
        request.addProperty("v", 1);
        request.addProperty("channel", "XM");
        request.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("appName", NAME);
        data.addProperty("name", name);
        data.addProperty("phone", phone);
        data.addProperty("productName", productName);
        data.addProperty("content", content);
        data.addProperty("imgUrl", imgUrl);
        request.addProperty("data", data.toString());
        try {
            // Same signing step as in sendCode: a failure is printed and the request is sent
            // without sign.
            String sign = RsaUtils.sign(data.toString().getBytes("UTF-8"), "YOUR_RSA_PRIVATE_KEY");
            request.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return RetrofitHelper.createApi(LoginServices.class).putimage(request.toString());
    }

    /**
     * The outer envelope carries the caller's token, and jgToken travels inside the signed data
     * under loginToken. v is 4 here, where the other two envelopes send 1.
     */
    public Observable<HttpResult<UserInfoEntity>> JGLogin(String token, String jgToken) {
        JsonObject request = new JsonObject();
        request.addProperty("appId", Constant.APP_ID);
        request.addProperty("v", 4);
        request.addProperty("channel", "XM");
        request.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("appName", NAME);
        data.addProperty("loginToken", jgToken);
        request.addProperty("data", data.toString());
        try {
            String sign = RsaUtils.sign(data.toString().getBytes("UTF-8"), "YOUR_RSA_PRIVATE_KEY");
            request.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the other envelopes, the serialized string is passed directly to the service
        // method, not through UrlJson.
        return RetrofitHelper.createApi(LoginServices.class).JGLogin(request.toString());
    }

    @Override
    public Observable<HttpResult> getOrderDetail(int orderId) {
        return null;
    }

    @Override
    public Observable<HttpResult<UserInfoEntity>> getUserInfo() {
        return null;
    }

}
