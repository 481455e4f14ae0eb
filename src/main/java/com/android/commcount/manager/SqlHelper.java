/*
 * Queries Count_DetailInfo through LitePal, ordering by the editTime column descending in the
 * query itself.
 */
package com.android.commcount.manager;

import com.android.commcount.bean.Count_DetailInfo;

import org.litepal.LitePal;

import java.util.List;

public class SqlHelper {
    /**
     * 全部计数记录，新的在前
     */
    public static List<Count_DetailInfo> getHistory() {
        return LitePal.order("editTime desc").find(Count_DetailInfo.class);
    }
}
