/*
 * Observer base that turns stream events into two callbacks, onSuccess and onFail. onNext handles
 * only HttpResult values and routes each one by its result code. onError maps the throwable to a
 * message through getErrorMsg before calling onFail. Exceptions thrown inside these callbacks are
 * caught and printed, so they do not propagate out of onNext or onError.
 */
package com.selvivia.miyu.base;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selvivia.miyu.retrofit.HttpResult;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T value) {
        try {
            // A value that is not an HttpResult reaches neither callback.
            if (value instanceof HttpResult) {
                HttpResult result = (HttpResult) value;
                switch (result.code) {
                    // Codes 0 and 6 both count as success; any other code sends the server's
                    // message to onFail.
                    case 0:
                    case 6:
                        onSuccess(value);
                        break;
                    default:
                        onFail(result.message);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            String msg = getErrorMsg(e);
            // For an HTTP 440, the message is null, so onFail implementations must accept null.
            onFail(msg);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    protected abstract void onFail(String errorStr);


    /**
     * This hook does nothing by default; subclasses may override it.
     */
    public void onOtherFail(String str) {
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T value);


    /**
     * Maps each failure type to a text. An HTTP error uses the message parsed from its error body,
     * other known types get a fixed text, and anything else, including a null throwable, stays
     * "unknown". Example: a 500 response with the body {"code":1,"message":"busy"} yields "busy",
     * and a 500 response with no error body yields "unknown".
     */
    private String getErrorMsg(Throwable e) {
        String error = "unknown";
        if (e != null) {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // A 440 status skips message building and returns null after onTokenError.
                if (httpException.code() == 440) {
                    onTokenError(e);
                    return null;
                }
                Response response = httpException.response();
                if (response != null) {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        try {
                            // The body is read once here. A body that is not JSON falls into the
                            // catch below, and a parsed result whose message is null yields null.
                            HttpResult result = new Gson().fromJson(responseBody.string(), HttpResult.class);
                            error = result != null ? result.message : error;
                        } catch (Exception e1) {
                            error = "Cant receive data";
                        }
                    }
                }
            } else if (e instanceof SocketException) {
                error = "Network Error";
            } else if (e instanceof SocketTimeoutException) {
                error = "Network Timeout";
            } else if (e instanceof UnknownHostException) {
                error = "Unknown Host";
            } else if (e instanceof JsonSyntaxException) {
                error = "Server Response Error";
            } else if (e instanceof NullPointerException) {
                // An NPE whose cause is an HTTP 440 is handled like the 440 case above; any other
                // NPE gets the fixed read-failure text.
                Throwable throwable = ((NullPointerException) e).getCause();
                if (throwable instanceof HttpException) {
                    HttpException ex = (HttpException) throwable;
                    if (ex.code() == 440) {
                        onTokenError(e);
                        return null;
                    }
                }
                error = "Cant receive data";
            }
        }
        return error;
    }


    private void onTokenError(Throwable e) {
    }
}
