/*
 * End-to-end tests of the home card stack and the screens it leads to, run against the ServerRule
 * server. They cover card order and photos, likes, the guest limit, profiles, dropping a user,
 * reports, messages and membership payment. Users are seeded through rule.register, rule.signUp
 * and rule.joined before HomeActivity is built, and SpHelper values are set directly where a test
 * needs a guest or a member. Server-side effects are checked through rule.model or rule.server
 * after the UI has acted, with await and settle covering asynchronous answers and delayed
 * main-thread work.
 */
package com.selvivia.miyu.ui;

import static com.selvivia.miyu.ServerRule.await;
import static com.selvivia.miyu.ServerRule.click;
import static com.selvivia.miyu.ServerRule.next;
import static com.selvivia.miyu.ServerRule.toast;
import static com.selvivia.miyu.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivia.miyu.App;
import com.selvivia.miyu.ImageViewUtils.ImagePagerActivity;
import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.entity.IndexListBean;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.utils.ImageUpload;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.views.leftright.SwipeFlingAdapterView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Returns the activity only after the card view has a selected top card, so callers can
        // read that card straight away.
        SwipeFlingAdapterView cards = home.findViewById(R.id.frame);
        await(() -> cards.getSelectedView() != null);
        return home;
    }

    private static String topName(HomeActivity home) {
        View card = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
        return ((TextView) card.findViewById(R.id.card_user_name)).getText().toString();
    }

    private static void settle() {
        // Advances the main looper by one second of simulated time, which runs work posted with
        // delays of up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private UserInfoEntity herWithPhotos() throws IOException {
        UserInfoEntity her = rule.register("13822220001", 2, "小雨", "1998");
        // Uploads a drawable from the app's own resources and keeps the image URL the server
        // returns.
        String photo = rule.model.upload(ImageUpload.body(App.myApplication, Uri.fromFile(new File("src/main/res/mipmap-xhdpi/dz.png")))).blockingFirst().data.imgUrl;
        com.google.gson.JsonObject photos = new com.google.gson.JsonObject();
        // The same URL twice gives the user two public photos, which the pager test expects as
        // 1/2.
        photos.addProperty("publicImgs", photo + "," + photo);
        rule.model.editUserData(photos).blockingFirst();
        return her;
    }

    @Test
    public void cardsComeFromTheServerWithTheirPhotoAndALikeRecordsIt() throws IOException {
        UserInfoEntity her = herWithPhotos();
        // A second registered user supplies the next card after the like.
        rule.register("13822220003", 2, "小雪", "1997");
        rule.joined("13822220002", 1, "阿杰");
        HomeActivity home = home();
        // The user registered first is expected on top.
        assertEquals("小雨", topName(home));
        View top = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
        ImageView photo = top.findViewById(R.id.card_image_view);
        await(() -> photo.getDrawable() != null);
        // After a second of looper time, the same card view must still be on top and keep its
        // photo, so loading the photo must not replace the card.
        settle();
        assertSame(top, ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView());
        assertNotNull(photo.getDrawable());

        // The like button moves the stack to the next card and records the like on the server.
        click(home.findViewById(R.id.iv_home_fragment_guanzhu));
        settle();
        assertEquals("小雪", topName(home));
        // The like reaches the server asynchronously, so the like list is polled before its first
        // entry is checked.
        await(() -> !rule.model.meLikeList(1, 10).blockingFirst().data.getTypeList().isEmpty());
        assertEquals(her.userId, rule.model.meLikeList(1, 10).blockingFirst().data.getTypeList().get(0).getUserId());
    }

    @Test
    public void aTapOnACardPagesThroughItsPhotos() throws IOException {
        herWithPhotos();
        // Clearing the stored data and setting only sex 1 lets home run without a signed-in user.
        SpHelper.clear(App.myApplication);
        SpHelper.setsex(App.myApplication, 1);
        HomeActivity home = home();
        SwipeFlingAdapterView cards = home.findViewById(R.id.frame);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap rather than a swipe.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getStringArrayListExtra("image_urls").size());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.tv_image_pager_indicator)).getText().toString());
    }

    @Test
    public void aGuestIsStoppedAfterTenCards() {
        // Two users are seeded so there is a card to skip and another one behind it.
        for (int i = 0; i < 2; i++) {
            rule.register("1382222001" + i, 2, "女生" + i, "1998");
        }
        SpHelper.clear(App.myApplication);
        SpHelper.setsex(App.myApplication, 1);
        // The guest count starts at 9, so the single skip below makes ten cards and must bring up
        // the blocking view.
        SpHelper.setnologincis(App.myApplication, 9);
        HomeActivity home = home();
        View blocking = home.findViewById(R.id.view_home_fragment_wfdj);
        assertEquals(View.GONE, blocking.getVisibility());
        click(home.findViewById(R.id.iv_home_fragment_quxiao));
        settle();
        assertEquals(View.VISIBLE, blocking.getVisibility());
    }

    @Test
    public void aCardsBottomOpensTheProfileWhereBlockingDropsTheUser() {
        UserInfoEntity her = rule.register("13822220021", 2, "小雨", "1998");
        rule.joined("13822220022", 1, "阿杰");
        HomeActivity home = home();
        View card = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
        // The card's bottom area opens the profile and passes the user's id as the userId extra.
        click(card.findViewById(R.id.card_bottom_layout));
        GrildInfoActivity profile = next(home, GrildInfoActivity.class);
        assertEquals(her.userId, profile.getIntent().getStringExtra("userId"));
        await(() -> "小雨".equals(((TextView) profile.findViewById(R.id.tv_grildinfo_activity_name)).getText().toString()));
        // Age is shown as getTime4() minus the birth year, so the expected text holds in any year.
        assertEquals(String.valueOf(TimeUntil.getTime4() - 1998), ((TextView) profile.findViewById(R.id.tv_grildinfo_activity_age)).getText().toString());

        click(profile.findViewById(R.id.iv_grildinfo_activity_details));
        // tv_album in the details dialog drops this user: the profile finishes, and the user is
        // gone from the server's index list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        await(profile::isFinishing);
        for (IndexListBean.TypeListBean left : rule.model.indexList().blockingFirst().data.getTypeList()) {
            assertFalse(her.userId.equals(left.getUserId()));
        }
    }

    @Test
    public void aNewUsersCardAndProfileShowTheAgeOfSignUp() {
        // signUp gets no birth year, and both the card and the profile are expected to show 18.
        UserInfoEntity him = rule.signUp("13822220025", 1);
        rule.joined("13822220026", 2, "小雨");
        HomeActivity home = home();
        View card = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
        assertEquals("18", ((TextView) card.findViewById(R.id.card_sex)).getText().toString());
        click(card.findViewById(R.id.card_bottom_layout));
        GrildInfoActivity profile = next(home, GrildInfoActivity.class);
        assertEquals(him.userId, profile.getIntent().getStringExtra("userId"));
        await(() -> "18".equals(((TextView) profile.findViewById(R.id.tv_grildinfo_activity_age)).getText().toString()));
    }

    @Test
    public void anEmptyHomeAsksAgainLaterAndAMessageTapThereDoesNothing() {
        rule.joined("13822220027", 1, "阿杰");
        // Pays for membership and stores the server's end time in SpHelper, so the app runs with a
        // member's local state.
        rule.pay("2");
        SpHelper.sethuiyuabn(App.myApplication, rule.model.getUserData("0").blockingFirst().data.endTime);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no other users, home gets no cards, so the test waits for the first indexList
        // request.
        await(() -> rule.server.calls.stream().anyMatch(call -> call.endsWith("indexList")));
        long end = System.currentTimeMillis() + 1000;
        // After one second of wall-clock time there must still be only one indexList request, so
        // an empty answer is not retried at once.
        await(() -> System.currentTimeMillis() > end);
        assertEquals(1, rule.server.calls.stream().filter(call -> call.endsWith("indexList")).count());
        // No assertion follows; the click only has to complete without an exception.
        click(home.findViewById(R.id.iv_home_fragment_message));
    }

    @Test
    public void aTapOnTheLikesOfAProfileThatIsNotLoadedDoesNothing() {
        rule.joined("13822220028", 1, "阿杰");
        Bundle bundle = new Bundle();
        // nobody is an id the server does not know, so the profile never loads.
        bundle.putString("userId", "nobody");
        GrildInfoActivity profile = Robolectric.buildActivity(GrildInfoActivity.class, new Intent().putExtras(bundle)).setup().get();
        click(profile.findViewById(R.id.tv_grildinfo_activity_dz));
        await(() -> "用户不存在".equals(toast()));
        // The likes control is tapped both before and after the failed load, and neither tap may
        // throw.
        click(profile.findViewById(R.id.tv_grildinfo_activity_dz));
    }

    @Test
    public void aReportReachesTheServer() {
        rule.joined("13822220031", 1, "阿杰");
        JuBaoActivity report = Robolectric.buildActivity(JuBaoActivity.class).setup().get();
        // The dialog shown on opening offers the report reasons, and tv_camera picks the one sent
        // as content.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        type(report, R.id.et_feedback_name, "阿杰");
        type(report, R.id.et_feedback_phione, "13822220031");
        click(report.findViewById(R.id.txt_feedback_submit));
        // The submit answers asynchronously, so the complaint is polled for.
        await(() -> !rule.server.complaints.isEmpty());
        assertEquals("广告骚扰", rule.server.complaints.get(0).get("content").getAsString());
    }

    @Test
    public void aMembersMessageOpensTheConversationTitledWithTheNickname() {
        UserInfoEntity her = rule.register("13822220041", 2, "小雨", "1998");
        rule.joined("13822220042", 1, "阿杰");
        rule.pay("2");
        SpHelper.sethuiyuabn(App.myApplication, rule.model.getUserData("0").blockingFirst().data.endTime);
        Bundle bundle = new Bundle();
        bundle.putString("userId", her.userId);
        GrildInfoActivity profile = Robolectric.buildActivity(GrildInfoActivity.class, new Intent().putExtras(bundle)).setup().get();
        await(() -> "小雨".equals(((TextView) profile.findViewById(R.id.tv_grildinfo_activity_name)).getText().toString()));
        click(profile.findViewById(R.id.tv_grildinfo_activity_message));
        // The conversation intent is started after an asynchronous step, so the test waits for it.
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        // The intent is resolved through the package manager, so it must reach
        // ConversationActivity whether or not it names the class.
        assertEquals(ConversationActivity.class.getName(), profile.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("小雨", ((TextView) conversation.findViewById(R.id.tv_title)).getText().toString());
        // The back button finishes the conversation.
        click(conversation.findViewById(R.id.iv_back));
        assertTrue(conversation.isFinishing());
    }

    @Test
    public void theMembershipPurchaseAnswersUnpaid() {
        rule.register("13822220051", 2, "小雨", "1998");
        rule.joined("13822220052", 1, "阿杰");
        HomeActivity home = home();
        // For a user without a membership, the message icon opens the membership dialog.
        click(home.findViewById(R.id.iv_home_fragment_message));
        Dialog vip = ShadowDialog.getLatestDialog();
        click(vip.findViewById(R.id.tv_addhuiyuan_dialog_kt));
        // With no payment shadow the purchase ends unpaid: the failure toast appears, and no end
        // time is stored locally or on the server.
        await(() -> "支付失败，请您重试！".equals(toast()));
        assertEquals("", SpHelper.gethuiyuan(App.myApplication));
        assertEquals("", rule.model.getUserData("0").blockingFirst().data.endTime);
    }

    /**
     * ShadowPaidTask replaces classes in com.alipay.sdk, and Robolectric applies a shadow to that
     * package only when it is instrumented.
     */
    @Test
    @Config(shadows = ShadowPaidTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidPurchaseStoresTheServersEndTime() {
        rule.register("13822220061", 2, "小雨", "1998");
        rule.joined("13822220062", 1, "阿杰");
        HomeActivity home = home();
        click(home.findViewById(R.id.iv_home_fragment_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_addhuiyuan_dialog_kt));
        await(() -> {
            // Each poll advances the main looper by 200 ms so delayed payment callbacks can run
            // before the stored end time is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !SpHelper.gethuiyuan(App.myApplication).isEmpty();
        });
        // The end time stored locally must equal the one the server recorded.
        assertEquals(rule.model.getUserData("0").blockingFirst().data.endTime, SpHelper.gethuiyuan(App.myApplication));
    }
}
