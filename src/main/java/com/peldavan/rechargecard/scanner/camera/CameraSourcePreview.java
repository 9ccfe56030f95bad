package com.peldavan.rechargecard.scanner.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.peldavan.rechargecard.scanner.others.GraphicOverlay;

import java.io.IOException;

import vision.ScanCameraSource;

/**
 * Hosts the camera preview surface. The camera source starts once a start is requested and the
 * surface exists, whichever comes last, and stops when the surface is destroyed.
 */
public class CameraSourcePreview extends ViewGroup {
    public GraphicOverlay overlay;
    public ScanCameraSource cameraSource;
    public boolean startRequested;
    private boolean surfaceAvailable;
    private final SurfaceView surfaceView;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Starts the source and gives the overlay the preview size, upright in portrait. The request
     * is used up only by a start, so a call before the surface exists leaves it pending.
     */
    public void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Camera.Size size = cameraSource.getPreviewSize();
                int min = Math.min(size.width, size.height);
                int max = Math.max(size.width, size.height);
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    overlay.setSurfaceSize(min, max);
                } else {
                    overlay.setSurfaceSize(max, min);
                }
                overlay.clearCallbacks();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        surfaceView.layout(0, 0, right - left, bottom - top);
        tryStart();
    }

    private void tryStart() {
        try {
            startIfReady();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
            cameraSource.stop();
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            tryStart();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceAvailable = false;
            if (cameraSource != null) {
                cameraSource.stop();
            }
        }
    }
}
