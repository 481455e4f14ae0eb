/*
 * Lists the user's chosen module types. A tap on an item's iv_icon is reported to the
 * UseModuleListener as a delete request for that position, and removing the item and refreshing
 * the list are left to the listener.
 */
package com.pelvotix.app.fragment;

import android.content.Context;

import com.android.baselibrary.util.GlideUtil;
import com.android.commcount.bean.CommCount_Type;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.pelvotix.app.R;

public class MyUserModuleAdapter extends RecyclerAdapter<CommCount_Type> {
    private UseModuleListener useModuleListener;

    public MyUserModuleAdapter(Context context, UseModuleListener useModuleListener) {
        super(context, R.layout.item_use_module);
        this.useModuleListener = useModuleListener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommCount_Type item, int position) {
        helper.setText(R.id.tv_title, item.title);
        GlideUtil.displayImage(context, item.thumb, helper.getView(R.id.iv_image), -1);
        // The position is the one captured at bind time, so the listener should act on it before
        // the list changes.
        helper.setOnClickListener(R.id.iv_icon, v -> {
            useModuleListener.delete(position);
        });
    }

    public interface UseModuleListener {
        void delete(int position);
    }
}
