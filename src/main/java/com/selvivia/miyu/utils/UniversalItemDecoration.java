/*
 * Lets a subclass choose, by adapter position, a gap under each item and how that gap is painted.
 * The reserved gap and the painted band come from separate calls for the same position.
 */
package com.selvivia.miyu.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for each item's Decoration by its position: the gap below the item, drawn in its colour.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint is shared by every draw call; ColorDecoration sets its colour before each
     * rectangle.
     */
    private final Paint paint = new Paint();

    /**
     * Returning null leaves that item with no gap and nothing drawn.
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(view));
        if (decoration != null) {
            // Only the bottom offset is set; left, top and right are zeroed.
            outRect.set(0, 0, 0, decoration.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(child));
            if (decoration != null) {
                // The band spans the child's width from its bottom edge down by decoration.bottom:
                // a child ending at 300 with bottom 12 fills 300 to 312.
                decoration.draw(c, paint, child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + decoration.bottom);
            }
        }
    }

    public abstract static class Decoration {
        public int bottom;

        public abstract void draw(Canvas c, Paint paint, int left, int top, int right, int bottom);
    }

    public static class ColorDecoration extends Decoration {
        public int decorationColor;

        @Override
        public void draw(Canvas c, Paint paint, int left, int top, int right, int bottom) {
            paint.setColor(decorationColor);
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
