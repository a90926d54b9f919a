/*
 * Checks that a subscription made through BaseMvpFragment.addSubscriber is dropped when its
 * fragment is removed. A minimal Screen subclass is attached to a plain FragmentActivity and
 * subscribes a BaseSubscriber to a PublishSubject. The test then compares the subject's observer
 * state before and after removal.
 */
package com.selvivia.miyu.base;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpFragmentTest {

    public static class Screen extends BaseMvpFragment<BasePresenter> {
        @Override
        protected int createLayout() {
            return R.layout.framgnet_message;
        }

        @Override
        protected BasePresenter createPresenter() {
            // Returns no presenter, so only the base fragment's own subscription handling takes
            // part.
            return null;
        }
    }

    @Test
    public void aRequestStillRunningEndsWithTheView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        PublishSubject<String> request = PublishSubject.create();
        screen.addSubscriber(request, new BaseSubscriber<String>() {
            @Override
            protected void onFail(String errorStr) {
            }

            @Override
            protected void onSuccess(String value) {
            }
        });
        // Waiting for the observer first means the final check shows that removal detached it, not
        // that it never attached.
        ServerRule.await(request::hasObservers);
        // commitNow runs the removal synchronously, so the fragment's teardown has finished before
        // the assertion.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        assertFalse(request.hasObservers());
    }
}
