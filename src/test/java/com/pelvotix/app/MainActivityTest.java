/*
 * Checks that the home grid shows first. Tapping the mine tab must show the version line 当前版本:
 * 1.0.0 and hide the home grid.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void showsBothTabs() {
        MainActivity main = startMain().get();
        assertTrue(main.findViewById(R.id.recyclerview_module).isShown());
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(main.findViewById(R.id.tvVersion).isShown());
        assertEquals("当前版本: 1.0.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(!main.findViewById(R.id.recyclerview_module).isShown());
    }
}
