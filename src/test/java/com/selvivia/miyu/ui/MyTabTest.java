/*
 * Covers the my tab of HomeActivity and the screens reached from it: profile editing in
 * MyInfoActivity, avatar picking through a test content provider, the blacklist, feedback, about,
 * the VIP page, logout and settings. Most tests create an account with rule.joined or
 * rule.register, seed data through rule.model, drive the screen with clicks and typing, then read
 * the server's state back through rule.model or rule.server. Album.path is static and shared
 * between a test and the provider Robolectric creates, so it must be set before the screen queries
 * the album.
 */
package com.selvivia.miyu.ui;

import static com.selvivia.miyu.ServerRule.await;
import static com.selvivia.miyu.ServerRule.click;
import static com.selvivia.miyu.ServerRule.next;
import static com.selvivia.miyu.ServerRule.toast;
import static com.selvivia.miyu.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvivia.miyu.App;
import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.utils.SpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the home screen, switches to the my tab and waits until the completeness label has
     * text, which the tests take as the sign that the tab's data has arrived.
     */
    private HomeActivity myTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.lin_my));
        await(() -> text(home, R.id.tv_my_wzd).length() > 0);
        return home;
    }

    @Test
    public void theSummaryShowsCompletenessAndMembership() {
        rule.joined("13855550001", 2, "小雨");
        HomeActivity home = myTab();
        assertEquals("小雨", text(home, R.id.tv_my_name));
        // With only the data joined supplies, completeness reads 25%, and a user without
        // membership sees the join label.
        assertEquals("资料完整度：25%", text(home, R.id.tv_my_wzd));
        assertEquals("加入我们", text(home, R.id.tv_myfrgment_xufei));

        // rule.pay gives the account a membership; its endTime is read back so the expiry label
        // can be compared with it exactly.
        rule.pay("4");
        String endTime = rule.model.getUserData("0").blockingFirst().data.endTime;
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity again = myTab();
        await(() -> text(again, R.id.tv_myfrgment_xufei).equals("续费"));
        // The expiry label is the end time plus a fixed suffix, and the renew label opens
        // AddVipActivity.
        assertEquals(endTime + "到期", text(again, R.id.tv_myfrgment_time));
        click(again.findViewById(R.id.tv_myfrgment_xufei));
        next(again, AddVipActivity.class);
    }

    /** Fills every field that MyInfoActivity requires before it submits. */
    private void fullProfile() {
        // The fields go to the server through rule.model rather than through the screen, so each
        // editing screen opens on an already complete profile.
        JsonObject profile = new JsonObject();
        profile.addProperty("headImg", "http://127.0.0.1/h.png");
        profile.addProperty("province", "浙江省");
        profile.addProperty("area", "西湖区");
        profile.addProperty("introduction", "你好");
        profile.addProperty("height", "165");
        profile.addProperty("weight", "50");
        profile.addProperty("education", "3");
        profile.addProperty("marriage", "1");
        profile.addProperty("work", "设计师");
        profile.addProperty("publicImgs", "http://127.0.0.1/a.png");
        profile.addProperty("privateImgs", "http://127.0.0.1/b.png");
        rule.model.editUserData(profile).blockingFirst();
    }

    @Test
    public void anEditIsSubmittedAndHeldByTheServer() {
        rule.joined("13855550011", 2, "小雨");
        fullProfile();
        MyInfoActivity edit = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("title", "编辑资料")).setup().get();
        // Waiting for the nickname ensures the stored profile has loaded before typing over it.
        await(() -> text(edit, R.id.tv_myinfo_activity_nicheng).equals("小雨"));
        // The address shows province, city and area joined by dashes.
        assertEquals("浙江省-杭州市-西湖区", text(edit, R.id.tv_myinfo_activity_changzhudi));
        type(edit, R.id.tv_myinfo_activity_nicheng, "小雪");
        type(edit, R.id.tv_myinfo_activity_zhiye, "教师");
        // tv_righttitle submits; the test takes the screen finishing as the sign the submit
        // completed.
        click(edit.findViewById(R.id.tv_righttitle));
        await(edit::isFinishing);
        assertEquals("小雪", rule.model.getUserData("0").blockingFirst().data.nickName);
        assertEquals("教师", rule.model.getUserData("0").blockingFirst().data.work);
        // Education was not touched on screen, so this checks that untouched fields are sent back
        // unchanged rather than cleared.
        assertEquals("3", rule.model.getUserData("0").blockingFirst().data.education);
    }

    @Test
    public void aSubmitAsksForAnAvatarFirstAndTakesAnAddressWithoutArea() {
        rule.joined("13855550012", 2, "小雨");
        // Before fullProfile the account has no head image, so submitting stops at the avatar
        // prompt.
        MyInfoActivity early = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("title", "编辑资料")).setup().get();
        click(early.findViewById(R.id.tv_righttitle));
        assertEquals("请上传头像！", toast());

        fullProfile();
        // Sending only an empty area clears that one field and, as the later accepted submit
        // shows, leaves the rest of the profile in place.
        JsonObject noArea = new JsonObject();
        noArea.addProperty("area", "");
        rule.model.editUserData(noArea).blockingFirst();
        MyInfoActivity edit = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("title", "编辑资料")).setup().get();
        // An empty area leaves a trailing dash, yet the submit is still accepted and the city is
        // stored.
        await(() -> text(edit, R.id.tv_myinfo_activity_changzhudi).equals("浙江省-杭州市-"));
        click(edit.findViewById(R.id.tv_righttitle));
        await(edit::isFinishing);
        assertEquals("杭州市", rule.model.getUserData("0").blockingFirst().data.city);
    }

    /** The album: one photo, whose file its DATA column names. */
    public static class Album extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; a null value puts null
         * in the DATA column.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aPickedAvatarIsUploadedAndSubmitted() throws Exception {
        rule.joined("13855550021", 2, "小雨");
        fullProfile();
        // Three bytes suffice, as the test checks only where the uploaded image ends up, not its
        // content.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        Album.path = photo.getPath();
        // Registers Album under the authority the picked uris below use, then grants camera and
        // storage permissions to the application.
        Robolectric.setupContentProvider(Album.class, "album.test");
        shadowOf(App.myApplication).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MyInfoActivity edit = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("title", "编辑资料")).setup().get();
        await(() -> text(edit, R.id.tv_myinfo_activity_nicheng).equals("小雨"));
        // The first pick runs with no path, and the avatar must stay at the head image fullProfile
        // set.
        Album.path = null;
        click(edit.findViewById(R.id.tv_myinfo_activity_touxiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // getNextStartedActivity removes the pick intent from the queue, so the second pick below
        // reads a fresh one.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album.test/1")));
        assertEquals("http://127.0.0.1/h.png", avatar(edit));

        Album.path = photo.getPath();
        click(edit.findViewById(R.id.tv_myinfo_activity_touxiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album.test/1")));
        // After a pick with a real path the avatar becomes an address under the server's files/
        // path, showing the file was uploaded before submit.
        await(() -> avatar(edit).startsWith(rule.server.baseUrl() + "files/"));
        click(edit.findViewById(R.id.tv_righttitle));
        await(edit::isFinishing);
        assertTrue(rule.model.getUserData("0").blockingFirst().data.headImg.startsWith(rule.server.baseUrl() + "files/"));
    }

    /** The avatar address the screen will submit. */
    private static String avatar(MyInfoActivity edit) {
        // Reads the private field heardimageurl by reflection; a renamed or inaccessible field
        // raises a ReflectiveOperationException, wrapped in AssertionError so the test fails with
        // the cause attached.
        try {
            java.lang.reflect.Field field = MyInfoActivity.class.getDeclaredField("heardimageurl");
            field.setAccessible(true);
            return (String) field.get(edit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void blacklistEntriesAreRemoved() {
        UserInfoEntity her = rule.register("13855550031", 2, "小雨", "1998");
        UserInfoEntity second = rule.register("13855550033", 2, "小雪", "1998");
        UserInfoEntity third = rule.register("13855550034", 2, "小美", "1998");
        // joined comes last so the account acting below is the one it creates, and the three
        // registered accounts are the ones it blacklists.
        rule.joined("13855550032", 1, "阿杰");
        rule.model.insertBlack(her.userId).blockingFirst();
        HeiMingDanActivty black = Robolectric.buildActivity(HeiMingDanActivty.class).setup().get();
        RecyclerView rows = black.findViewById(R.id.rcl_heimingdan_activity);
        // getChildAt indexes attached row views, which line up with list positions while the list
        // is short and unscrolled.
        await(() -> rows.getChildCount() == 1);
        assertEquals("小雨", name(rows, 0));
        click(rows.getChildAt(0).findViewById(R.id.tv_heimingdan_adapter_delete));
        await(() -> rule.model.blackList().blockingFirst().data.getDataList().isEmpty());

        for (UserInfoEntity user : new UserInfoEntity[]{her, second, third}) {
            rule.model.insertBlack(user.userId).blockingFirst();
        }
        HeiMingDanActivty again = Robolectric.buildActivity(HeiMingDanActivty.class).setup().get();
        RecyclerView three = again.findViewById(R.id.rcl_heimingdan_activity);
        await(() -> three.getChildCount() == 3);
        // The third row's name is kept to prove the two deletes remove exactly the first two rows.
        String kept = name(three, 2);
        // performClick returns true only when a click listener ran; the two deletes are clicked
        // without waiting between them.
        assertTrue(three.getChildAt(0).findViewById(R.id.tv_heimingdan_adapter_delete).performClick());
        assertTrue(three.getChildAt(1).findViewById(R.id.tv_heimingdan_adapter_delete).performClick());
        // Server and screen must both reach one entry, and that entry must be the kept name, so
        // removal has to follow the clicked rows even after the list shifts.
        await(() -> rule.model.blackList().blockingFirst().data.getDataList().size() == 1 && three.getChildCount() == 1);
        assertEquals(kept, name(three, 0));
    }

    /**
     * Reads the name in the row view at the given child index.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_heimingdan_adapter_name)).getText().toString();
    }

    @Test
    public void feedbackIsStoredByTheServer() {
        rule.joined("13855550041", 1, "阿杰");
        HomeActivity home = myTab();
        click(home.findViewById(R.id.tv_my_lxkf));
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        type(feedback, R.id.et_feedback_name, "阿杰");
        type(feedback, R.id.et_feedback_phione, "13855550041");
        type(feedback, R.id.et_feedback_chanpin, "会员");
        click(feedback.findViewById(R.id.txt_feedback_submit));
        // complaints holds the server's received feedback as JSON objects in arrival order, and
        // the typed product text must appear under productName.
        await(() -> !rule.server.complaints.isEmpty());
        assertEquals("会员", rule.server.complaints.get(0).get("productName").getAsString());
    }

    @Test
    public void aboutShowsTheVersion() {
        // Needs no account; only the version label is checked.
        GuanYuActivity about = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        assertEquals("当前版本 v1.0", text(about, R.id.tv_guanyu_activity_banben));
    }

    @Test
    public void theVipPageShowsMeAndItsPurchaseAnswersUnpaid() {
        rule.joined("13855550051", 1, "阿杰");
        AddVipActivity vip = Robolectric.buildActivity(AddVipActivity.class).setup().get();
        await(() -> text(vip, R.id.tv_addvip_activity_name).equals("阿杰"));
        // Picks the nian option and starts the purchase; with no payment shadow configured, the
        // test expects the retry toast and an endTime still empty.
        click(vip.findViewById(R.id.rl_addvip_activity_nian));
        click(vip.findViewById(R.id.tv_addvip_activity_kt));
        await(() -> "支付失败，请您重试！".equals(toast()));
        assertEquals("", rule.model.getUserData("0").blockingFirst().data.endTime);
    }

    @Test
    public void logoutClearsTheUserAndOpensTheStart() {
        rule.joined("13855550061", 1, "阿杰");
        HomeActivity home = myTab();
        click(home.findViewById(R.id.iv_my_setting));
        // The settings icon opens a confirm dialog whose negative button logs out: the stored id
        // empties, LoginSelectActivity opens and the home screen finishes.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("", SpHelper.getId(App.myApplication));
        next(home, LoginSelectActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsLogOutToSignUpAndTheProductScreensOpen() {
        rule.joined("13855550071", 1, "阿杰");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The cache size is shown with two decimals followed by its unit.
        assertEquals("40.00B", text(settings, R.id.tv_cache));
        click(settings.findViewById(R.id.tv_exit));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("", SpHelper.getId(App.myApplication));
        next(settings, LoginActivity.class);

        // These screens are only set up, so the test fails if creating any of them throws;
        // DetailsActivity is given an int id extra.
        Robolectric.buildActivity(ProductListActivity.class).setup();
        Robolectric.buildActivity(MyOrderActivity.class).setup();
        Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", 1)).setup();
        Robolectric.buildActivity(WriteInfoActivity.class).setup();
        assertEquals("我的订单", text(Robolectric.buildActivity(MyOrderListActivity.class).setup().get(), R.id.tb_orderlist_activity_title));
    }
}
