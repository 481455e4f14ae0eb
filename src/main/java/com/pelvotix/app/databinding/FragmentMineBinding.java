/*
 * Abstract binding for the fragment_mine layout that holds 38 final view references for its
 * avatar, header, switches and text rows. A concrete subclass passes the views in through the
 * protected constructor, and the static inflate and bind overloads create or attach that subclass
 * through ViewDataBinding with the fragment_mine layout id. Callers reach views through the fields
 * instead of calling findViewById.
 */
package com.pelvotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselibrary.view.RoundImageView;
import com.corelibs.views.shape.RoundLinearLayout;
import com.pelvotix.app.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Typed as the library's RoundImageView, so code that sets the avatar must treat it as that
   * class, not as a plain ImageView.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Declared as a TextView despite its ll prefix, so it offers text methods and no child layout.
   */
  @NonNull
  public final TextView llPhone;

  @NonNull
  public final LinearLayout llShangcheng;

  @NonNull
  public final RelativeLayout rlOperator;

  /**
   * switchChukuSave, switchRawImage, switchRemember, switchSave and switchTakeScreen are the five
   * android.widget.Switch fields. The binding reads or writes none of them, so any checked state
   * must be handled by the owning screen.
   */
  @NonNull
  public final Switch switchChukuSave;

  @NonNull
  public final Switch switchRawImage;

  @NonNull
  public final Switch switchRemember;

  @NonNull
  public final Switch switchSave;

  @NonNull
  public final Switch switchTakeScreen;

  @NonNull
  public final TextView tvChukuSaveImage;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearCount;

  @NonNull
  public final TextView tvClearHistoryCount;

  /**
   * A RoundLinearLayout container despite its tv prefix, so setText is not available on it; the
   * same holds for tvIntegralShop.
   */
  @NonNull
  public final RoundLinearLayout tvGetIntegral;

  @NonNull
  public final TextView tvHistory;

  /**
   * A separate view from tvHistory; each maps to its own id in the layout.
   */
  @NonNull
  public final TextView tvHistory2;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final RoundLinearLayout tvIntegralShop;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvRawImage;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTakeScreen;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * LinearLayout that groups the user section, distinct from llHeader, which is the outer header
   * container.
   */
  @NonNull
  public final LinearLayout vgUser;

  /**
   * Parameters are in alphabetical order of field name, from ivAvatar through vgUser. Many share
   * the TextView type, so a subclass that passes two of them in swapped order still compiles and
   * silently wires the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivAvatar, ImageView ivNext, LinearLayout llHeader, TextView llPhone,
      LinearLayout llShangcheng, RelativeLayout rlOperator, Switch switchChukuSave,
      Switch switchRawImage, Switch switchRemember, Switch switchSave, Switch switchTakeScreen,
      TextView tvChukuSaveImage, TextView tvClear, TextView tvClearCount,
      TextView tvClearHistoryCount, RoundLinearLayout tvGetIntegral, TextView tvHistory,
      TextView tvHistory2, TextView tvIntegral, RoundLinearLayout tvIntegralShop,
      TextView tvInvoice, TextView tvOperator, TextView tvOperatorName, TextView tvRawImage,
      TextView tvRecharge, TextView tvRechargeRecord, TextView tvRecommend, TextView tvRemember,
      TextView tvSaveImage, TextView tvSetting, TextView tvShare, TextView tvTakeScreen,
      TextView tvTotalCount, TextView tvUseTime, TextView tvUserName, TextView tvUserPhone,
      TextView tvVersion, LinearLayout vgUser) {
    // The view count and _localFieldCount are forwarded to ViewDataBinding, which owns the root
    // and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivNext = ivNext;
    this.llHeader = llHeader;
    this.llPhone = llPhone;
    this.llShangcheng = llShangcheng;
    this.rlOperator = rlOperator;
    this.switchChukuSave = switchChukuSave;
    this.switchRawImage = switchRawImage;
    this.switchRemember = switchRemember;
    this.switchSave = switchSave;
    this.switchTakeScreen = switchTakeScreen;
    this.tvChukuSaveImage = tvChukuSaveImage;
    this.tvClear = tvClear;
    this.tvClearCount = tvClearCount;
    this.tvClearHistoryCount = tvClearHistoryCount;
    this.tvGetIntegral = tvGetIntegral;
    this.tvHistory = tvHistory;
    this.tvHistory2 = tvHistory2;
    this.tvIntegral = tvIntegral;
    this.tvIntegralShop = tvIntegralShop;
    this.tvInvoice = tvInvoice;
    this.tvOperator = tvOperator;
    this.tvOperatorName = tvOperatorName;
    this.tvRawImage = tvRawImage;
    this.tvRecharge = tvRecharge;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvRecommend = tvRecommend;
    this.tvRemember = tvRemember;
    this.tvSaveImage = tvSaveImage;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvTakeScreen = tvTakeScreen;
    this.tvTotalCount = tvTotalCount;
    this.tvUseTime = tvUseTime;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVersion = tvVersion;
    this.vgUser = vgUser;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and, when attachToRoot is true, also receives the inflated
    // root as a child.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant for callers with no parent; it delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached, so the root's declared layout params are
    // dropped and the caller must attach the view itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Attaches a binding to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_mine layout, and casts the result of ViewDataBinding.bind to
    // this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
