/*
 * Tests FragmentHelper, which places a list of fragments in one container and shows one at a time.
 * Each test builds a fresh activity and container through builder and lets the main looper run the
 * queued transactions. It then checks which fragments are added and hidden, including after a
 * back-stack pop.
 */
package com.selvivia.miyu.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentHelperTest {

    /**
     * Created per test instance, so every test starts with three fragments that are not yet added
     * anywhere.
     */
    private final List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment(), new Fragment());

    private FragmentHelper.Builder builder(int showIndex) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id before setReplace can point the helper at it.
        container.setId(0x7f0f0001);
        activity.setContentView(container);
        return FragmentHelper.builder()
                .setFragmentManager(activity.getSupportFragmentManager())
                .setFragmentList(fragments)
                .setReplace(container.getId())
                .setShowIndex(showIndex);
    }

    private void shows(int index) {
        // Runs pending main-looper work so that transactions the helper queued are applied before
        // the checks.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Expects true only at index, meaning that fragment is added and not hidden while
            // every other one is hidden or never added; the message names the index that failed.
            assertEquals("fragment " + i, i == index, fragment.isAdded() && !fragment.isHidden());
        }
    }

    @Test
    public void showsOneFragmentAtATimeByHidingTheOthers() {
        FragmentHelper helper = builder(0).build();
        ShadowLooper.idleMainLooper();
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(1).isHidden());

        helper.show(2);
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(2).isHidden());
        assertTrue(fragments.get(1).isHidden());
    }

    @Test
    public void startsAtTheShowIndex() {
        FragmentHelper helper = builder(1).build();
        shows(1);
        helper.show(0);
        shows(0);
    }

    @Test
    public void theBackStackReturnsToTheTabShownBeforeAndShowsATabAgain() {
        FragmentHelper helper = builder(0).setAddToBackStack(true).setNeedAnimation(false).build();
        helper.show(2);
        shows(2);
        // popBackStack returns true and undoes only the show(2) step, which leaves fragment 0
        // shown as before.
        assertTrue(helper.popBackStack());
        shows(0);
        helper.show(1);
        shows(1);
        helper.show(0);
        shows(0);
    }
}
