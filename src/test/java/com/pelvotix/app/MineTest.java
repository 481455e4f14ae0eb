/*
 * Tests of the mine tab: the signed-in header and token-carrying mall links, server failure
 * messages, dialler and share intents, and the profile screens fed by the server. Further tests
 * cover settings switches, the operator and remembered company, and clearing cache and history.
 * mine taps the tab and returns the activity, text reads a TextView by id, and latestDialog casts
 * the newest dialog to AlertDialog.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.commcount.dialog.ShareDialog;
import com.android.commcount.manager.ImageRecConfig;
import com.android.commcount.manager.SqlHelper;
import com.corelibs.utils.UserHelper;
import com.pelvotix.app.mvp.view.pay.RechargeCenterActivity;
import com.pelvotix.app.mvp.view.user.MyWebActivity;
import com.pelvotix.app.mvp.view.user.MytInvoiceActivity;
import com.pelvotix.app.mvp.view.user.RechargeRecordActivity;
import com.pelvotix.app.mvp.view.user.RecommendActivity;
import com.pelvotix.app.mvp.view.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MineTest extends AppTestCase {

    static MainActivity mine(ActivityController<MainActivity> controller) {
        controller.get().findViewById(R.id.rb_mine).performClick();
        return controller.get();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void headerShowsSignedInUserAndMallLinkCarriesToken() {
        login("13900000010");
        MainActivity main = mine(startMain());
        waitFor(() -> text(main, R.id.tvUserPhone).equals("13900000010"));
        // A new user shows 未设置 as name, a count of 0, and a 10% referral line.
        assertEquals("未设置", text(main, R.id.tvUserName));
        assertEquals("0", text(main, R.id.tvTotalCount));
        waitFor(() -> text(main, R.id.tvRecommend).equals("推荐赚现金  提成10%"));
        main.findViewById(R.id.tvIntegralShop).performClick();
        String url = nextStarted(main, MyWebActivity.class).getStringExtra("url");
        // The mall url must carry the stored token right after token===, followed by sign===. The
        // integral link must end with the URL-encoded avatar address and #/integral.
        assertTrue(url.startsWith("http://127.0.0.1:8090/mall/?&token===" + UserHelper.getInstance().getToken() + "&sign==="));
        main.findViewById(R.id.tvGetIntegral).performClick();
        assertTrue(nextStarted(main, MyWebActivity.class).getStringExtra("url").endsWith("&avatar===http%3A%2F%2F127.0.0.1%3A8090%2Fimg%2Favatar.png#/integral"));
    }

    @Test
    public void failedAnswerShowsServerMessageAndTabStaysUsable() {
        // A stored token of "expired" must bring the server message 请先登录 as a toast, and the
        // recharge entry must still open afterwards.
        UserHelper.getInstance().saveLogin(true);
        UserHelper.getInstance().saveToken("expired");
        MainActivity main = mine(startMain());
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.tvRecharge).performClick();
        nextStarted(main, RechargeCenterActivity.class);
    }

    @Test
    public void servicePhoneOpensDialler() {
        MainActivity main = mine(startMain());
        main.findViewById(R.id.llPhone).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The service number opens the dialler with ACTION_DIAL and does not place the call.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:400-800-1234", intent.getDataString());
    }

    @Test
    public void shareGoesToSystemShareSheet() {
        MainActivity main = mine(startMain());
        main.findViewById(R.id.tvShare).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The share sheet intent wraps the real ACTION_SEND intent in EXTRA_INTENT, and its text
        // must end with the share link.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1:8090/share"));
    }

    @Test
    public void profileScreensShowServerData() {
        login("13900000011");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = mine(controller);
        main.findViewById(R.id.tvRecharge).performClick();
        RechargeCenterActivity recharge = open(main, RechargeCenterActivity.class);
        waitForText(recharge, "100 次识别  ￥10.00");
        // The recharge screen lists the 100-recognition package, and tapping it must lead to
        // 支付未完成.
        click(recharge, "100 次识别");
        waitForText(recharge, "支付未完成");
        main.findViewById(R.id.tv_recharge_record).performClick();
        // Both record screens show 暂无记录 for this user.
        waitForText(open(main, RechargeRecordActivity.class), "暂无记录");
        main.findViewById(R.id.tvInvoice).performClick();
        waitForText(open(main, MytInvoiceActivity.class), "暂无记录");
        main.findViewById(R.id.tvRecommend).performClick();
        RecommendActivity recommend = open(main, RecommendActivity.class);
        // The invite link carries the user's own mobile number, and sharing it starts a chooser.
        waitForText(recommend, "http://127.0.0.1:8090/invite?mobile=13900000011");
        click(recommend, "分享邀请链接");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(recommend).getNextStartedActivity().getAction());
        main.findViewById(R.id.tvSetting).performClick();
        UserInfoActivity userInfo = open(main, UserInfoActivity.class);
        // The server answer sets sex 2, so button 2 is checked first. The test then types 王, picks
        // 先生 and saves. After the main screen resumes, the name must read 王先生, the surname plus
        // the form of address.
        waitFor(() -> first(userInfo.getWindow().getDecorView(), RadioGroup.class).getCheckedRadioButtonId() == 2);
        first(userInfo.getWindow().getDecorView(), EditText.class).setText("王");
        click(userInfo, "先生");
        click(userInfo, "保存");
        waitFor(userInfo::isFinishing);
        controller.pause().resume();
        waitFor(() -> text(main, R.id.tvUserName).equals("王先生"));
    }

    @Test
    public void switchesKeepTheirValues() {
        MainActivity main = mine(startMain());
        // switch_save and switch_remember are tapped once, and switch_take_screen twice, back to
        // off. The save-album value then reads 1 and take-screen reads 0. A second tap on
        // switch_save stores 2, so for this setting off is 2 rather than 0.
        main.findViewById(R.id.switch_save).performClick();
        main.findViewById(R.id.switch_remember).performClick();
        main.findViewById(R.id.switch_take_screen).performClick();
        main.findViewById(R.id.switch_take_screen).performClick();
        assertEquals(1, ImageRecConfig.getSaveAlbum(main));
        assertEquals(0, ImageRecConfig.getSaveTakeScreen(main));
        main.findViewById(R.id.switch_save).performClick();
        assertEquals(2, ImageRecConfig.getSaveAlbum(main));
        // A new main screen must read the stored values back into the switches.
        MainActivity again = mine(startMain());
        assertTrue(((Switch) again.findViewById(R.id.switch_remember)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_save)).isChecked());
    }

    @Test
    public void chosenOperatorAndRememberedCompanyAreKept() {
        MainActivity main = mine(startMain());
        main.findViewById(R.id.rl_operator).performClick();
        AlertDialog dialog = latestDialog();
        // Types a name, adds it with 添加, then taps it in the list to make it the shown operator.
        first(dialog.getWindow().getDecorView(), EditText.class).setText("张三");
        find(dialog.getWindow().getDecorView(), "添加").performClick();
        find(dialog.getWindow().getDecorView(), "张三").performClick();
        waitFor(() -> text(main, R.id.tv_operator_name).equals("张三"));
        main.findViewById(R.id.tv_remember).performClick();
        first(latestDialog().getWindow().getDecorView(), EditText.class).setText("一号仓库");
        // Pressing save in the remember dialog must store the company through ImageRecConfig.
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "一号仓库".equals(ImageRecConfig.getRememberCompany(main)));
    }

    @Test
    public void clearCacheShowsZeroSize() throws Exception {
        MainActivity main = mine(startMain());
        // An empty file in the cache dir gives clearing something to remove. The shown size must
        // then start with 0.
        new File(main.getCacheDir(), "cached").createNewFile();
        main.findViewById(R.id.tv_clear).performClick();
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(main, R.id.tv_clear_count).startsWith("0"));
    }

    @Test
    public void clearHistoryDeletesImagesAndRows() {
        HomeTest.saveCounts(2);
        MainActivity main = mine(startMain());
        File image = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image");
        // A directory named image under the pictures dir must be removed together with every
        // history row.
        image.mkdirs();
        main.findViewById(R.id.tv_history).performClick();
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(image.exists());
        assertTrue(SqlHelper.getHistory().isEmpty());
    }
}
