/*
 * Title, body and link that ShareDialog joins into shared text.
 */
package com.android.commcount.bean;

public class ShareBean {
    public String title;
    public String content;
    public String url;
}
