/*
 * Tests one-key login started from a home tile. In the first test the telephony service has a line
 * number: login completes, the user is stored as logged in, the login screen closes, and the
 * authorization page is closed one second later. The second test sets no number: login fails with
 * a toast and the user stays logged out.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.carrier.onekey.OneKeyLoginSdk;
import com.corelibs.utils.UserHelper;
import com.pelvotix.app.mvp.view.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTestCase {

    /**
     * Tapping tile 0 must open LoginActivity, after which the helper taps the one-key login
     * button.
     */
    static LoginActivity loginFromTile() {
        MainActivity main = startMain().get();
        waitFor(() -> HomeTest.count(main, R.id.recyclerview_module) == 4);
        row(main, R.id.recyclerview_module, 0).performClick();
        LoginActivity login = open(main, LoginActivity.class);
        click(login, "本机号码一键登录");
        return login;
    }

    @Test
    public void oneKeyLoginSignsInThenEndsAuth() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("13900000030");
        LoginActivity login = loginFromTile();
        waitFor(login::isFinishing);
        assertTrue(UserHelper.getInstance().isLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        MainActivity main = open(login, MainActivity.class);
        // The page is still open right after login. Idling the looper for one second runs the
        // delayed close.
        assertTrue(OneKeyLoginSdk.getInstance().isAuthPageOpen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(OneKeyLoginSdk.getInstance().isAuthPageOpen());
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab must show the phone number set on the telephony service.
        waitFor(() -> ((TextView) main.findViewById(R.id.tvUserPhone)).getText().toString().equals("13900000030"));
    }

    @Test
    public void refusedLoginStaysLoggedOut() {
        LoginActivity login = loginFromTile();
        waitFor(() -> "一键登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserHelper.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
