/*
 * Abstract binding for the activity_module_template layout that exposes its two RecyclerViews as
 * final fields. Every static inflate and bind overload ends up in ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component argument supply
 * DataBindingUtil's default component, and the deprecated ones accept an explicit one.
 */
package com.pelvotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotix.app.R;

public abstract class ActivityModuleTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewAdd;

  @NonNull
  public final RecyclerView recyclerviewDelete;

  /**
   * The subclass must pass the two RecyclerViews already found in the inflated layout.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityModuleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewAdd, RecyclerView recyclerviewDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewAdd = recyclerviewAdd;
    this.recyclerviewDelete = recyclerviewDelete;
  }

  @NonNull
  public static ActivityModuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point when a parent is known. It only adds the default component and defers
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for the root's layout params, and attachToRoot decides whether the
    // inflated root is also added to it, following LayoutInflater's rules.
    return ViewDataBinding.<ActivityModuleTemplateBinding>inflateInternal(inflater, R.layout.activity_module_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModuleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so LayoutInflater ignores the layout params
    // declared on the root, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityModuleTemplateBinding>inflateInternal(inflater, R.layout.activity_module_template, null, false, component);
  }

  public static ActivityModuleTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating. The view is expected to be the root of
    // an activity_module_template layout, and the result of bind is cast to this type.
    return (ActivityModuleTemplateBinding)bind(component, view, R.layout.activity_module_template);
  }
}
