/*
 * Checks the messages tab of HomeActivity and MyLikeActivity against ServerRule's server. Each
 * test seeds likes and profile views through rule.model, opens the screen with Robolectric and
 * waits for the screen's loads before reading its views.
 */
package com.selvivia.miyu.ui;

import static com.selvivia.miyu.ServerRule.await;
import static com.selvivia.miyu.ServerRule.click;
import static com.selvivia.miyu.ServerRule.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.entity.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Reads a TextView's text by view id; the cast fails if the id names another kind of view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabCountsWhoLikesAndViewedMeListsThemAndShowsSystemMessages() {
        UserInfoEntity her = rule.joined("13844440001", 2, "小雨");
        rule.register("13844440002", 1, "阿杰", "1995");
        // Acting as the second account, like the first and read her profile by id; the test
        // expects that read to count as a view of her profile.
        rule.model.insertLike(her.userId).blockingFirst();
        rule.model.getUserData(her.userId).blockingFirst();
        rule.signIn(her);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.lin_shopping));
        // The label shows the total and, in brackets, the new count, so one like reads as 1 with 1
        // new; waiting on it also ensures the counts have loaded before the other labels are read.
        await(() -> text(home, R.id.tv_zixun_fragment_likeme).equals("1（新增1）"));
        assertEquals("1（新增1）", text(home, R.id.tv_zixun_fragment_browse));
        assertEquals("0", text(home, R.id.tv_zixun_fragment_melike));
        RecyclerView messages = home.findViewById(R.id.rcl_zixun_fragment);
        await(() -> messages.getChildCount() > 0);
        // Rows are checked by position, with the payment message expected above the welcome
        // message.
        assertEquals("支付成功", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_xitong_message_title)).getText().toString());
        assertEquals("欢迎加入", ((TextView) messages.getChildAt(1).findViewById(R.id.tv_xitong_message_title)).getText().toString());

        click(home.findViewById(R.id.ll_zixun_fragment_likeme));
        MyLikeActivity likeMe = next(home, MyLikeActivity.class);
        RecyclerView rows = likeMe.findViewById(R.id.rcl_mylike_activity);
        await(() -> rows.getChildCount() == 1);
        assertEquals("阿杰", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mylike_adapter_name)).getText().toString());
    }

    @Test
    public void deletingInWhomILikeRemovesTheLike() {
        UserInfoEntity her = rule.register("13844440011", 2, "小雨", "1998");
        rule.joined("13844440012", 1, "阿杰");
        rule.model.insertLike(her.userId).blockingFirst();
        // The name extra selects which list the screen shows; this value opens the list of users
        // the signed-in user likes.
        MyLikeActivity meLike = Robolectric.buildActivity(MyLikeActivity.class, new Intent().putExtra("name", "我喜欢")).setup().get();
        RecyclerView rows = meLike.findViewById(R.id.rcl_mylike_activity);
        await(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.tv_mylike_adapter_delete));
        // Both the server's list and the adapter must empty; the adapter's item count is read
        // rather than the child views.
        await(() -> rule.model.meLikeList(1, 10).blockingFirst().data.getTypeList().isEmpty());
        await(() -> rows.getAdapter().getItemCount() == 0);
    }
}
