/*
 * Shared base for the app's Robolectric tests. A static block starts an AppServer on port 8090.
 * The helpers log in through the API, poll the main looper until a condition holds, find views by
 * text or type, pick RecyclerView rows, and build the activity that a previous screen started.
 * Tests typically call startMain, act on views, and then use waitFor or open to follow
 * asynchronous results and navigation.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corelibs.utils.UserHelper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * 测试的公共部分：服务器替身、登录、等待应答、打开下一个界面
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static {
        try {
            new AppServer(8090);
        } catch (IOException e) {
            // 已由前面的测试启动
        }
    }

    protected static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected static void login(String phone) {
        // Logs in with the string "phone:" followed by the number, blocks for the first answer and
        // stores its token, then marks the user as logged in. Screens started afterwards therefore
        // act as signed in.
        UserHelper.getInstance().saveToken(App.api.login("phone:" + phone).blockingFirst().data.token);
        UserHelper.getInstance().saveLogin(true);
    }

    /**
     * Returns at once if the condition already holds. Otherwise it polls up to 200 times, 20 ms
     * apart (about 4 seconds), and idles the main looper after each sleep so posted callbacks run.
     * The test fails if the condition is still false after that.
     */
    protected static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // This consumes the next started intent, so a second call sees the one after it. If
        // nothing was started, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static View find(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Matches views whose text contains the given text, ignoring case. For example, "100 次识别"
        // finds "100 次识别  ￥10.00". Returns null when nothing matches.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    protected static void click(Activity activity, String text) {
        // Throws NullPointerException when no view in the window contains the text.
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Depth-first, pre-order search: the root itself is checked first, then each child in index
     * order, so the first match in layout order wins.
     */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls and idles first so the holder for this position is laid out.
        // findViewHolderForAdapterPosition gives null for rows that are not attached.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Checks the class of the intent the previous screen started, then builds and sets up that
        // activity from the same intent.
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
    }
}
