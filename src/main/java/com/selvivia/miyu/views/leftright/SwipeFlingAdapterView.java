/*
 * Keeps up to three adapter items as stacked child views and lets the user drag or throw the top
 * one, which shows item 0. The view never removes items itself. When a card has flown out, it asks
 * the listener to drop item 0, and the stack is rebuilt around the new first item only when the
 * adapter reports that change to the observer.
 */
package com.selvivia.miyu.views.leftright;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Adapter;

/**
 * A stack of cards from an adapter, item 0 on top. Dragging the top card past a third of the
 * width, or selectLeft/selectRight on the top card listener, throws it out to that side: the
 * listener gets removeFirstObjectInAdapter, then the exit with the card's item. A tap that no
 * child takes is an item click.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    private static final int MAX_VISIBLE = 3;
    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener onItemClickListener;
    /**
     * The view showing adapter item 0. It is null when the adapter is empty, and also from the
     * start of an exit until the next refresh.
     */
    private View topCard;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final TopCardListener topCardListener = new TopCardListener();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer comes off the old adapter first; otherwise that adapter would keep
        // rebuilding this view. A null adapter throws at registration.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Makes the cards when the adapter is set or its data changes, giving the adapter back the
     * view that showed the same position before as its convertView.
     */
    private void refresh() {
        // Children are in draw order, deepest first, so reading them backwards makes held[i] the
        // view that showed position i: children [2,1,0] become held [0,1,2].
        View[] held = new View[getChildCount()];
        for (int i = 0; i < held.length; i++) {
            held[i] = getChildAt(held.length - 1 - i);
        }
        removeAllViewsInLayout();
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        // Positions are added from the deepest up, so item 0 ends up as the last child and draws
        // on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, i < held.length ? held[i] : null, this);
            // A reused view may be the card that flew off-screen or was dragged, so its offsets
            // are cleared.
            card.setTranslationX(0);
            card.setTranslationY(0);
            LayoutParams params = card.getLayoutParams();
            addViewInLayout(card, -1, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        topCard = count > 0 ? getChildAt(count - 1) : null;
        // Fires on every rebuild while the adapter holds three items or fewer, zero included, not
        // just once.
        if (flingListener != null && adapter.getCount() <= MAX_VISIBLE) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // There is no onMeasure override, so each card is measured here, exactly to the padded
        // area; all cards share one rectangle.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            card.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            card.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a horizontal move past touchSlop takes the gesture from the children, so taps and
        // vertical moves still reach them. onTouchEvent measures from the positions recorded here
        // when it takes over mid-gesture without seeing DOWN.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topCard == null) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            // A DOWN reaches here only when no child took it; returning true keeps the rest of the
            // gesture coming.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once past touchSlop the drag stays on until UP. Progress is dx over a third of
                // the width, clamped to -1..1: with width 900, dx 150 gives 0.5 and dx -450 gives
                // -1.
                dragging = dragging || Math.abs(dx) > touchSlop;
                if (dragging) {
                    topCard.setTranslationX(dx);
                    topCard.setTranslationY(event.getY() - downY);
                    if (flingListener != null) {
                        flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / threshold())));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // No drag means a tap, reported as position 0 with item 0. Otherwise, with width
                // 900 the line is 300: dx -320 throws the card left, and dx 200 springs it back
                // over 200 ms and reports progress 0.
                if (!dragging) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(0, adapter.getItem(0));
                    }
                } else if (dx < -threshold()) {
                    topCardListener.selectLeft();
                } else if (dx > threshold()) {
                    topCardListener.selectRight();
                } else {
                    topCard.animate().translationX(0).translationY(0).setDuration(200);
                    if (flingListener != null) {
                        flingListener.onScroll(0);
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private float threshold() {
        return getWidth() / 3f;
    }

    public class TopCardListener {

        public void selectLeft() {
            exit(true);
        }

        public void selectRight() {
            exit(false);
        }

        private void exit(final boolean left) {
            final View card = topCard;
            // A null top card means the stack is empty or a card is already leaving, so repeated
            // selects during the flight do nothing.
            if (card == null) {
                return;
            }
            // The item is captured and topCard cleared before the animation, because the listener
            // will change the adapter. The card then flies one and a half widths to the side.
            final Object dataObject = adapter.getItem(0);
            topCard = null;
            card.animate()
                    .translationX(left ? -getWidth() * 1.5f : getWidth() * 1.5f)
                    .setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Without a listener the card stays off-screen and no new top card
                            // appears until the adapter changes. With one, item 0 is dropped
                            // before the exit callback, which still gets the captured item.
                            if (flingListener == null) {
                                return;
                            }
                            flingListener.removeFirstObjectInAdapter();
                            if (left) {
                                flingListener.onLeftCardExit(dataObject);
                            } else {
                                flingListener.onRightCardExit(dataObject);
                            }
                        }
                    });
        }
    }
}
