/*
 * Horizontal RecyclerView showing one full-size image per item, with PagerSnapHelper settling each
 * swipe on a single page. The inner adapter reads the view's own data list, which setData replaces
 * and refreshes. Each item supplies its URL through Banner, and clicks go to the optional
 * listener.
 */
package com.corelibs.views.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的轮播图
 */
public class BannerView<T extends BannerView.Banner> extends RecyclerView {
    private final List<T> data = new ArrayList<>();
    private OnClickedBannerListener<T> onClickedBannerListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Snapping makes a fling stop with one item aligned, giving page-by-page movement.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(context);
                // MATCH_PARENT in both directions so each image fills the banner's viewport.
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                T item = data.get(position);
                // Glide loads into the recycled ImageView, replacing any earlier request on it.
                Glide.with(context).load(item.getImageUrl()).into((ImageView) holder.itemView);
                // The listener is read at click time; position is the one captured at bind.
                holder.itemView.setOnClickListener(v -> {
                    if (onClickedBannerListener != null) {
                        onClickedBannerListener.onClick(v, item, position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    public void setData(List<T> list) {
        // Copies into the internal list so the caller's list can change afterward without
        // affecting the adapter.
        data.clear();
        data.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickedBannerListener(OnClickedBannerListener<T> onClickedBannerListener) {
        this.onClickedBannerListener = onClickedBannerListener;
    }

    public interface OnClickedBannerListener<T> {
        void onClick(View view, T data, int position);
    }

    public interface Banner {
        String getImageUrl();
    }
}
