package com.selvivia.miyu.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;

public class ToastUtil {
    /**
     * One shared toast, so rapid calls replace its text instead of queuing. It is bound to the
     * application, not to the first caller.
     */
    private static Toast toast;
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToast(Context context, int id) {
        showToast(context,(String)context.getResources().getText(id));
    }

    /**
     * Timeouts and JSON parse errors get fixed messages; anything else shows the throwable's own
     * message. Every case is logged.
     */
    public static void showToast(Context context, Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            showToast(context, "连接超时!");
        } else if (throwable instanceof JsonSyntaxException) {
            showToast(context, "json格式不对！");
        } else {
            showToast(context, throwable.getMessage());
        }
        Log.e("tag", "throwable = " + throwable.toString());
    }
}
