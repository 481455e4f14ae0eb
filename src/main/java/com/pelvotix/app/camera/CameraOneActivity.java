/*
 * Shows a full-screen camera preview with a shutter button. The captured JPEG is written to an
 * app-specific pictures folder and handed to ImageRecognitionActivity. The CommCount_Type given to
 * getLaunchIntent travels in the countType extra and is read back only when a photo is saved. The
 * camera is opened in onCreate and previewed once the surface exists. Its preview stops when the
 * surface goes, and the camera is released in onDestroy.
 */
package com.pelvotix.app.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.commcount.bean.CommCount_Type;
import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.ui.activity.ImageRecognitionActivity;
import com.corelibs.utils.ToastMgr;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用内相机：预览、拍照，照片存到 Pictures/image 后交给识别
 */
public class CameraOneActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private Camera camera;

    /**
     * The type must be stored under countType, the key that savePhoto reads back.
     */
    public static Intent getLaunchIntent(Context context, CommCount_Type type) {
        return new Intent(context, CameraOneActivity.class).putExtra("countType", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        layout.addView(surfaceView);
        Button btnShutter = new Button(this);
        btnShutter.setText("拍照");
        // The third takePicture argument is the JPEG callback, so data holds compressed image
        // bytes; no shutter or raw callback is requested.
        btnShutter.setOnClickListener(v -> camera.takePicture(null, null, (data, c) -> savePhoto(data)));
        layout.addView(btnShutter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
        // surfaceCreated starts the preview on this camera, so the camera has to be open by the
        // time the surface is created.
        camera = Camera.open();
    }

    private void savePhoto(byte[] data) {
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image");
        dir.mkdirs();
        // Each file is named by the current millisecond count, for example 1234567.jpeg, so shots
        // taken in different milliseconds never overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // On a write failure only this toast is shown; nothing is passed on and the screen
            // stays open.
            ToastMgr.show("照片保存失败");
            return;
        }
        // 与首页系统相机的结果一样交给识别
        CommCount_Type type = (CommCount_Type) getIntent().getSerializableExtra("countType");
        Count_DetailInfo info = new Count_DetailInfo();
        // countType on the detail holds only the type title, while countType_Gson carries the
        // whole type as JSON.
        info.countType = type.title;
        info.filePath = file.getAbsolutePath();
        info.countType_Gson = new Gson().toJson(type);
        Intent intent = new Intent(this, ImageRecognitionActivity.class);
        intent.putExtra("countDetailInfo", info);
        intent.putExtra("type", 0);
        intent.putExtra("id", type.typeid);
        startActivity(intent);
        // Finishing here takes the camera screen off the back stack, and onDestroy then releases
        // the camera.
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            ToastMgr.show("相机预览失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        camera.release();
    }
}
