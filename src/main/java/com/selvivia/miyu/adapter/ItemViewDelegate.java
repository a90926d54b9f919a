package com.selvivia.miyu.adapter;

/**
 * One item type of a MultiTypeItemAdapter: which items it shows, its layout and its binding.
 */
public interface ItemViewDelegate<T> {

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

    int getItemViewLayoutId();
}
