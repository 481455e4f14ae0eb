/*
 * Shows up to twelve count records in a RecyclerView. setData replaces the whole list and
 * refreshes it, getItemCount caps the row count, and onBindViewHolder fills each row from a
 * Count_DetailInfo and hands that record to the callback when the row is tapped.
 */
package com.pelvotix.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.util.GlideUtil;
import com.android.commcount.bean.Count_DetailInfo;
import com.corelibs.utils.DisplayUtil;
import com.pelvotix.app.R;

import java.util.List;

/***
 * 功能描述：计量历史记录
 */
public class MyHome_CountHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Count_DetailInfo> list;
    Context mContext;
    CommCallBack callBack;


    public MyHome_CountHistoryAdapter(Context context, CommCallBack callBack) {
        mContext = context;
        this.callBack = callBack;
    }

    /**
     * The list is kept by reference and not copied, so later changes to it show only after another
     * setData or notify call.
     */
    public void setData(List<Count_DetailInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_count_history, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder holder1 = (ContentViewHolder) holder;
        // Rows map directly to list indexes, so only the first twelve entries of the list are ever
        // bound.
        final Count_DetailInfo info = list.get(position);

        GlideUtil.displayImgWithSize(mContext, info.filePath, holder1.iv_img, R.drawable.ico_default_img_fang, DisplayUtil.dip2px(mContext, 69), DisplayUtil.dip2px(mContext, 69));
        holder1.tv_count.setText(info.count + "");
        // Both branches set visibility, so a recycled row that showed a company hides it again for
        // a record without one.
        if (!TextUtils.isEmpty(info.company)){
            holder1.tv_company.setText(info.company);
            holder1.tv_company.setVisibility(View.VISIBLE);
        }else{
            holder1.tv_company.setVisibility(View.GONE);
        }
        // The date text from getTimestampString is followed by two spaces and the 24-hour time,
        // both taken from editTime.
        String time = DateUtil.getTimestampString(info.editTime) + "  " + DateUtil.getDateFromTimeLine(info.editTime, "HH:mm");
        holder1.tv_time.setText(time);
        // An inAndOutType of 0 uses the inbound icon, and every other value uses the outbound
        // icon.
        if (info.inAndOutType == 0) {
            holder1.iv_type.setBackgroundResource(R.mipmap.cjsgg_ruku);
        } else {
            holder1.iv_type.setBackgroundResource(R.mipmap.ico_count_type_out);
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional. With null, taps do nothing.
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Caps the list: a null list gives 0 rows, 5 records give 5 rows, and 30 records give 12
        // rows.
        if (list.size() >= 12) {
            return 12;
        } else {
            return list.size();
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_count;
        TextView tv_time;
        TextView tv_company;
        ImageView iv_img;
        ImageView iv_type;

        public ContentViewHolder(View view) {
            super(view);
            tv_count = view.findViewById(R.id.tv_count);
            tv_time = view.findViewById(R.id.tv_time);
            iv_img = view.findViewById(R.id.iv_img);
            tv_company = view.findViewById(R.id.tv_company);
            iv_type = view.findViewById(R.id.iv_type);
        }
    }
}
