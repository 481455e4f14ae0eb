/*
 * Holds one home banner entry from the server and hands its image address to BannerView through
 * getImageUrl.
 */
package com.pelvotix.app.bean;

import com.corelibs.views.banner.BannerView;

public class BannerBean implements BannerView.Banner {
    public int id;
    public String image;
    public String link;
    //true 用内置网页打开
    public boolean in_app;
    public String phone;

    @Override
    public String getImageUrl() {
        return image;
    }
}
