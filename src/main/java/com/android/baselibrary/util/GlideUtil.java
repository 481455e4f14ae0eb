/*
 * Thin wrappers over Glide that load a URL or a resource id into an ImageView with a placeholder
 * drawable; the third overload also fixes the decoded size.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载，placeholder 为 -1 时不设占位图
 */
public class GlideUtil {
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void displayImage(Context context, int resId, ImageView imageView, int placeholder) {
        Glide.with(context).load(resId).placeholder(placeholder).into(imageView);
    }

    public static void displayImgWithSize(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        // override makes Glide decode at width by height pixels rather than at the view's measured
        // size.
        Glide.with(context).load(url).placeholder(placeholder).override(width, height).into(imageView);
    }
}
