/** Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview.recyclerview): a RecyclerView adapter with an optional header row and load-more footer row around the subclass's items; written for this app's callers. */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private View headerView;
    private View footerView;

    /** Holder for the header or footer view. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /** position counts the items only (no header). */
    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public abstract int getAdapterItemViewType(int position);

    public View setHeaderView(int id, RecyclerView recyclerView) {
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(id, recyclerView, false);
        notifyDataSetChanged();
        return headerView;
    }

    public void setCustomLoadMoreView(View footerView) {
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    private int start() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return start() + getAdapterItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        if (headerView != null && position == 0) return TYPE_HEADER;
        if (footerView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        return getAdapterItemViewType(position - start());
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return getViewHolder(headerView);
        if (viewType == TYPE_FOOTER) return getViewHolder(footerView);
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HEADER && type != TYPE_FOOTER) onBindViewHolder(holder, position - start(), true);
    }

    public <T> void insert(List<T> list, T object, int position) {
        list.add(position, object);
        notifyItemInserted(position + start());
    }

    public void remove(List<?> list, int position) {
        list.remove(position);
        notifyItemRemoved(position + start());
    }

    public void clear(List<?> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
