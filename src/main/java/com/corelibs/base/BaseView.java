/*
 * Lets presenters close their screen; BaseFragment and CommCount_CountEditActivity implement it.
 */
package com.corelibs.base;

public interface BaseView {
    /**
     * 关闭当前界面
     */
    void finishView();
}
