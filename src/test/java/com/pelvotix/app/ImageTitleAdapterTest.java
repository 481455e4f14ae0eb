/*
 * Unit test of ImageTitleAdapter binding. A banner with phone, link and in-app flag, and an empty
 * banner, are bound in turn to one holder. The phone rows must show only for the first banner, and
 * tapping its image must reach clickDetail with link, phone and id.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvotix.app.adapter.ImageTitleAdapter;
import com.pelvotix.app.bean.BannerBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class ImageTitleAdapterTest extends AppTestCase {

    @Test
    public void phoneRowShowsOnlyWithPhoneAndInAppTapReachesCallBack() {
        BannerBean withPhone = new BannerBean();
        withPhone.id = 7;
        withPhone.phone = "400-800-1234";
        withPhone.link = "http://127.0.0.1:8090/ad";
        withPhone.in_app = true;
        BannerBean plain = new BannerBean();
        // A one-element array lets the anonymous callback record what it received.
        String[] clicked = new String[1];
        Context context = RuntimeEnvironment.getApplication();
        ImageTitleAdapter adapter = new ImageTitleAdapter(Arrays.asList(withPhone, plain), context, new ImageTitleAdapter.AdCallBack() {
            @Override
            public void clickDetail(String url, String phone, int id) {
                clicked[0] = url + " " + phone + " " + id;
            }

            @Override
            public void clickCall(int id, String phone) {
            }
        });
        ImageTitleAdapter.ImageTitleHolder holder = adapter.onCreateHolder(new FrameLayout(context), 0);
        adapter.onBindView(holder, withPhone, 0, 2);
        assertEquals(View.VISIBLE, holder.tvCall.getVisibility());
        holder.imageView.performClick();
        // clickDetail gets url, phone and id in that order, joined here with spaces.
        assertEquals("http://127.0.0.1:8090/ad 400-800-1234 7", clicked[0]);
        // Rebinding the same holder to a banner without a phone must hide both rows again, not
        // keep the earlier state.
        adapter.onBindView(holder, plain, 1, 2);
        assertEquals(View.GONE, holder.tvPhone.getVisibility());
        assertEquals(View.GONE, holder.tvCall.getVisibility());
    }
}
