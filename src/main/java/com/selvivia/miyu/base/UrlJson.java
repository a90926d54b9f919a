/*
 * Wraps a JSON payload in a request envelope. The envelope holds fixed app fields, the stored
 * token, the device id, the payload as a string under data, and a signature of that same string
 * under sign.
 */
package com.selvivia.miyu.base;

import com.google.gson.JsonObject;
import com.selvivia.miyu.App;
import com.selvivia.miyu.retrofit.Constant;
import com.selvivia.miyu.utils.RsaUtils;
import com.selvivia.miyu.utils.SpHelper;

public class UrlJson {
    public String urljson(JsonObject jsonObject) {
        JsonObject object = new JsonObject();
        object.addProperty("appId", Constant.APP_ID);
        object.addProperty("terminal", 2);
        object.addProperty("v", 1);
        object.addProperty("channel", "XM");
        object.addProperty("token", SpHelper.getId(App.myApplication));
        object.addProperty("uid", App.IMEI);
        // The payload is stored as a string, so {"a":1} appears as "{\"a\":1}", and sign covers
        // exactly this text. If signing throws, the envelope is still returned, just without sign.
        object.addProperty("data", jsonObject.toString());
        try {
            object.addProperty("sign", RsaUtils.sign(jsonObject.toString().getBytes("UTF-8"), "YOUR_RSA_PRIVATE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
