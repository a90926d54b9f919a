/*
 * Lays out a vertical RecyclerView of two items under Robolectric with a UniversalItemDecoration
 * that asks for a bottom gap of 40 at position 1 and 20 elsewhere. It then checks two things: the
 * offsets the decoration reports for the second child, and the space the layout really leaves
 * between the two children.
 */
package com.selvivia.miyu.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UniversalItemDecorationTest {

    @Test
    public void eachItemGetsTheGapItsPositionAsksFor() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Its convert binds nothing, because the test looks only at positions and spacing, not at
        // item content.
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.saixuan_dialog_apater_item) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
            }
        };
        adapter.addAll(Arrays.asList("a", "b"));
        list.setAdapter(adapter);
        UniversalItemDecoration decoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration gap = new ColorDecoration();
                gap.bottom = position == 1 ? 40 : 20;
                return gap;
            }
        };
        list.addItemDecoration(decoration);
        // A RecyclerView attaches no children until it is measured and laid out, so getChildAt
        // would give null without these two calls; the fixed 400 by 800 size leaves room for both
        // items.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        Rect offsets = new Rect();
        // Called straight through the framework overload with a fresh Rect; the expected Rect(0,
        // 0, 0, 40) shows that only the bottom edge comes from the ColorDecoration for position 1.
        decoration.getItemOffsets(offsets, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, 40), offsets);
        // The first item asks for 20, so the second child must start 20 pixels below the first
        // child's bottom; the 40 for position 1 falls below the second child and plays no part
        // here.
        assertEquals(list.getChildAt(0).getBottom() + 20, list.getChildAt(1).getTop());
    }
}
