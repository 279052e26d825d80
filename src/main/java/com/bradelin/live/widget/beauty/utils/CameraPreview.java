/*
 * Turns the torch on or off through the camera2 CameraManager, acting on the first camera that
 * reports a flash unit and faces back.
 */
package com.bradelin.live.widget.beauty.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * 后置摄像头的闪光灯开关
 */
public class CameraPreview {

    private final CameraManager mCameraManager;

    public CameraPreview(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics c = mCameraManager.getCameraCharacteristics(id);
                Boolean flash = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                // Both checks tolerate missing characteristics: a null flash entry or facing value
                // skips that camera.
                if (Boolean.TRUE.equals(flash) && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    mCameraManager.setTorchMode(id, on);
                    // Stops after the first match; if no camera matches, nothing changes and
                    // nothing is reported.
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // Access failures and unknown camera ids are printed and swallowed, so callers cannot
            // tell that the torch did not change.
            e.printStackTrace();
        }
    }
}
