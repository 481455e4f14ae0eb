/*
 * Lists module types with their titles and thumbnails, swapping in a bundled image for the
 * more-templates entry. It sets no click handling of its own.
 */
package com.pelvotix.app.fragment;

import android.content.Context;

import com.android.baselibrary.util.GlideUtil;
import com.android.commcount.bean.CommCount_Type;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.pelvotix.app.R;

public class MyModuleAdapter extends RecyclerAdapter<CommCount_Type> {

    public MyModuleAdapter(Context context) {
        super(context, R.layout.item_module);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommCount_Type item, int position) {
        helper.setText(R.id.tv_title, item.title);
        // The title must not be null, because equals is called on it, and only an exact match uses
        // the bundled module_more image.
        if (item.title.equals("更多模板")){
            GlideUtil.displayImage(context, R.mipmap.module_more, helper.getView(R.id.iv_image), -1);
        }else {
            GlideUtil.displayImage(context, item.thumb, helper.getView(R.id.iv_image), -1);

        }
    }
}
