/*
 * Keeps the items in datas and the delegates in the order they were added. Adapter positions are
 * shifted by one when a header is set. Each item's view type is the index of the first delegate
 * that accepts it, and that index is later used to choose the layout and the binding. The
 * load-more state changes only in the clear, load-end and bind methods.
 */
package com.selvivia.miyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.miyu.enmu.LoadMoreState;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown through item delegates, with an optional header. Binding the last item
 * asks the OnLoadMoreListener for more, once, until showLoadEndForOnce allows the next request;
 * after showLoadEndForAll it asks no more until the list is cleared. Clearing the list does not
 * end a request in progress: only the screen does, with showLoadEndForOnce or showLoadEndForAll.
 */
public class MultiTypeItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * -1 cannot clash with delegate view types, which start at 0.
     */
    private static final int TYPE_HEADER = -1;
    private final List<T> datas = new ArrayList<>();
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private View headerView;
    private OnLoadMoreListener onLoadMoreListener;
    private LoadMoreState loadMoreState = LoadMoreState.STATE_HIDE;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public MultiTypeItemAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void addHeaderView(View header) {
        headerView = header;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Neither this method nor addAll notifies RecyclerView, so the caller must call
     * notifyDataSetChanged after changing the list.
     */
    public MultiTypeItemAdapter<T> clearn() {
        datas.clear();
        if (loadMoreState != LoadMoreState.STATE_LOADING) {
            loadMoreState = LoadMoreState.STATE_HIDE;
        }
        return this;
    }

    /**
     * A null list adds nothing.
     */
    public MultiTypeItemAdapter<T> addAll(List<T> items) {
        if (items != null) {
            datas.addAll(items);
        }
        return this;
    }

    public void showLoadEndForOnce() {
        loadMoreState = LoadMoreState.STATE_END_FORONCE;
    }

    public void showLoadEndForAll() {
        loadMoreState = LoadMoreState.STATE_END_FORALL;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return datas.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 3 maps to item index 2; without one, it maps to index 3.
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int index = position - headerCount();
        // Delegates are checked in the order they were added, so an earlier delegate that accepts
        // an item shadows any later ones.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(datas.get(index), index)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No delegate for the item at " + index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(headerView);
        }
        // viewType is the delegate index from getItemViewType, so the layout and convert always
        // come from the same delegate.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header view is used as it is and is never bound.
        if (position < headerCount()) {
            return;
        }
        int index = position - headerCount();
        delegates.get(holder.getItemViewType()).convert(holder, datas.get(index), index);
        // With a header and ten items, position 10 is index 9, the last item, and triggers a
        // request. Setting STATE_LOADING before the callback stops rebinds of that item from
        // asking again.
        if (index == datas.size() - 1 && onLoadMoreListener != null
                && (loadMoreState == LoadMoreState.STATE_HIDE || loadMoreState == LoadMoreState.STATE_END_FORONCE)) {
            loadMoreState = LoadMoreState.STATE_LOADING;
            onLoadMoreListener.onLoadMore();
        }
    }
}
