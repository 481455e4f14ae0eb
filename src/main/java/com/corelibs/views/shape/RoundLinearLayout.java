/*
 * LinearLayout whose drawing is clipped to a rectangle with 8 dp corners, converted to pixels
 * through DisplayUtil whenever the outline is computed from the current size.
 */
package com.corelibs.views.shape;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.corelibs.utils.DisplayUtil;

/**
 * 圆角 LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(context, 8));
            }
        });
        setClipToOutline(true);
    }
}
