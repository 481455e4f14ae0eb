/*
 * Counting template, filled by Gson from the server and from stored JSON.
 */
package com.android.commcount.bean;

import java.io.Serializable;

/**
 * 计数模板
 */
public class CommCount_Type implements Serializable {
    public int typeid;
    public String title;
    public String type;
    public String thumb;
    //1 显示在首页
    public int isHomeHide;
}
