/*
 * BaseFragment attaches its view before init and calls onStart on every resume.
 */
package com.corelibs.base;

public abstract class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 界面每次显示时调用
     */
    public void onStart() {
    }
}
