/*
 * Keeps the signed-in user's profile and a few app flags in two SharedPreferences files, "user"
 * and "time". Each file is opened on first use and cached in a static field under the class lock.
 * saveUserInfo writes the profile in one batch, and each getter reads one key back, so a missing
 * key reads as an empty string or 0. Login time and counters live in the "time" file, which
 * clear() leaves alone, so they outlast a logout that clears the "user" file.
 */
package com.selvivia.miyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivia.miyu.entity.UserInfoEntity;

public class SpHelper {
    /**
     * Name of the preferences file that holds the profile, the member and first-run flags, and the
     * per-user check-in markers.
     */
    private final static String userKey = "user";
    /**
     * Name of the separate preferences file for login time and counters.
     */
    private final static String userKeytime = "time";
    /**
     * Cached handle for the "user" file; once it is set, the Context passed to later calls is not
     * used to open it again.
     */
    private static SharedPreferences userPreferences;
    private static SharedPreferences userPreferencestime;
    /**
     * Holds the token last read by getId or saved by saveUserInfo.
     */
    private static String token;

    /**
     * Synchronized so that two threads arriving while the field is null do not both open and
     * assign it.
     */
    private static synchronized SharedPreferences getUserSp(Context context) {
        if (userPreferences == null) {
            userPreferences = context.getSharedPreferences(userKey, Context.MODE_MULTI_PROCESS);
        }
        return userPreferences;
    }
    /**
     * Same lazy, locked caching as getUserSp, but for the "time" file.
     */
    private static synchronized SharedPreferences getlogintime(Context context) {
        if (userPreferencestime == null) {
            userPreferencestime = context.getSharedPreferences(userKeytime, Context.MODE_MULTI_PROCESS);
        }
        return userPreferencestime;
    }

    /**
     * Returns true if the stored token is empty, sex is 0, or regMoney is exactly "0". A missing
     * regMoney reads as "", not "0", so that key alone does not make the result true.
     */
    public static boolean isLogin(Context context) {
        if (getId(context).isEmpty() || getSex(context) == 0 || getregMoney(context).equals("0")) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Returns the stored token, not the userId field, and updates the static token as it reads.
     */
    public static String getId(Context context) {
        synchronized (SpHelper.class) {
            token = getAccountFromFile(context);
        }
        return token;
    }


    /**
     * All fields go through one editor, so apply() commits them as one change, and the in-memory
     * values are visible to the getters at once.
     */
    public static void saveUserInfo(Context context, UserInfoEntity userInfoEntity, String token) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        SpHelper.token = userInfoEntity.token;
        editor.putInt("sex", userInfoEntity.sex);
        editor.putString("regMoney", userInfoEntity.regMoney);
        editor.putString("userId", userInfoEntity.userId);
        editor.putString("token", userInfoEntity.token);
        editor.putString("headImg", userInfoEntity.headImg);
        editor.putString("nickName", userInfoEntity.nickName);
        editor.putString("RONGToken", userInfoEntity.RONGToken);
        editor.apply();
    }


    /**
     * Only the token is filled in; every other field of the returned entity stays at its default.
     */
    public static UserInfoEntity getUserInfoFromFile(Context context) {
        UserInfoEntity user = new UserInfoEntity();
        user.token = getUserSp(context).getString("token", "");
        return user;
    }

    public static String getAccountFromFile(Context context) {
        return getUserSp(context).getString("token", "");
    }


    /**
     * Overwrites only the sex key, which isLogin checks against 0.
     */
    public static void setsex(Context context, int sex) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        editor.putInt("sex", sex);
        editor.apply();
    }

    public static int getSex(Context context) {
        return getUserSp(context).getInt("sex", 0);
    }

    public static String getregMoney(Context context) {
        return getUserSp(context).getString("regMoney", "");
    }

    public static String getUserId(Context context) {
        return getUserSp(context).getString("userId", "");
    }

    public static String getheadImg(Context context) {
        return getUserSp(context).getString("headImg", "");
    }

    public static String getnickName(Context context) {
        return getUserSp(context).getString("nickName", "");
    }

    public static String getRONGToken(Context context) {
        return getUserSp(context).getString("RONGToken", "");
    }

    /**
     * Stored in the "time" file, so clear() does not erase it.
     */
    public static void settime(Context context, String time) {
        SharedPreferences.Editor editor = getlogintime(context).edit();
        editor.putString("time", time);
        editor.apply();
    }

    public static String gettime(Context context) {
        return getlogintime(context).getString("time", "");

    }

    /**
     * Saved as an int under "cishu"; it reads 0 until first set.
     */
    public static void setnologincis(Context context, int cishu) {
        SharedPreferences.Editor editor = getlogintime(context).edit();
        editor.putInt("cishu", cishu);
        editor.apply();
    }

    public static int getnologincis(Context context) {
        return getlogintime(context).getInt("cishu", 0);

    }

    public static void setlogincis(Context context, String logincis) {
        SharedPreferences.Editor editor = getlogintime(context).edit();
        editor.putString("logincis", logincis);
        editor.apply();
    }

    public static String getlogincis(Context context) {
        return getlogintime(context).getString("logincis", "");

    }

    /**
     * Writes a fixed marker, so getisFirstIn returns "" until this has run once and again after
     * clear().
     */
    public static void isFirstIn(Context context) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        editor.putString("isFirstIn", "isFirstIn");
        editor.apply();
    }

    public static String getisFirstIn(Context context) {
        return getUserSp(context).getString("isFirstIn", "");
    }

    /**
     * The "wzd" value is stored exactly as given, and it reads "" until set.
     */
    public static void setzlwzd(Context context, String wanzhengdu) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        editor.putString("wzd", wanzhengdu);
        editor.apply();
    }

    public static String getzlwzd(Context context) {
        return getUserSp(context).getString("wzd", "");
    }

    public static void sethuiyuabn(Context context, String huiyuan) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        editor.putString("huiyuan", huiyuan);
        editor.apply();
    }

    public static String gethuiyuan(Context context) {
        return getUserSp(context).getString("huiyuan", "");
    }

    /**
     * True for any non-empty stored string, whatever its content.
     */
    public static boolean isHuiyuan(Context context) {
        if (!gethuiyuan(context).isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empties only the "user" file. This takes the profile, the flags and every check-in marker,
     * and leaves the "time" file as it is.
     */
    public static void clear(Context context) {
        getUserSp(context).edit().clear().apply();
    }

    /**
     * The user id itself is the key, so these markers share a namespace with the profile keys,
     * such as "token" and "sex".
     */
    public static void saveQiandao(Context context, String userId) {
        SharedPreferences.Editor editor = getUserSp(context).edit();
        editor.putString(userId, "1");
        editor.apply();
    }

    /**
     * Returns "1" once saveQiandao has run for this id, otherwise "0".
     */
    public static String getQiandao(Context context, String userId) {
        return getUserSp(context).getString(userId, "0");
    }
}
