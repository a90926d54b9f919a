/*
 * Checks under Robolectric that SpHelper.isLogin, after a user is saved, gives true when the token
 * is empty, the sex is 0 or regMoney is "0", and false for token "t" with sex 1 and regMoney "1",
 * or with sex 2 and a null regMoney.
 */
package com.selvivia.miyu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvivia.miyu.App;
import com.selvivia.miyu.entity.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    /**
     * Clears the stored preferences first, so each case reads only the user saved in this call and
     * nothing left by the case before.
     */
    private static boolean isLoginFor(String token, int sex, String regMoney) {
        UserInfoEntity user = new UserInfoEntity();
        user.token = token;
        user.sex = sex;
        user.regMoney = regMoney;
        SpHelper.clear(App.myApplication);
        SpHelper.saveUserInfo(App.myApplication, user, token);
        return SpHelper.isLogin(App.myApplication);
    }

    @Test
    public void asksForLoginWithoutTokenWithoutSexOrUnpaid() {
        assertTrue(isLoginFor("", 1, "1"));
        assertTrue(isLoginFor("t", 0, "1"));
        assertTrue(isLoginFor("t", 1, "0"));
        assertFalse(isLoginFor("t", 1, "1"));
        assertFalse(isLoginFor("t", 2, null));
    }
}
