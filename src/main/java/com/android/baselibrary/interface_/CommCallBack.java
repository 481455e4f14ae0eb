/*
 * Untyped one-method callback; Lib_CommCount passes a List of CommCount_Type through it.
 */
package com.android.baselibrary.interface_;

/**
 * 通用回调
 */
public interface CommCallBack {
    void onResult(Object o);
}
