/*
 * Declares typed references to the ten views of fragment_home that the home screen drives, from
 * the banner and refresh layout down to the "more" links. Each reference is final and is set once
 * by the constructor, which a subclass calls with the views it found in the inflated layout.
 */
package com.pelvotix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.corelibs.views.banner.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home. The constructor takes the views in the order FragmentHomeBindingImpl
 * passes them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  @NonNull
  public final MultiStateView multiplestatusView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewModule;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vgConnect;

  /**
   * Views are matched by position. Several parameters share a type, such as the two RecyclerViews
   * and the four TextViews, so swapping two of them would still compile but bind the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, MultiStateView multiplestatusView, RecyclerView recyclerview,
      RecyclerView recyclerviewModule, SmartRefreshLayout smartrefreshlayout, TextView tvBottomMore,
      TextView tvLookMore, TextView tvMore, TextView tvName, ImageView vgConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.multiplestatusView = multiplestatusView;
    this.recyclerview = recyclerview;
    this.recyclerviewModule = recyclerviewModule;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvBottomMore = tvBottomMore;
    this.tvLookMore = tvLookMore;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.vgConnect = vgConnect;
  }
}
