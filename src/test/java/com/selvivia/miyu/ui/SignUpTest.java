/*
 * Drives sign-up, sign-in, password reset, the guest path and the agreement page through the real
 * screens, with ServerRule's server behind them. Picture and SMS codes are read back with
 * rule.logged and typed in as a user would. One test replaces the payment SDK's PayTask with
 * ShadowPaidTask so the joining fee is paid; the other tests leave payment unfaked.
 */
package com.selvivia.miyu.ui;

import static com.selvivia.miyu.ServerRule.await;
import static com.selvivia.miyu.ServerRule.click;
import static com.selvivia.miyu.ServerRule.next;
import static com.selvivia.miyu.ServerRule.toast;
import static com.selvivia.miyu.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvivia.miyu.App;
import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.utils.SpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Answers the picture code dialog with what the stand-in drew. */
    private void answerPicture(Activity activity) {
        // The dialog opens only after the screen's own request, so the wait checks both that a
        // dialog exists and that it shows before typing into it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_picture_dialog_code)).setText(rule.logged("picture code"));
        click(dialog.findViewById(R.id.tv_picture_dialog_ok));
    }

    @Test
    public void registersWithPictureAndSmsCodesThenPicksASex() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phione, "13811112222");
        click(login.findViewById(R.id.tv_login_getcode));
        answerPicture(login);
        // The code button turning disabled is taken as the sign that the SMS step completed, so
        // the SMS code is read only after it.
        await(() -> !login.findViewById(R.id.tv_login_getcode).isEnabled());
        type(login, R.id.et_login_code, rule.logged("SMS to 13811112222"));
        type(login, R.id.et_login_password, "secret");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_login_is18)).setChecked(true);
        // Both check boxes were ticked above; the sign-up is expected to store the new user id
        // before moving on.
        click(login.findViewById(R.id.tv_login_login));
        // peekNextStartedActivity leaves the intent queued, so next can still take it below.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(SpHelper.getId(App.myApplication).isEmpty());

        SexSelectActivity sex = next(login, SexSelectActivity.class);
        // The sign-up path passes type "2", while the guest test passes "1".
        assertEquals("2", sex.getIntent().getStringExtra("type"));
        ((RadioButton) sex.findViewById(R.id.rb_sexselelct_activity_nv)).setChecked(true);
        click(sex.findViewById(R.id.tv_sexselelct_activity_ok));
        await(() -> shadowOf(sex).peekNextStartedActivity() != null);
        next(sex, AddMiYuActivity.class);
        assertEquals(2, SpHelper.getSex(App.myApplication));
        // getUserData reports sex as a string while SpHelper stores an int, hence the two literal
        // forms.
        assertEquals("2", rule.model.getUserData("0").blockingFirst().data.sex);
    }

    @Test
    public void aFieldCheckRefusesAShortCodeBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        type(login, R.id.et_login_phione, "13811112222");
        type(login, R.id.et_login_code, "12");
        click(login.findViewById(R.id.tv_login_login));
        // A two-character code fails the field check with the password_tips text, and an empty
        // server log proves no request was sent.
        assertEquals(login.getString(R.string.password_tips), toast());
        assertTrue(rule.server.log.isEmpty());
    }

    @Test
    public void anUnpaidUserSignsInToTheJoiningScreenAndAWrongPasswordIsRefused() {
        rule.register("13811113333", 1, "阿杰", "1995");
        // Clears what register stored on the device, so the screen starts signed out.
        SpHelper.clear(App.myApplication);
        RegisterActivity signIn = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(signIn, R.id.et_register_phione, "13811113333");
        type(signIn, R.id.et_register_password, "wrong");
        click(signIn.findViewById(R.id.tv_register_login));
        // The server's refusal arrives as a toast, and the same screen is then reused with the
        // right password.
        await(() -> "密码错误".equals(toast()));

        type(signIn, R.id.et_register_password, "secret");
        click(signIn.findViewById(R.id.tv_register_login));
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        // An account without a paid membership lands on the joining screen after sign-in.
        next(signIn, AddMiYuActivity.class);
    }

    @Test
    @Config(shadows = ShadowPaidTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidJoiningFeeLeadsThroughSignInToTheMyTab() {
        // rule.signUp creates an unpaid account, which the join click below pays for.
        rule.signUp("13811115555", 2);
        AddMiYuActivity join = Robolectric.buildActivity(AddMiYuActivity.class).setup().get();
        click(join.findViewById(R.id.tv_addmiyu_activity_join));
        await(() -> shadowOf(join).peekNextStartedActivity() != null);
        RegisterActivity signIn = next(join, RegisterActivity.class);
        type(signIn, R.id.et_register_phione, "13811115555");
        type(signIn, R.id.et_register_password, "secret");
        click(signIn.findViewById(R.id.tv_register_login));
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        HomeActivity home = next(signIn, HomeActivity.class);
        assertFalse(SpHelper.isLogin(App.myApplication));
        click(home.findViewById(R.id.lin_my));
        // The test ends once the my tab has loaded its completeness label.
        await(() -> ((TextView) home.findViewById(R.id.tv_my_wzd)).length() > 0);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        rule.register("13811114444", 1, "阿明", "1990");
        WritePasswordActivity reset = Robolectric.buildActivity(WritePasswordActivity.class).setup().get();
        type(reset, R.id.et_writepassword_phione, "13811114444");
        click(reset.findViewById(R.id.tv_writepassword_getcode));
        answerPicture(reset);
        await(() -> !reset.findViewById(R.id.tv_writepassword_getcode).isEnabled());
        type(reset, R.id.et_writepassword_code, rule.logged("SMS to 13811114444"));
        type(reset, R.id.et_writepassword_password, "fresh1");
        click(reset.findViewById(R.id.tv_writepassword_writepassword));
        // The screen finishing is taken as the sign the reset went through; the model then signs
        // in with the new password.
        await(reset::isFinishing);
        assertEquals(0, rule.model.loginByPhone("13811114444", "fresh1", 1, "").blockingFirst().code);
    }

    @Test
    public void aGuestLooksAroundAndTab4AsksToSignIn() {
        // Type "1" is the guest path: no account exists and the sex choice is left untouched,
        // which the test expects to store 1.
        Intent intent = new Intent(App.myApplication, SexSelectActivity.class).putExtra("type", "1");
        SexSelectActivity sex = Robolectric.buildActivity(SexSelectActivity.class, intent).setup().get();
        click(sex.findViewById(R.id.tv_sexselelct_activity_ok));
        assertEquals(1, SpHelper.getSex(App.myApplication));
        HomeActivity home = next(sex, HomeActivity.class);

        // Without an account the my tab opens a sign-in prompt instead of its content, and the
        // prompt's right button leads to LoginSelectActivity.
        click(home.findViewById(R.id.lin_my));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("去登陆", ((TextView) prompt.findViewById(R.id.tv_rightBtn)).getText().toString());
        click(prompt.findViewById(R.id.tv_rightBtn));
        next(home, LoginSelectActivity.class);
    }

    @Test
    public void theAgreementOpensItsPageUnderItsTitle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_zcxy));
        WebViewActivity page = next(login, WebViewActivity.class);
        assertEquals("注册协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // webView is read directly from the activity, and the exact address it loaded last is
        // compared.
        assertEquals("http://docs.example/xy/xiyi.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
