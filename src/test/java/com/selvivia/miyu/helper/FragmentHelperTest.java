package com.selvivia.miyu.helper;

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

    @Test
    public void showsOneFragmentAtATimeByHidingTheOthers() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(0x7f0f0001);
        activity.setContentView(container);
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment(), new Fragment());

        FragmentHelper helper = FragmentHelper.builder()
                .setFragmentManager(activity.getSupportFragmentManager())
                .setFragmentList(fragments)
                .setReplace(container.getId())
                .setShowIndex(0)
                .build();
        ShadowLooper.idleMainLooper();
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(1).isHidden());

        helper.show(2);
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(2).isHidden());
        assertTrue(fragments.get(1).isHidden());
    }
}
