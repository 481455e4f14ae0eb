/*
 * Drives a banner carousel of BannerBean items. Each page loads the item's image with Glide and
 * shows the phone text and call control only when the item has a non-empty phone. Image taps go to
 * the AdCallBack when in_app is set, and otherwise open the link in an external viewer. The holder
 * looks up its three views once, when it is created, so each bind only swaps content and
 * listeners. The callback may be null, in which case in-app taps and call taps do nothing.
 */
package com.pelvotix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvotix.app.R;
import com.pelvotix.app.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<BannerBean, ImageTitleAdapter.ImageTitleHolder> {

    public Context context;
    private AdCallBack adCallBack;

    public ImageTitleAdapter(List<BannerBean> mDatas, Context context, AdCallBack adCallBack) {
        super(mDatas);
        this.context = context;
        this.adCallBack = adCallBack;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_viewpager, parent, false));
    }


    @Override
    public void onBindView(ImageTitleHolder holder, final BannerBean data, int position, int size) {

        // skipMemoryCache(true) keeps Glide from serving the bitmap from its in-memory cache, so
        // each bind reloads it from the disk cache or the network.
        Glide.with(context)
                .load(data.getImageUrl())
                .skipMemoryCache(true)
                .into(holder.imageView);


        // Both branches set visibility because holders are reused across pages: without the GONE
        // branch, a page with no phone could keep the number and call button of the page last
        // bound to that holder.
        if (!TextUtils.isEmpty(data.phone)) {
            holder.tvPhone.setText(data.phone);
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvCall.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvCall.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so each click handler captures the BannerBean now
        // shown, not one from an earlier binding of this holder.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.in_app) {
                    if (adCallBack != null) {
                        adCallBack.clickDetail(data.link, data.phone, data.id);
                    }
                } else {
                    // For links that are not in-app, an implicit ACTION_VIEW intent built from
                    // data.link lets the system choose which app handles the URI.
                    Uri uri = Uri.parse(data.link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            }
        });
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adCallBack != null) {
                    adCallBack.clickCall(data.id, data.phone);
                }
            }
        });
    }

    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvPhone;
        public TextView tvCall;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_img);
            this.tvPhone = view.findViewById(R.id.tv_phone);
            this.tvCall = view.findViewById(R.id.tv_call);
        }
    }

    /**
     * Receives the clicks the adapter does not handle itself. clickDetail gets the link, phone and
     * id of an in-app banner, and clickCall gets the id and phone when the call control is tapped.
     */
    public interface AdCallBack {
        void clickDetail(String url, String phone, int id);

        void clickCall(int id, String phone);
    }

}
