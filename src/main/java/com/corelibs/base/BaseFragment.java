/*
 * Base for data-binding fragments paired with a presenter. onCreateView inflates the binding,
 * creates and attaches the presenter, then runs init and setListener, so both hooks can use
 * binding and presenter. Every onResume calls presenter.onStart. Subclasses supply the layout, the
 * presenter and the setup hooks.
 */
package com.corelibs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, B extends ViewDataBinding>
        extends Fragment implements BaseView {
    protected B binding;
    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = createPresenter();
        // The cast is unchecked; the subclass is expected to implement V itself.
        presenter.attachView((V) this);
        init(savedInstanceState);
        setListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract P createPresenter();

    public Context getViewContext() {
        return getActivity();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void finishView() {
        getActivity().finish();
    }
}
