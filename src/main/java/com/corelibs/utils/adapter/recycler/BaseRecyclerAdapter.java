/*
 * Holds list data for RecyclerView adapters: replaceAll copies the given elements into the
 * adapter's own list and refreshes every row, and subclasses read data and onClickItemListener
 * when binding.
 */
package com.corelibs.utils.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.corelibs.utils.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected final List<T> data = new ArrayList<>();
    protected OnClickItemListener<T> onClickItemListener;

    public void replaceAll(List<T> list) {
        // Clearing then adding keeps the same list instance, so later edits to the caller's list
        // do not reach the adapter.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener<T> onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickItemListener<T> {
        void onClickItem(T t, int position);
    }
}
