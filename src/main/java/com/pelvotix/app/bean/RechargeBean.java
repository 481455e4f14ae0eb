/*
 * One row with an id, a title and a money amount kept as text.
 */
package com.pelvotix.app.bean;

/**
 * 充值套餐、充值记录或发票的一行
 */
public class RechargeBean {
    public int id;
    public String title;
    public String money;
}
