/*
 * Inflates one layout per row and binds it: onBindViewHolder sets the row click listener, then
 * calls convert for subclass-specific binding.
 */
package com.corelibs.utils.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;

/**
 * 单一布局的列表，子类在 convert 里绑定每一行
 */
public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected Context context;
    private final int layoutId;

    public RecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        T item = data.get(position);
        // The listener captures item and position at bind time but reads onClickItemListener at
        // click time, so a listener set after binding still fires.
        helper.itemView.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickItem(item, position);
            }
        });
        convert(helper, item, position);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item, int position);
}
