/*
 * Feeds camera frames to an on-device text detector one at a time. process checks the frame
 * metadata, wraps the buffer as NV21 detector input, sets busy and attaches TextSuccessListener
 * and TextFailureListener on the main thread. Either listener clears busy, and frames that arrive
 * in the meantime are dropped. The crop rectangle and the phoneNumber and code halves are filled
 * by TextSuccessListener and reused across frames.
 */
package textdetection;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.peldavan.rechargecard.scanner.others.GraphicOverlay;

import platform.AppInstance;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import vision.FrameData.FrameMetadata;

import t4.n_2;

import u5.k_2;
import tasks.Task;

/**
 * Custom Processor for Vision Text Recognition.
 */
public final class TextRecognitionProcessor {
    /**
     * True while a detection is in flight; set before the detection starts and cleared by either
     * listener.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public final a9.b_2 detector;

    public final ResultCallback listener;
    /**
     * cropRectSet stays false until TextSuccessListener first sees a line; after that, cropRect is
     * reused rather than recomputed.
     */
    public boolean cropRectSet;
    public Rect cropRect;
    public String phoneNumber;
    public String code;

    public TextRecognitionProcessor(Activity activity) {
        // These start empty because TextSuccessListener uses isEmpty on both to tell which half is
        // still missing.
        phoneNumber = "";
        code = "";
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        detector = ((v8.a_2) app.components.get(v8.a_2.class)).getOnDeviceTextRecognizer();
        // The activity must implement ResultCallback, or this cast throws ClassCastException.
        listener = (ResultCallback) activity;
    }


    public void process(ByteBuffer data, FrameMetadata imageInfo, GraphicOverlay graphicOverlay) {
        if (busy.get()) {
            return;
        }

        int w = imageInfo.width;
        n_2.a("Image buffer width should be positive.", w > 0);
        int h = imageInfo.height;
        n_2.a("Image buffer height should be positive.", h > 0);
        int type = imageInfo.rotation;
        // Rotation must be one of 0 to 3.
        n_2.b(type == 0 || type == 1 || type == 2 || type == 3);

        // Image format is hardcoded to be NV21
        z8.b_2 firMeta = new z8.b_2(w, h, type, ImageFormat.NV21);
        z8.a_2 detectorInput = new z8.a_2(data, firMeta);

        busy.set(true);
        Task detectionTask =
                detector.processImage(detectorInput);
        detectionTask
                .addOnSuccessListener(k_2.MAIN_THREAD, new TextSuccessListener(this, imageInfo, graphicOverlay));
        detectionTask
                .addOnFailureListener(k_2.MAIN_THREAD, new TextFailureListener(this));
    }

    public interface ResultCallback {
        void onResultReady();
    }
}
