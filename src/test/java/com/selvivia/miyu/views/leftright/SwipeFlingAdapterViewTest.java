/*
 * Drives a SwipeFlingAdapterView of three cards under Robolectric, first with a touch drag to the
 * right and then with the top card listener's selectLeft, idling the looper after each step. On
 * each exit the fling listener removes the head of the backing list and records the side and the
 * item. The test then expects the first card to leave right, the second to leave left, and the
 * third to be the selected view.
 */
package com.selvivia.miyu.views.leftright;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeFlingAdapterViewTest {
    /**
     * Filled by the fling listener in exit order, as "side:item"; the final assertion compares it
     * whole.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aDragAndTheButtonsThrowTheTopCardWithItsItem() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> cards = new ArrayList<>(Arrays.asList("ann", "bea", "cat"));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, cards);
        SwipeFlingAdapterView fling = new SwipeFlingAdapterView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(fling, new FrameLayout.LayoutParams(600, 900));
        activity.setContentView(root);
        fling.setAdapter(adapter);
        fling.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Dropping the head and notifying the adapter is what makes the next item the top
                // card for the following step.
                cards.remove(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                calls.add("left:" + dataObject);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                calls.add("right:" + dataObject);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
        // One layout before touching gives the cards their positions, so the drag starts on the
        // top card.
        layout(root);

        long now = SystemClock.uptimeMillis();
        // All events share one timestamp; the drag runs 250 pixels right from x 300, the middle of
        // the 600-wide view, and the test expects that to count as a right exit.
        fling.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 400, 0));
        fling.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 450, 400, 0));
        fling.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 550, 410, 0));
        fling.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 550, 410, 0));
        settle(root);
        fling.getTopCardListener().selectLeft();
        settle(root);

        assertEquals(Arrays.asList("right:ann", "left:bea"), calls);
        // simple_list_item_1 inflates a TextView, so the selected view can be cast to read the one
        // item left.
        assertEquals("cat", ((android.widget.TextView) fling.getSelectedView()).getText().toString());
    }

    /**
     * Idles the main looper for a simulated second so that exit animations and their callbacks
     * run, then lays out again so the card that moved up is attached.
     */
    private static void settle(ViewGroup root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(root);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 900);
    }
}
