package com.selvivia.miyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.ui.LoginModel;
import com.selvivia.miyu.utils.SpHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the server stand-in on a loopback port for each test and points the app at it. Codes are
 * read from its log, as a person reads the screen and the phone.
 */
public class ServerRule extends ExternalResource {
    public StubServer server;
    public final LoginModel model = new LoginModel();

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0);
        System.setProperty("miyu.server", server.baseUrl());
        SpHelper.clear(App.myApplication);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The last code the server logged under the given words, e.g. "SMS to 138..." */
    public String logged(String words) {
        List<String> log = server.log;
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(words)) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("nothing logged for " + words);
    }

    public String pictureCode(ImageCodeEntity entity) {
        return logged("picture code " + entity.key);
    }

    /** Signs up and picks a sex through the app's own calls, as the sign-up screens do, signed in. */
    public UserInfoEntity signUp(String phone, int sex) {
        SpHelper.clear(App.myApplication);
        ImageCodeEntity image = model.getImgCode(phone).blockingFirst().data;
        model.regCode(phone, image.key, pictureCode(image)).blockingFirst();
        UserInfoEntity user = model.register(phone, logged("SMS to " + phone), "secret").blockingFirst().data;
        signIn(user);
        JsonObject choice = new JsonObject();
        choice.addProperty("sex", sex);
        model.editUserData(choice).blockingFirst();
        user.sex = sex;
        signIn(user);
        return user;
    }

    /** Signs up through the app's own calls and fills in a profile, signed in. */
    public UserInfoEntity register(String phone, int sex, String nickName, String birthdayYear) {
        UserInfoEntity user = signUp(phone, sex);
        JsonObject profile = new JsonObject();
        profile.addProperty("nickName", nickName);
        profile.addProperty("birthdayYear", birthdayYear);
        profile.addProperty("birthdayMonth", "6");
        profile.addProperty("birthdayDay", "15");
        profile.addProperty("city", "杭州市");
        model.editUserData(profile).blockingFirst();
        return user;
    }

    /**
     * Orders a plan for the signed-in user and confirms it as the billing provider would, with its
     * notice to the server.
     */
    public void pay(String setMealId) {
        confirm(model.aliPay(setMealId).blockingFirst().data.getAliPay());
    }

    /** The billing provider's notice for the order that orderInfo names. */
    public static void confirm(String orderInfo) {
        String order = orderInfo.substring("out_trade_no=".length(), orderInfo.indexOf('&'));
        try {
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("miyu.server") + "other/aliPayNotify.html?out_trade_no=" + order)
                    .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A registered user who has paid the joining fee, signed in. */
    public UserInfoEntity joined(String phone, int sex, String nickName) {
        UserInfoEntity user = register(phone, sex, nickName, "1996");
        pay("1");
        user.regMoney = "9.9";
        signIn(user);
        return user;
    }

    public void signIn(UserInfoEntity user) {
        SpHelper.saveUserInfo(App.myApplication, user, user.token);
    }

    /** Runs the main looper until the condition holds, as the app's requests come back. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity opened last, started with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity activity, Class<T> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
