/*
 * Maps a layout resource id to its binding class when data binding looks up a binding. Only the
 * single-view getDataBinder does real work: it compares the id against three layouts and builds
 * the matching binding around the given root view. The array form, the tag lookup and the BR name
 * lookup return null or 0 whatever they are given.
 */
package com.pelvotix.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvotix.app.databinding.ActivityModuleTemplateBindingImpl;
import com.pelvotix.app.databinding.FragmentHomeBindingImpl;
import com.pelvotix.app.databinding.FragmentMineBindingImpl;

/**
 * 布局与绑定类的对应（数据绑定编译器通常生成这个类）
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Compared in turn against fragment_home, fragment_mine and activity_module_template.
        if (layoutId == R.layout.fragment_home) {
            return new FragmentHomeBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_mine) {
            return new FragmentMineBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_module_template) {
            return new ActivityModuleTemplateBindingImpl(component, view);
        }
        // Any other layout id gets no binding from this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
