/*
 * Robolectric run that logs in, starts MainActivity and, for the home and mine tabs in turn,
 * clicks the tab, draws the window's decor view into a 480x800 PNG under target/ and prints the
 * shown texts of its view tree depth first.
 */
package com.pelvotix.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 启动应用（README 的启动命令）：服务器替身，已登录的 MainActivity，每个标签截图到 target/，并打印看得见的文字
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        login("13800000000");
        MainActivity main = startMain().get();
        for (int tab : new int[]{R.id.rb_home, R.id.rb_mine}) {
            main.findViewById(tab).performClick();
            // Advancing the main looper by one second runs the work the click posted, including
            // delayed callbacks due within that second, before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View root = main.getWindow().getDecorView();
            // Measuring and laying out by hand gives the tree fixed 480x800 bounds matching the
            // bitmap, so draw paints the whole screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example rb_home gives target/rb_home.png; FileOutputStream throws if target/
            // does not exist.
            String name = "target/" + main.getResources().getResourceEntryName(tab) + ".png";
            try (FileOutputStream out = new FileOutputStream(name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + name);
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // isShown drops views under hidden or gone parents, and the length check drops empty
        // labels.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
