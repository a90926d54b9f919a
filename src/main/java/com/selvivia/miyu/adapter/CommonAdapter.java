/*
 * Adapts MultiTypeItemAdapter to lists of a single item type by registering one delegate that
 * forwards binding to the subclass.
 */
package com.selvivia.miyu.adapter;

/**
 * A list whose items all share one layout.
 */
public abstract class CommonAdapter<T> extends MultiTypeItemAdapter<T> {

    public CommonAdapter(final int layoutId) {
        // This delegate accepts every item, so getItemViewType returns 0 for each position after
        // the header.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }
        });
    }

    /**
     * Subclasses fill one item's views here; the position does not count the header.
     */
    public abstract void convert(ViewHolder holder, T t, int position);
}
