/*
 * FrameLayout that shows either its layout children or one built-in status TextView, which the
 * constructor adds before any inflated children; setViewState hides whichever side is inactive.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 多状态布局：加载中、空、内容（布局里的子view）
 */
public class MultiStateView extends FrameLayout {
    public enum ViewState {LOADING, EMPTY, CONTENT}

    private final TextView tvState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        tvState.setPadding(0, 60, 0, 60);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewState(ViewState state) {
        // Only LOADING gets the loading text; EMPTY and CONTENT both get the retry text, which is
        // hidden for CONTENT anyway.
        tvState.setText(state == ViewState.LOADING ? "加载中..." : "暂无记录，点击刷新");
        tvState.setVisibility(state == ViewState.CONTENT ? GONE : VISIBLE);
        // Every child except the status view follows the CONTENT flag, so children added later are
        // toggled as well.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != tvState) {
                getChildAt(i).setVisibility(state == ViewState.CONTENT ? VISIBLE : GONE);
            }
        }
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        tvState.setOnClickListener(listener);
    }
}
