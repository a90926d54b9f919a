/*
 * Drives a BaseSubscriber directly with onNext and onError and logs, in order, which callback each
 * call reaches. Results with codes 0 and 6 must reach onSuccess, and other codes must hand their
 * message to onFail. Errors must reach onFail with the server's message, with null, or with a
 * fixed text.
 */
package com.selvivia.miyu.base;

import static org.junit.Assert.assertEquals;

import com.selvivia.miyu.retrofit.HttpResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class BaseSubscriberTest {
    /**
     * JUnit makes a new instance for each test, so this log starts empty in every test and holds
     * callbacks in call order.
     */
    private final List<String> calls = new ArrayList<>();

    private final BaseSubscriber<HttpResult<String>> subscriber = new BaseSubscriber<HttpResult<String>>() {
        @Override
        protected void onFail(String errorStr) {
            calls.add(errorStr);
        }

        @Override
        protected void onSuccess(HttpResult<String> value) {
            calls.add("ok:" + value.data);
        }
    };

    private static HttpResult<String> result(int code, String message, String data) {
        HttpResult<String> result = new HttpResult<>();
        result.code = code;
        result.message = message;
        result.data = data;
        return result;
    }

    /**
     * Wraps an error Response with a JSON body in a retrofit HttpException, which is the form a
     * failed HTTP call takes when it reaches onError.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void codesZeroAndSixSucceedAndOthersHandTheirMessageOn() {
        subscriber.onNext(result(0, null, "a"));
        subscriber.onNext(result(6, null, "b"));
        subscriber.onNext(result(3, "密码错误", "c"));
        assertEquals(Arrays.asList("ok:a", "ok:b", "密码错误"), calls);
    }

    @Test
    public void httpErrorsHandNullForAnUnknownTokenElseTheServersMessage() {
        subscriber.onError(httpError(440, "{}"));
        subscriber.onError(httpError(500, "{\"code\":1,\"message\":\"服务器忙\"}"));
        // A non-HTTP exception carries no response body, so the fixed fallback text is expected.
        subscriber.onError(new NullPointerException());
        assertEquals(Arrays.asList(null, "服务器忙", "Cant receive data"), calls);
    }
}
