package vision;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.peldavan.rechargecard.scanner.others.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import textdetection.TextRecognitionProcessor;

/**
 * Camera source of the scan screen. It shows the back camera's preview and hands the newest NV21
 * preview frame to the frame processor on a worker thread.
 */
public final class ScanCameraSource {
    /**
     * Held while a frame is processed. Callers hold it to swap or close the processor, and may call
     * stop() while holding it.
     */
    public final Object processorLock = new Object();
    public GraphicOverlay overlay;
    public TextRecognitionProcessor frameProcessor;

    private final Activity activity;
    /**
     * Guards camera, thread, pendingFrame and flashMode. The processing thread never holds it while
     * it waits for processorLock.
     */
    private final Object frameLock = new Object();
    private Camera camera;
    private Camera.Size previewSize;
    private FrameData.FrameMetadata metadata;
    /** The current processing thread; an older thread sees it is no longer current and ends. */
    private Thread thread;
    /** The newest frame not yet processed; a newer one hands it back to the camera unused. */
    private byte[] pendingFrame;
    private int facing;
    private int requestedWidth;
    private int requestedHeight;
    /**
     * Applied on start. stop() forgets it: releasing the camera turns the torch off, as
     * MainActivity.onPause assumes when it resets its torch flag.
     */
    private String flashMode;

    public ScanCameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    /**
     * Configuration only: the camera is opened by start(), since stop() releases it and the preview
     * starts it again.
     */
    public void prepare() {
        facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        requestedWidth = 1280;
        requestedHeight = 720;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /** Opens the camera, starts the preview and the processing thread; no-op while started. */
    public void start(SurfaceHolder holder) throws IOException {
        synchronized (frameLock) {
            if (camera != null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            int id = 0;
            for (; id < count; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == facing) {
                    break;
                }
            }
            if (id == count) {
                throw new IOException("No back camera.");
            }
            camera = Camera.open(id);
            Camera.Parameters params = camera.getParameters();
            previewSize = null;
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                if (previewSize == null || distance(size) < distance(previewSize)) {
                    previewSize = size;
                }
            }
            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setPreviewFormat(ImageFormat.NV21);
            String focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            if (params.getSupportedFocusModes().contains(focusMode)) {
                params.setFocusMode(focusMode);
            }
            applyFlashMode(params);
            camera.setParameters(params);

            // Example: a sensor mounted at 90 degrees on a phone held upright (display rotation 0)
            // gives 90, so frames are rotation 1 (90 degrees).
            int displayDegrees = 90 * activity.getWindowManager().getDefaultDisplay().getRotation();
            int angle = (info.orientation - displayDegrees + 360) % 360;
            camera.setDisplayOrientation(angle);
            metadata = new FrameData.FrameMetadata();
            metadata.width = previewSize.width;
            metadata.height = previewSize.height;
            metadata.rotation = angle / 90;

            int bufferSize = previewSize.width * previewSize.height
                    * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
            for (int i = 0; i < 4; i++) {
                camera.addCallbackBuffer(new byte[bufferSize]);
            }
            camera.setPreviewCallbackWithBuffer(this::onFrame);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            thread = new Thread(this::processFrames, "ScanCameraSource");
            thread.start();
        }
    }

    /**
     * Releases the camera and tells the processing thread to end, without waiting for it: callers
     * may hold processorLock, which that thread may be waiting for.
     */
    public void stop() {
        synchronized (frameLock) {
            thread = null;
            pendingFrame = null;
            flashMode = null;
            frameLock.notifyAll();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            }
        }
    }

    /** "torch" or "off"; while the camera is closed it is only kept for the next start. */
    public void setFlashMode(String mode) {
        synchronized (frameLock) {
            flashMode = mode;
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                applyFlashMode(params);
                camera.setParameters(params);
            }
        }
    }

    private void applyFlashMode(Camera.Parameters params) {
        List<String> modes = params.getSupportedFlashModes();
        if (flashMode != null && modes != null && modes.contains(flashMode)) {
            params.setFlashMode(flashMode);
        }
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
    }

    /** Preview callback, on the thread that opened the camera. */
    private void onFrame(byte[] data, Camera frameCamera) {
        synchronized (frameLock) {
            if (pendingFrame != null) {
                frameCamera.addCallbackBuffer(pendingFrame);
            }
            pendingFrame = data;
            frameLock.notifyAll();
        }
    }

    private void processFrames() {
        Thread self = Thread.currentThread();
        while (true) {
            byte[] data;
            FrameData.FrameMetadata info;
            synchronized (frameLock) {
                while (thread == self && pendingFrame == null) {
                    try {
                        frameLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (thread != self) {
                    return;
                }
                data = pendingFrame;
                pendingFrame = null;
                info = metadata;
            }
            synchronized (processorLock) {
                if (frameProcessor != null) {
                    frameProcessor.process(ByteBuffer.wrap(data), info, overlay);
                }
            }
            // After a stop() the camera is released, so the buffer is not handed back.
            synchronized (frameLock) {
                if (thread == self) {
                    camera.addCallbackBuffer(data);
                }
            }
        }
    }
}
