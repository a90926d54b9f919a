/*
 * Declares the app's server API as a Retrofit interface: Retrofit generates the implementation,
 * turning each method into an HTTP POST whose reply arrives as an RxJava 2 Observable of
 * HttpResult. Every call except upload sends its whole payload as one string in the query
 * parameter req, which Retrofit URL-encodes and appends to the URL rather than the body; upload
 * alone sends a RequestBody as the body. The endpoints cover login and verification codes, user
 * data, like and browse lists, the blacklist, dynamics with likes and comments, payment, system
 * messages and IM.
 */
package com.selvivia.miyu.event;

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
import com.selvivia.miyu.retrofit.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash resolve against the host root of the Retrofit base URL and drop
 * any path the base URL has, while code/loginCode.html has no leading slash and resolves relative
 * to the base URL's path, so the two forms differ only when the base URL has a path. Methods typed
 * with a bare HttpResult use its raw type, so their payload type is not declared. Retrofit rejects
 * the Observable return type unless an RxJava 2 call adapter is registered on the Retrofit
 * instance.
 */
public interface LoginServices {
    //登录
    //POST /user/passwordLogin 账号密码登录
    @POST("/user/passwordLogin.html")
    Observable<HttpResult<UserInfoEntity>> userLoginPsw(@Query("req") String req);

    //POST /user/codeLogin 验证码登录
    @POST("/user/codeLogin.html")
    Observable<HttpResult<UserInfoEntity>> userLogin(@Query("req") String req);

    //删除喜欢的用户
    @POST("/userList/deleteLike.html")
    Observable<HttpResult> deleteLike(@Query("req") String req);

    //POST /user/JGLogin 极光一键登录
    @POST("/user/JGLogin.html")
    Observable<HttpResult<UserInfoEntity>> JGLogin(@Query("req") String req);

    //POST /code/loginCode 发送短信验证码
    @POST("code/loginCode.html")
    Observable<HttpResult<SmsCodeEntity>> getSmsCode(@Query("req") String req);

    //POST /code/imgCode 发送图形验证码
    @POST("/code/imgCode.html")
    Observable<HttpResult<ImageCodeEntity>> getImgCode(@Query("req") String req);

    //POST /code/regCode  注册发送短信验证码
    @POST("/code/regCode.html")
    Observable<HttpResult<SmsCodeEntity>> regCode(@Query("req") String req);


    //POST /code/forgetCode 忘记密码
    @POST("/code/forgetCode.html")
    Observable<HttpResult<SmsCodeEntity>> forgetCode(@Query("req") String req);


    //POST /user/reg 注册
    @POST("/user/reg.html")
    Observable<HttpResult<UserInfoEntity>> register(@Query("req") String req);

    //POST /user/forgetPassword 忘记密码
    @POST("/user/forgetPassword.html")
    Observable<HttpResult> forgetPassword(@Query("req") String req);

    //POST /user/getUserData 获取用户信息
    @POST("/user/getUserData.html")
    Observable<HttpResult<GetUserDataBean>> getUserData(@Query("req") String req);

    //POST /user/editUserData 修改用户信息
    @POST("/user/editUserData.html")
    Observable<HttpResult> editUserData(@Query("req") String req);

    //POST /upload 上传用户的各种照片
    @POST("/upload.html")
    Observable<HttpResult<ImageUrlBean>> upload(@Body RequestBody requestBody);

    //首页/收藏接口
    //POST /userList/indexList 获取首页推荐的列表
    @POST("/userList/indexList.html")
    Observable<HttpResult<IndexListBean>> indexList(@Query("req") String req);

    //POST /userList/insertLike 用户之间相互点赞
    @POST("/userList/insertLike.html")
    Observable<HttpResult> insertLike(@Query("req") String req);

    //POST /userList/likeMeList 谁喜欢我列表
    @POST("/userList/likeMeList.html")
    Observable<HttpResult<MeLikeBean>> likeMeList(@Query("req") String req);

    //POST /userList/meLikeList 我喜欢列表
    @POST("/userList/meLikeList.html")
    Observable<HttpResult<MeLikeBean>> meLikeList(@Query("req") String req);

    //POST /userList/browseRecordList 浏览记录
    @POST("/userList/browseRecordList.html")
    Observable<HttpResult<MeLikeBean>> browseRecordList(@Query("req") String req);

    //POST /userList/tjData 推荐数据
    @POST("/userList/tjData.html")
    Observable<HttpResult<TjDataBean>> tjData(@Query("req") String req);

    //黑名单
    //POST /other/insertBlack 插入黑名单
    @POST("/other/insertBlack.html")
    Observable<HttpResult> insertBlack(@Query("req") String req);

    //POST /other/deleteBlack 删除黑名单
    @POST("/other/deleteBlack.html")
    Observable<HttpResult> deleteBlack(@Query("req") String req);

    //POST /other/blackList 获取黑名单列表
    @POST("/other/blackList.html")
    Observable<HttpResult<HeiMingDanBean>> blackList(@Query("req") String req);


    //动态首页
    //POST /dynamic/recommendDynamic 推荐动态列表

    @POST("/dynamic/recommendDynamic.html")
    Observable<HttpResult<RecommendBean>> recommendDynamic(@Query("req") String req);

    //POST /dynamic/insertDynamic 发布动态
    @POST("/dynamic/insertDynamic.html")
    Observable<HttpResult> insertDynamic(@Query("req") String req);

    //POST /dynamic/userDynamic 用户动态

    @POST("/dynamic/userDynamic.html")
    Observable<HttpResult<RecommendBean>> userDynamic(@Query("req") String req);


    //POST /dynamic/followDynamic 关注动态列表

    @POST("/dynamic/followDynamic.html")
    Observable<HttpResult<RecommendBean>> followDynamic(@Query("req") String req);

    //POST /dynamic/dz 点赞
    @POST("/dynamic/dz.html")
    Observable<HttpResult<DzBean>> dz(@Query("req") String req);

    //POST /dynamic/pl 评论
    @POST("/dynamic/pl.html")
    Observable<HttpResult> pl(@Query("req") String req);

    //POST /dynamic/dzDelete 删除点赞
    @POST("/dynamic/dzDelete.html")
    Observable<HttpResult> dzDelete(@Query("req") String req);

    //阿里支付
    // POST /other/aliPay

    @POST("/other/aliPay.html")
    Observable<HttpResult<PayBean>> aliPay(@Query("req") String req);

    //消息
    //POST /other/systemInfoList 系统消息
    @POST("/other/systemInfoList.html")
    Observable<HttpResult<XiTongMessageBean>> systemInfoList(@Query("req") String req);

    //POST /IM/getIM
    @POST("/IM/getIM.html")
    Observable<HttpResult> getIM(@Query("req") String req);

    //投诉
    //POST /complaint 投诉
    @POST("/complaint.html")
    Observable<HttpResult<ImageUrlBean>> putimage(@Query("req") String req);

    //获取融云token

    @POST("/IM/sendIM.html")
    Observable<HttpResult<RongYToken>> sendIM(@Query("req") String req);


}
