/*
 * Checks LoginModel's calls against the server that ServerRule supplies: sign-up and sign-in,
 * refusals with messages, password reset, likes and their counts, the dynamic feed and the
 * blacklist. Every call is awaited with blockingFirst, so each step finishes before the next one
 * reads its effect. Accounts come from rule.register, and the calls after a registration act as
 * the account registered last until rule.signIn switches to another.
 */
package com.selvivia.miyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvivia.miyu.ServerRule;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.ImageCodeEntity;
import com.selvivia.miyu.entity.IndexListBean;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.entity.TjDataBean;
import com.selvivia.miyu.entity.UserInfoEntity;
import com.selvivia.miyu.event.MeLikeBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Field initializers run in the order written, so rule must stay declared above this line or
     * it would still be null here; JUnit builds a new instance per test, so each test gets its own
     * rule and model.
     */
    private final LoginModel model = rule.model;

    @Test
    public void registersThenSignsInWithThePasswordAndReadsItsOwnProfile() {
        UserInfoEntity user = rule.register("13800000001", 2, "小雨", "1998");
        assertEquals("0", user.regMoney);

        // The test expects rule.register to give the account the password "secret".
        HttpResult<UserInfoEntity> login = model.loginByPhone("13800000001", "secret", 1, "").blockingFirst();
        assertEquals(0, login.code);
        assertEquals(user.userId, login.data.userId);
        assertEquals(2, login.data.sex);

        // Passing "0" reads the signed-in user's own profile, as the nickname check shows; endTime
        // stays empty until a membership is paid.
        GetUserDataBean me = model.getUserData("0").blockingFirst().data;
        assertEquals("小雨", me.nickName);
        assertEquals("", me.endTime);
    }

    @Test
    public void wrongCodesAndPasswordsAreRefusedWithAMessage() {
        ImageCodeEntity image = model.getImgCode("").blockingFirst().data;
        // A fixed guess against a fresh picture key must be refused with the picture-code message,
        // and a new key is fetched for the next step.
        HttpResult<?> badPicture = model.regCode("13800000002", image.key, "0000").blockingFirst();
        assertEquals("图形验证码错误", badPicture.message);

        image = model.getImgCode("").blockingFirst().data;
        // With the right picture code regCode goes through, so the refusal that follows comes from
        // the made-up SMS code alone.
        model.regCode("13800000002", image.key, rule.pictureCode(image)).blockingFirst();
        HttpResult<?> badSms = model.register("13800000002", "000000x", "pw").blockingFirst();
        assertEquals("短信验证码错误或已使用", badSms.message);

        rule.register("13800000003", 1, "阿杰", "1995");
        assertEquals("密码错误", model.loginByPhone("13800000003", "wrong", 1, "").blockingFirst().message);
        assertEquals("该手机号未注册", model.loginByPhone("13900000000", "secret", 1, "").blockingFirst().message);
    }

    @Test
    public void aPasswordResetTakesTheSmsCodeAndTheNewPasswordSignsIn() {
        rule.register("13800000004", 1, "阿明", "1990");
        ImageCodeEntity image = model.getImgCode("").blockingFirst().data;
        model.forgetCode("13800000004", image.key, rule.pictureCode(image)).blockingFirst();
        // The text that rule.logged returns for this number serves as the SMS code; the reset must
        // answer code 0 before the new password is tried.
        assertEquals(0, model.forgetPassword("13800000004", rule.logged("SMS to 13800000004"), "fresh").blockingFirst().code);
        assertEquals(0, model.loginByPhone("13800000004", "fresh", 1, "").blockingFirst().code);
    }

    @Test
    public void aLikeShowsInBothListsAndInTheCounts() {
        UserInfoEntity her = rule.register("13800000011", 2, "小雨", "1998");
        UserInfoEntity him = rule.register("13800000012", 1, "阿杰", "1995");
        // Registered last, the second account is the one that likes the first, so the like shows
        // in its own meLikeList.
        model.insertLike(her.userId).blockingFirst();
        MeLikeBean mine = model.meLikeList(1, 10).blockingFirst().data;
        assertEquals(her.userId, mine.getTypeList().get(0).getUserId());

        rule.signIn(her);
        TjDataBean counts = model.tjData().blockingFirst().data;
        // After one like the first account sees a total of "1" and a new count of "1"; reading
        // likeMeList then drops the new count to "0".
        assertEquals("1", counts.getLikeMeNum());
        assertEquals("1", counts.getNewLikeMeNum());
        assertEquals(him.userId, model.likeMeList(1, 10).blockingFirst().data.getTypeList().get(0).getUserId());
        assertEquals("0", model.tjData().blockingFirst().data.getNewLikeMeNum());
    }

    @Test
    public void aPublishedDynamicIsLikedAndCommentedInTheFeed() {
        UserInfoEntity her = rule.register("13800000021", 2, "小雨", "1998");
        model.insertDynamic("今天天气很好", "http://img/1.png,http://img/2.png").blockingFirst();
        UserInfoEntity him = rule.register("13800000022", 1, "阿杰", "1995");

        // Only one dynamic exists, so index 0 is the one the first account posted with two
        // comma-joined image addresses.
        RecommendBean.TypeListBean dynamic = feed().get(0);
        assertEquals(2, dynamic.getImgs().size());
        String like = model.dz(dynamic.getDynamicId()).blockingFirst().data.getDynamicFabulousId();
        model.pl(dynamic.getDynamicId(), "真好看").blockingFirst();
        assertEquals("评论内容不能为空", model.pl(dynamic.getDynamicId(), "").blockingFirst().message);

        dynamic = feed().get(0);
        // contains uses DzListBean's equals, so this check depends on that equals matching an
        // entry built from the user id alone.
        assertTrue(dynamic.getDzList().contains(new RecommendBean.TypeListBean.DzListBean(him.userId)));
        assertEquals("真好看", dynamic.getPlList().get(0).getContent());
        assertEquals(her.userId, dynamic.getUserId());

        model.dzDelete(like).blockingFirst();
        assertTrue(feed().get(0).getDzList().isEmpty());
    }

    /**
     * Asks recommendDynamic for page 1 with 10 entries, sex 1 and sort "2", and returns that
     * page's entries.
     */
    private List<RecommendBean.TypeListBean> feed() {
        JsonObject query = new JsonObject();
        query.addProperty("sex", 1);
        query.addProperty("pageNum", 1);
        query.addProperty("pageSize", 10);
        query.addProperty("sort", "2");
        return model.recommendDynamic(query).blockingFirst().data.getTypeList();
    }

    @Test
    public void blacklistingHidesAUserFromTheCardsUntilRemoved() {
        UserInfoEntity her = rule.register("13800000031", 2, "小雨", "1998");
        rule.register("13800000032", 1, "阿杰", "1995");
        assertEquals(her.userId, cards().get(0));

        model.insertBlack(her.userId).blockingFirst();
        assertFalse(cards().contains(her.userId));
        assertEquals(her.userId, model.blackList().blockingFirst().data.getDataList().get(0).getUserId());

        model.deleteBlack(her.userId).blockingFirst();
        assertTrue(cards().contains(her.userId));
    }

    /**
     * Collects the card user ids in the order the server returns them, so both position checks and
     * contains work on plain strings.
     */
    private List<String> cards() {
        List<String> ids = new ArrayList<>();
        for (IndexListBean.TypeListBean card : model.indexList().blockingFirst().data.getTypeList()) {
            ids.add(card.getUserId());
        }
        return ids;
    }
}
