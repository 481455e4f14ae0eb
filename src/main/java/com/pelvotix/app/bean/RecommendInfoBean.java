/*
 * Holds the referral commission percent, as text, and the invite link.
 */
package com.pelvotix.app.bean;

public class RecommendInfoBean {
    public String percent;
    //邀请链接
    public String link;
}
