/*
 * Tests of the home tab: the server-loaded template grid, banners, the local count history with
 * its twelve-row limit, the full history screen, template choice and the start-up dialog.
 * saveCounts fills the local database with records whose edit time and count are both 1 to n, so
 * the newest is n. count returns a list's adapter size.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.ui.activity.CommCount_CountEditActivity;
import com.android.commcount.ui.activity.WebViewActivity;
import com.pelvotix.app.mvp.view.home.ModuleTemplateActivity;
import com.pelvotix.app.mvp.view.home.RecordHistoryActivity;
import com.pelvotix.app.widget.SplashDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestCase {

    /**
     * Record i gets editTime i and count i. For example, n = 3 saves (1,1), (2,2), (3,3), so the
     * tests can tell rows apart by either value.
     */
    static void saveCounts(int n) {
        for (int i = 1; i <= n; i++) {
            Count_DetailInfo info = new Count_DetailInfo();
            info.editTime = i;
            info.count = i;
            info.save();
        }
    }

    static int count(android.app.Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void tilesShowHomeTemplatesAndMore() {
        MainActivity main = startMain().get();
        waitFor(() -> count(main, R.id.recyclerview_module) == 4);
        // Position 2 must read 斜描, and the last of the four tiles must read 更多模板.
        assertEquals("斜描", text(row(main, R.id.recyclerview_module, 2), R.id.tv_title));
        assertEquals("更多模板", text(row(main, R.id.recyclerview_module, 3), R.id.tv_title));
    }

    @Test
    public void bannerOpensInAppLinksInWebViewAndOthersOutside() {
        MainActivity main = startMain().get();
        waitFor(() -> count(main, R.id.banner) == 2);
        row(main, R.id.banner, 0).performClick();
        // An in-app banner opens WebViewActivity with its url extra. The other banner opens
        // outside the app through ACTION_VIEW.
        assertEquals("http://127.0.0.1:8090/mall/", nextStarted(main, WebViewActivity.class).getStringExtra("url"));
        row(main, R.id.banner, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8090/news", intent.getDataString());
    }

    @Test
    public void historyShowsNewestTwelveAndOpensEditScreen() {
        saveCounts(13);
        MainActivity main = startMain().get();
        // With 13 records the home list holds 12, newest first. Row 0 shows count 13, row 1 passes
        // editTime 12 to the edit screen, and the more link is visible.
        assertEquals(12, count(main, R.id.recyclerview));
        assertEquals("13", text(row(main, R.id.recyclerview, 0), R.id.tv_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_bottom_more).getVisibility());
        row(main, R.id.recyclerview, 1).performClick();
        assertEquals(12, nextStarted(main, CommCount_CountEditActivity.class).getLongExtra("editTime", 0));
    }

    @Test
    public void historyBelowTwelveHidesMoreAndNoneShowsEmpty() {
        saveCounts(11);
        MainActivity main = startMain().get();
        // Eleven records hide the more link but keep the list container visible.
        assertEquals(View.GONE, main.findViewById(R.id.tv_bottom_more).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.smartrefreshlayout).getVisibility());
        // All records are deleted before a second main screen starts, which must then hide the
        // list container.
        org.litepal.LitePal.deleteAll(Count_DetailInfo.class);
        MainActivity empty = startMain().get();
        assertEquals(View.GONE, empty.findViewById(R.id.smartrefreshlayout).getVisibility());
    }

    @Test
    public void fullHistoryListsEveryCount() {
        saveCounts(13);
        MainActivity main = startMain().get();
        main.findViewById(R.id.tv_bottom_more).performClick();
        RecordHistoryActivity history = open(main, RecordHistoryActivity.class);
        // The full history lists all 13 records. Its last row, index 12, is the oldest, with
        // editTime 1.
        assertEquals(13, count(history, R.id.recyclerview));
        row(history, R.id.recyclerview, 12).performClick();
        assertEquals(1, nextStarted(history, CommCount_CountEditActivity.class).getLongExtra("editTime", 0));
    }

    @Test
    public void lookMoreOpensFullHistoryOnceGranted() {
        // Both permissions are granted before start, so the look-more tap can go straight to the
        // full history.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain().get();
        main.findViewById(R.id.tv_look_more).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        nextStarted(main, RecordHistoryActivity.class);
    }

    @Test
    public void chosenTemplateShowsOnHomeGrid() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        waitFor(() -> count(main, R.id.recyclerview_module) == 4);
        main.findViewById(R.id.tv_more).performClick();
        ModuleTemplateActivity templates = open(main, ModuleTemplateActivity.class);
        // The template screen offers one template to add. After adding it, four are chosen.
        // Removing the first chosen one leaves 木材 first, and after pause and resume the home grid
        // shows four tiles with 木材 first.
        assertEquals(1, count(templates, R.id.recyclerview_add));
        row(templates, R.id.recyclerview_add, 0).findViewById(R.id.iv_icon).performClick();
        assertEquals(4, count(templates, R.id.recyclerview_delete));
        row(templates, R.id.recyclerview_delete, 0).findViewById(R.id.iv_icon).performClick();
        assertEquals("木材", text(row(templates, R.id.recyclerview_delete, 0), R.id.tv_title));
        controller.pause().resume();
        assertEquals(4, count(main, R.id.recyclerview_module));
        assertEquals("木材", text(row(main, R.id.recyclerview_module, 0), R.id.tv_title));
    }

    @Test
    public void startPromptShowsShareData() {
        startMain();
        // Starting the main screen alone must end with a SplashDialog as the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SplashDialog);
    }
}
