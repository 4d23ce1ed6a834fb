/*
 * The camera and the preview surface arrive independently: the camera is opened in onResume or
 * after the permission is granted and released in onPause, while the surface comes and goes
 * through the SurfaceHolder callbacks. The preview starts only once both exist, from whichever of
 * openCamera or surfaceCreated runs second. Every preview frame goes through one shared reader,
 * and the first frame that decodes ends the screen.
 */
package com.zennerel.app.widgets.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;

import java.io.IOException;

/**
 * Scan screen, started for a result: decodes the camera's preview frames and returns RESULT_OK
 * with the code's text in the String extra "result". Back or cancel returns RESULT_CANCELED.
 */
public class ActScan extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String RESULT_KEY = "result";
    private static final int CAMERA_PERMISSION_CODE = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Non-null while the preview surface exists.
     */
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SurfaceView) findViewById(R.id.scan_preview)).getHolder().addCallback(this);
        findViewById(R.id.scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Until the user answers, onResume finds no permission and leaves the camera closed;
        // onRequestPermissionsResult opens it instead.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_scan);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("扫一扫");
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the prompt is interrupted, is treated as a refusal
        // and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            toast("没有相机权限");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; the permission check lets the first resume
        // pass while the prompt is still pending.
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so the device camera is free while the
        // screen is in the background.
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        // Keeps a second call, such as onResume running after the permission result already opened
        // the camera, from opening it again.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws RuntimeException when the camera is in use or cannot be
            // connected; the screen then closes.
            camera = Camera.open();
        } catch (RuntimeException e) {
            toast("无法打开相机");
            finish();
            return;
        }
        // Turns only the on-screen preview a quarter turn for portrait; the frame bytes handed to
        // onPreviewFrame keep the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // With no surface yet, surfaceCreated starts the preview later.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            // A failed preview only shows a toast; the screen stays open with no frames arriving.
            toast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame after the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Frames come as YUV with the luminance first; a frame without a readable code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Once a decode has called finish, frames still queued are ignored so the result is not
        // set again.
        if (isFinishing()) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // The whole frame is the crop area: left and top 0, full width and height, not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, result.getText()));
            finish();
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next one
        } finally {
            // Runs after every attempt, decoded or not, so the next frame starts with a fresh
            // reader state.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder makes a later openCamera wait for surfaceCreated instead of
        // previewing onto a gone surface.
        surfaceHolder = null;
    }
}
