/*
 * Holds the user profile fields that the user info endpoint returns to the mine screen.
 */
package com.pelvotix.app.bean;

public class UserInfoBean {
    public String avatar;
    //1 先生
    public int sex;
    public String title;
    //注册时间，秒
    public long reg_timestamp;
    public String mobile;
    public int compute_count;
}
