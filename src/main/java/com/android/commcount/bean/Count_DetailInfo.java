/*
 * LitePal-persisted count record, also Serializable so it can travel as an Intent extra; editTime
 * doubles as its lookup and sort key.
 */
package com.android.commcount.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 一次计数的记录
 */
public class Count_DetailInfo extends LitePalSupport implements Serializable {
    public long editTime;
    public int count;
    public String company;
    //0 入库
    public int inAndOutType;
    public String countType;
    public String filePath;
    public String countType_Gson;
}
