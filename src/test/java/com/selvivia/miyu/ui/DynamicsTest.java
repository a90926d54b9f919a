/*
 * End-to-end tests of the dynamics screens against the ServerRule server: the home feed, likes,
 * comments, the photo viewer, the filter screen, publishing and a user's own list. Data is seeded
 * through rule.model with blockingFirst so it exists before any screen loads, and rule.joined then
 * sets up the viewing user. Requests answer asynchronously, so every check on list contents is
 * wrapped in await until the adapter and the laid-out rows have caught up.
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.utils.TimeUntil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** A woman of the given birth year, 165cm and 55kg, who posts the given dynamics. */
    private UserInfoEntity poster(String phone, String name, String birthYear, String... contents) {
        // The profile edit and the inserts below apply to this newly registered user.
        UserInfoEntity user = rule.register(phone, 2, name, birthYear);
        JsonObject body = new JsonObject();
        body.addProperty("height", "165");
        body.addProperty("weight", "55");
        body.addProperty("marriage", "1");
        rule.model.editUserData(body).blockingFirst();
        for (String content : contents) {
            // Every dynamic gets the same two image URLs, which lets a test tap the second photo.
            rule.model.insertDynamic(content, "http://127.0.0.1/p1.png,http://127.0.0.1/p2.png").blockingFirst();
        }
        return user;
    }

    private static RecyclerView feed(Activity home) {
        click(home.findViewById(R.id.lin_category));
        RecyclerView list = home.findViewById(R.id.rcl_tuijiandongtai_fragment);
        // Both counts are needed: the adapter can hold items before layout has made rows, and
        // row() needs a laid-out view holder.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out row,
        // so callers await the row first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedListsTheDynamicsAndPagesOnAtTheEnd() {
        // Twelve posts is two more than the ten the first load is awaited to reach, so the rest
        // can only arrive through paging.
        String[] twelve = new String[12];
        for (int i = 0; i < twelve.length; i++) {
            twelve[i] = "动态" + i;
        }
        poster("13833330001", "小雨", "1998", twelve);
        rule.joined("13833330002", 1, "阿杰");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = feed(home);
        // The first post inserted is the first row here.
        assertEquals("动态0", row(list, 0, R.id.tv_doongtai_item_apapter_content));
        await(() -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to position 9, the tenth and last row of the first load, makes the list fetch
        // the remaining two, which takes the count to 12.
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aLikeThenAnUnlikeChangeTheServersLikesAndTheCount() {
        UserInfoEntity her = poster("13833330011", "小雨", "1998", "你好");
        UserInfoEntity him = rule.joined("13833330012", 1, "阿杰");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = feed(home);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // The same control likes and, on the second click below, unlikes; its count text goes to 1
        // and then to 0.
        click(item.findViewById(R.id.ll_doongtai_item_apapter_dz));
        await(() -> "1".equals(row(list, 0, R.id.tv_doongtai_item_apapter_dz)));
        // The server's like list is checked as well, so the count text alone cannot pass the test.
        assertEquals(him.userId, likes(her).get(0).getUserId());

        click(item.findViewById(R.id.ll_doongtai_item_apapter_dz));
        await(() -> "0".equals(row(list, 0, R.id.tv_doongtai_item_apapter_dz)));
        assertTrue(likes(her).isEmpty());
    }

    private List<RecommendBean.TypeListBean.DzListBean> likes(UserInfoEntity author) {
        // Reads the like list of the author's first dynamic as the server holds it.
        return rule.model.userDynamic(author.userId).blockingFirst().data.getTypeList().get(0).getDzList();
    }

    @Test
    public void aCommentReachesTheServerAndAnEmptyOneIsRefused() {
        poster("13833330021", "小雨", "1998", "你好");
        rule.joined("13833330022", 1, "阿杰");
        // The first recommended dynamic is serialized to JSON under the json extra, the form in
        // which DongTaiDetailsActivity is opened here.
        RecommendBean.TypeListBean dynamic = rule.model.recommendDynamic(new JsonObject()).blockingFirst().data.getTypeList().get(0);
        Bundle bundle = new Bundle();
        bundle.putString("json", new Gson().toJson(dynamic));
        DongTaiDetailsActivity details = Robolectric.buildActivity(DongTaiDetailsActivity.class, new Intent().putExtras(bundle)).setup().get();
        // Sending while the comment box is still empty must show the refusal toast.
        click(details.findViewById(R.id.tv_dongtaidetails_activity_fasong));
        assertEquals("您还没有输入评论内容哦！", toast());

        type(details, R.id.et_dongtaidetails_activity_pinlun, "真好看");
        click(details.findViewById(R.id.tv_dongtaidetails_activity_fasong));
        RecyclerView comments = details.findViewById(R.id.rcl_dongtaidetials_activity);
        // The comments list is awaited to reach two items before the server is queried for the
        // saved comment.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("真好看", rule.model.recommendDynamic(new JsonObject()).blockingFirst().data.getTypeList().get(0).getPlList().get(0).getContent());
    }

    @Test
    public void aTappedPhotoOpensTheViewerAtIt() {
        poster("13833330031", "小雨", "1998", "你好");
        rule.joined("13833330032", 1, "阿杰");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = feed(home);
        // image2 is the second of the two URLs that every posted dynamic carries.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_doongtai_item_apapter_image2));
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageLookActivity.class.getName(), viewer.getComponent().getClassName());
        ImageLookActivity look = Robolectric.buildActivity(ImageLookActivity.class, viewer).setup().get();
        // The viewer must open on the tapped photo: 2/2 means the second of two.
        assertEquals("2/2", ((TextView) look.findViewById(R.id.tv_image_pager_indicator)).getText().toString());
    }

    @Test
    public void anAgeFilterNarrowsTheFeed() {
        poster("13833330041", "小雨", "1998", "年轻的");
        // Two posters with different birth years; only the 1998 one is expected to pass the age
        // filter chosen below.
        poster("13833330042", "大姐", "1980", "年长的");
        rule.joined("13833330043", 1, "阿杰");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = feed(home);
        await(() -> list.getAdapter().getItemCount() == 2);

        click(home.findViewById(R.id.tv_center_fragment_saixuan));
        SaiXuanActivity filter = next(home, SaiXuanActivity.class);
        click(filter.findViewById(R.id.rl_saixuan_activity_age));
        // The age choices appear in a dialog list, and its rows are awaited before child 1, the
        // second choice, is clicked.
        RecyclerView ages = ShadowDialog.getLatestDialog().findViewById(R.id.rcl_saixuan_dialog);
        await(() -> ages.getChildCount() > 1);
        click(ages.getChildAt(1));
        assertEquals("26-35岁", ((TextView) filter.findViewById(R.id.tv_saixuan_activity_age)).getText().toString());
        click(filter.findViewById(R.id.tv_saixuan_activity_ss));
        await(() -> list.getAdapter().getItemCount() == 1);
        // The count can change before the new row is laid out, so the holder is awaited
        // separately.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("年轻的", row(list, 0, R.id.tv_doongtai_item_apapter_content));
    }

    @Test
    public void aSearchKeepsToTheChosenMaritalStatus() {
        // Both posters share the same birth year, derived from getTime4(), so only marital status
        // separates them.
        poster("13833330044", "小雨", String.valueOf(TimeUntil.getTime4() - 20), "单身的");
        poster("13833330045", "小雪", String.valueOf(TimeUntil.getTime4() - 20), "离异的");
        JsonObject divorced = new JsonObject();
        divorced.addProperty("marriage", "3");
        // Applies to the user registered last, the second poster, which makes her dynamic the one
        // the search must drop.
        rule.model.editUserData(divorced).blockingFirst();
        rule.joined("13833330046", 1, "阿杰");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = feed(home);
        await(() -> list.getAdapter().getItemCount() == 2);

        click(home.findViewById(R.id.tv_center_fragment_saixuan));
        SaiXuanActivity filter = next(home, SaiXuanActivity.class);
        // The filter opens with 单身 already selected, and the search keeps that choice.
        assertEquals("单身", ((TextView) filter.findViewById(R.id.tv_saixuan_activity_qgzk)).getText().toString());
        click(filter.findViewById(R.id.tv_saixuan_activity_ss));
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("单身的", row(list, 0, R.id.tv_doongtai_item_apapter_content));
    }

    @Test
    public void aPublishedDynamicShowsInMyDynamics() throws Exception {
        rule.joined("13833330051", 2, "小雨");
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人动态");
        // uid 0 stands for the signed-in user's own dynamics, which matches the userDynamic("0")
        // check at the end.
        bundle.putString("uid", "0");
        MyDongTaiActivity mine = Robolectric.buildActivity(MyDongTaiActivity.class, new Intent().putExtras(bundle)).setup().get();
        click(mine.findViewById(R.id.iv_right));
        FaBuActivity publish = next(mine, FaBuActivity.class);
        type(publish, R.id.et_fabu_activity_content, "第一条动态");
        // The add button starts a picker activity, and the test answers it itself with a temporary
        // file.
        click(publish.findViewById(R.id.iv_fabu_activity_add));
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers RESULT_OK with the file's Uri for the started picker intent, as if a photo had
        // been chosen.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Publishing waits until the chosen photo shows in the first image slot.
        await(() -> publish.findViewById(R.id.iv_fabu_activity_image1).getVisibility() == View.VISIBLE);
        click(publish.findViewById(R.id.tv_fabu_activity_fabu));
        await(publish::isFinishing);

        // A new instance is built so that the list is loaded fresh from the server.
        MyDongTaiActivity again = Robolectric.buildActivity(MyDongTaiActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView list = again.findViewById(R.id.rcl_mydongtai);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("第一条动态", row(list, 0, R.id.tv_doongtai_item_apapter_content));
        // The server keeps exactly one image for the dynamic, the one that was picked.
        assertEquals(1, rule.model.userDynamic("0").blockingFirst().data.getTypeList().get(0).getImgs().size());
    }

    @Test
    public void aUsersDynamicsAskTheServerABoundedNumberOfTimes() {
        poster("13833330091", "小雨", "1998", "第一条", "第二条");
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人动态");
        bundle.putString("uid", "0");
        MyDongTaiActivity mine = Robolectric.buildActivity(MyDongTaiActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcl_mydongtai);
        await(() -> list.getChildCount() == 2);
        // Waits 1.5 seconds of wall-clock time so that any repeated requests can reach the server
        // before they are counted.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        // In this list the earlier post, 第一条, sits in the second row.
        assertEquals("第一条", row(list, 1, R.id.tv_doongtai_item_apapter_content));
        // At most two userDynamic requests may reach the server across the whole wait.
        assertTrue(rule.server.calls.stream().filter("/dynamic/userDynamic"::equals).count() <= 2);
    }
}
