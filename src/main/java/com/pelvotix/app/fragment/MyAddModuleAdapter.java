/*
 * Lists module types with a title and thumbnail each. A tap on an item's iv_icon is reported to
 * the AddModuleListener given at construction as that item's position, and the listener decides
 * what adding means.
 */
package com.pelvotix.app.fragment;

import android.content.Context;

import com.android.baselibrary.util.GlideUtil;
import com.android.commcount.bean.CommCount_Type;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.pelvotix.app.R;

public class MyAddModuleAdapter extends RecyclerAdapter<CommCount_Type> {
    private AddModuleListener addModuleListener;

    public MyAddModuleAdapter(Context context, AddModuleListener addModuleListener) {
        super(context, R.layout.item_add_module);
        this.addModuleListener = addModuleListener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommCount_Type item, int position) {
        helper.setText(R.id.tv_title, item.title);
        GlideUtil.displayImage(context, item.thumb, helper.getView(R.id.iv_image), -1);
        // The position passed on is the one captured when this row was bound.
        helper.setOnClickListener(R.id.iv_icon, v -> {
            addModuleListener.add(position);
        });
    }

    public interface AddModuleListener {
        void add(int position);
    }
}
