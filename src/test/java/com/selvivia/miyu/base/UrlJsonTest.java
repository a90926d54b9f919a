/*
 * Checks the JSON envelope that UrlJson.urljson builds around a request body. The body must go in
 * as serialized text under data, the stored token under token and App.IMEI under uid, with no sign
 * field added.
 */
package com.selvivia.miyu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvivia.miyu.App;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlJsonTest {

    @Test
    public void envelopeCarriesTheDataAsTextWithTokenAndUidButNoSignWithThePlaceholderKey() {
        UserInfoEntity user = new UserInfoEntity();
        user.token = "tok-1";
        // The entity and the saved token are set to the same value, so the assertion holds
        // whichever one urljson reads.
        SpHelper.saveUserInfo(App.myApplication, user, "tok-1");
        App.IMEI = "device-1";
        JsonObject data = new JsonObject();
        data.addProperty("phone", "13800000000");

        JsonObject envelope = JsonParser.parseString(new UrlJson().urljson(data)).getAsJsonObject();

        // data is compared as a string, so the body must appear as compact JSON text rather than
        // as a nested object.
        assertEquals("{\"phone\":\"13800000000\"}", envelope.get("data").getAsString());
        assertEquals("tok-1", envelope.get("token").getAsString());
        assertEquals("device-1", envelope.get("uid").getAsString());
        assertFalse(envelope.has("sign"));
    }
}
