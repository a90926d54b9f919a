/*
 * Drives CommonAdapter's load-more behaviour without a RecyclerView and counts the listener calls.
 * The assertions require that binding the last item asks only once, and that clearing and
 * refilling after it has asked does not ask again. showLoadEndForOnce lets it ask again,
 * showLoadEndForAll stops it, and clearing after that lets it ask again.
 */
package com.selvivia.miyu.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvivia.miyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeItemAdapterTest {
    private int loads;

    private final CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.saixuan_dialog_apater_item) {
        @Override
        public void convert(ViewHolder holder, String s, int position) {
            holder.setText(R.id.tv_saixuan_dialog_adapter, s);
        }
    };

    private String bind(int position) {
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
        // Uses the view type for that position, as RecyclerView would. The text is read from
        // itemView, so the item layout's root must be the TextView.
        ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void theLastItemAsksForMoreOnceUntilEachEndState() {
        adapter.setOnLoadMoreListener(() -> loads++);
        adapter.clearn().addAll(Arrays.asList("a", "b"));
        assertEquals("a", bind(0));
        assertEquals(0, loads);
        bind(1);
        bind(1);
        assertEquals(1, loads);
        adapter.clearn().addAll(Arrays.asList("a", "b"));
        bind(1);
        assertEquals(1, loads);

        adapter.showLoadEndForOnce();
        adapter.addAll(Arrays.asList("c"));
        assertEquals("c", bind(2));
        assertEquals(2, loads);

        adapter.showLoadEndForAll();
        bind(2);
        assertEquals(2, loads);

        adapter.clearn().addAll(Arrays.asList("d"));
        bind(0);
        assertEquals(3, loads);
    }
}
