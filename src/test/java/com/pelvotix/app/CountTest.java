/*
 * End-to-end counting tests. A shadowed Camera returns a generated JPEG of dark squares, and the
 * tests drive home tiles through permission checks, the in-app or system camera, image
 * recognition, saving and the history list. Shared helpers grant permissions and tap a tile, and
 * read the first EditText as the recognised count. Another helper replays a permission request to
 * read the denial dialog's message.
 */
package com.pelvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.commcount.manager.ImageRecConfig;
import com.android.commcount.ui.activity.CommCount_CountEditActivity;
import com.android.commcount.ui.activity.ImageRecognitionActivity;
import com.corelibs.views.PermissioTipsDialog;
import com.pelvotix.app.camera.CameraOneActivity;
import com.pelvotix.app.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Installs PhotoCamera for every test in this class, so takePicture delivers the generated photo.
 */
@Config(shadows = CountTest.PhotoCamera.class)
public class CountTest extends AppTestCase {

    /**
     * 设备相机拍到的是一张有三个深色块的照片
     */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Answers at once with a three-blob JPEG and a null Camera. The shutter and raw
            // callbacks are not called.
            jpeg.onPictureTaken(photo(3), null);
        }
    }

    static byte[] photo(int blobs) {
        // The image is 40 px high and 40 px wide per blob. Each blob is a 20×20 black square at
        // offset 10 inside its own 40 px cell. For example, blobs = 2 gives an 80×40 image with
        // squares at x = 10 and x = 50, separated by white.
        BufferedImage image = new BufferedImage(40 * blobs, 40, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 40 * blobs, 40);
        graphics.setColor(Color.BLACK);
        for (int i = 0; i < blobs; i++) {
            graphics.fillRect(40 * i + 10, 10, 20, 20);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    static void tapTile(MainActivity main, int position, String... granted) {
        // Granting happens before the tap, so the given permissions decide whether the tile passes
        // its check or takes the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Waits for the four server-loaded tiles before tapping a row by position.
        waitFor(() -> HomeTest.count(main, R.id.recyclerview_module) == 4);
        row(main, R.id.recyclerview_module, position).performClick();
    }

    static String count(Activity activity) {
        return first(activity.getWindow().getDecorView(), EditText.class).getText().toString();
    }

    @Test
    public void cameraPhotoIsCountedSavedAndShownFirstWithRememberedCompany() {
        login("13900000020");
        // Turns remembering on with a stored company, so the saved record is expected to show that
        // company.
        ImageRecConfig.setRemember(RuntimeEnvironment.getApplication(), 1);
        ImageRecConfig.setRememberCompany(RuntimeEnvironment.getApplication(), "一号仓库");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        tapTile(main, 0, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CameraOneActivity camera = open(main, CameraOneActivity.class);
        click(camera, "拍照");
        ImageRecognitionActivity recognition = open(camera, ImageRecognitionActivity.class);
        waitFor(() -> count(recognition).equals("3"));
        click(recognition, "保存");
        // Pause and resume so the main screen shows the new record, which is asserted as row 0
        // below.
        controller.pause().resume();
        assertEquals("3", text(row(main, R.id.recyclerview, 0), R.id.tv_count));
        assertEquals("一号仓库", text(row(main, R.id.recyclerview, 0), R.id.tv_company));
    }

    @Test
    public void xiemiaoShootsWithSystemCameraAlsoWhenTheAppIsKilledMeanwhile() throws IOException {
        login("13900000021");
        // Registers a system-flagged camera app for ACTION_IMAGE_CAPTURE, so the system-camera
        // path has an activity to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<MainActivity> controller = startMain();
        // Runs the flow twice. The first pass keeps the main screen. The second destroys it and
        // rebuilds it from saved state between taking the photo and receiving the result.
        for (boolean killed : new boolean[] {false, true}) {
            MainActivity main = controller.get();
            tapTile(main, 2, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            Intent shoot = shadowOf(main).getNextStartedActivityForResult().intent;
            Uri output = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes a two-blob photo to the pictures directory under the output URI's last path
            // segment, where the camera app would have saved it.
            Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo(2));
            if (killed) {
                Bundle state = new Bundle();
                controller.saveInstanceState(state).pause().stop().destroy();
                controller = Robolectric.buildActivity(MainActivity.class).setup(state);
                // The restored activity must hold exactly one HomeFragment, not a second one added
                // on restore.
                assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(HomeFragment.class::isInstance).count());
            }
            // The result goes to the controller's current activity, which in the killed pass is
            // the rebuilt one.
            shadowOf(controller.get()).receiveResult(shoot, Activity.RESULT_OK, null);
            ImageRecognitionActivity recognition = open(controller.get(), ImageRecognitionActivity.class);
            waitFor(() -> count(recognition).equals("2"));
        }
    }

    static String deniedMessage(MainActivity main, String... granted) {
        // Clears earlier dialogs so the latest-dialog checks below only see dialogs from this tap.
        ShadowDialog.reset();
        tapTile(main, 0, granted);
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(PermissioTipsDialog.class::isInstance));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Builds results from the real grant state, so only permissions not granted come back as
        // denied.
        int[] results = Arrays.stream(request.requestedPermissions).mapToInt(main::checkSelfPermission).toArray();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Waits for the dialog whose message starts with 当前没有, the prompt shown after the denial
        // result.
        waitFor(() -> message().startsWith("当前没有"));
        return message();
    }

    static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Gives an empty string when the latest dialog has no message view, which lets the wait
        // above keep polling.
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void deniedPermissionsAreNamedAndConfirmOpensAppSettings() {
        login("13900000022");
        MainActivity main = startMain().get();
        // With nothing granted, both 相机 and 存储 are named. Granting storage leaves only 相机 in the
        // message.
        assertEquals("当前没有 \"相机\" 和 \"存储\" 权限，是否前往打开？", deniedMessage(main));
        MainActivity again = startMain().get();
        assertEquals("当前没有 \"相机\" 权限，是否前往打开？", deniedMessage(again, Manifest.permission.READ_EXTERNAL_STORAGE));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the denial prompt must start the app-details settings screen.
        waitFor(() -> {
            Intent intent = shadowOf(again).getNextStartedActivity();
            return intent != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction());
        });
    }

    @Test
    public void editedCountShowsInHistory() {
        // Saves a single record, so history row 0 is that record.
        HomeTest.saveCounts(1);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        row(main, R.id.recyclerview, 0).performClick();
        CommCount_CountEditActivity edit = open(main, CommCount_CountEditActivity.class);
        // Types the new count into the edit screen's first EditText before saving.
        first(edit.getWindow().getDecorView(), EditText.class).setText("42");
        click(edit, "保存");
        controller.pause().resume();
        assertEquals("42", text(row(main, R.id.recyclerview, 0), R.id.tv_count));
    }
}
