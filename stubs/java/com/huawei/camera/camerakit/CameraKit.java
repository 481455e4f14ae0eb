package com.huawei.camera.camerakit;

import android.content.Context;

/**
 * 替身：华为 CameraKit（设备的相机套件，不在 Maven Central）。这里没有这套件，getInstance 总是 null。
 */
public class CameraKit {
    public static CameraKit getInstance(Context context) {
        return null;
    }
}
