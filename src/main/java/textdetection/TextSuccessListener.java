/*
 * Handles a finished text detection. It clears busy and the overlay, then walks each line of each
 * block in order, keeping only lines wholly inside a crop band and judging each by its count of
 * digits against MainActivity.numberLength. The first accepted line is stored in
 * ScanSnapshot.lastValue, reported through the processor's ResultCallback and drawn as a
 * TextGraphic, and this ends the scan of the result. The crop band and the two 15-digit halves
 * live on the processor, so they persist between frames.
 */
package textdetection;

import android.graphics.Rect;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.others.GraphicOverlay;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.tools.ScanSnapshot;

import vision.FrameData.FrameMetadata;

import u5.f_2;

/**
 * Success callback that reports the first recognized line inside the crop area
 * that matches the expected card number length.
 */
public final class TextSuccessListener implements f_2 {
    public final TextRecognitionProcessor processor;
    public final GraphicOverlay overlay;
    public final FrameMetadata imageInfo;

    public TextSuccessListener(TextRecognitionProcessor processor, FrameMetadata imageInfo,
                        GraphicOverlay overlay) {
        this.processor = processor;
        this.imageInfo = imageInfo;
        this.overlay = overlay;
    }

    @Override
    public void onSuccess(Object result) {
        a9.a_2 text = (a9.a_2) result;
        // busy is cleared first, so the next frame can be processed whether or not this result
        // yields a match.
        processor.busy.set(false);

        overlay.clearCallbacks();
        List<a9.a_2.d_2> blocks = Collections.unmodifiableList(text.textBlocks);
        for (int i = 0; i < blocks.size(); i++) {
            a9.a_2.d_2 block = blocks.get(i);
            List<a9.a_2.b_2> lines;
            // Only the read of block.lines is done under the block's lock; the lines are iterated
            // after the lock is released.
            synchronized (block) {
                lines = block.lines;
            }
            for (int j = 0; j < lines.size(); j++) {
                // The band is computed on the first line of the first result that has any lines,
                // and it is then kept because cropRectSet stays true.
                if (!processor.cropRectSet) {
                    // Crop area: 90% of the overlay width, one eighth as tall, centred on the image.
                    double cropWidthPercentage = 90.0;
                    // Example: an overlay width of 1000 gives cropWidth 900 and cropHeight 112.5.
                    // With a 1280x720 image the smaller side, 720, is treated as the width, so
                    // left = (720-900)/2 = -90, top = (1280-112.5)/2 = 583, right = 810 and bottom
                    // = 695.
                    double cropWidth = overlay.getWidth() * (cropWidthPercentage / 100);
                    double cropHeight = cropWidth / 8.0;
                    int w = imageInfo.width;
                    int h = imageInfo.height;
                    int firstDimension = Math.max(w, h);
                    int secondDimension = Math.min(w, h);
                    processor.cropRect = new Rect();
                    processor.cropRect.left = (int) ((secondDimension - cropWidth) / 2.0);
                    processor.cropRect.top = (int) ((firstDimension - cropHeight) / 2.0);
                    processor.cropRect.right = (int) (processor.cropRect.left + cropWidth);
                    processor.cropRect.bottom = (int) (processor.cropRect.top + cropHeight);
                    processor.cropRectSet = true;
                }

                // Rect.contains needs the whole bounding box inside the band, so a line crossing
                // its edge is skipped.
                if (!processor.cropRect.contains(lines.get(j).boundingBox)) { continue; }

                String lineValue = lines.get(j).text;
                if (lineValue == null) lineValue = "";

                int contentID = MainActivity.numberLength;
                TextGraphic textGraphic;
                if (contentID == 1020 || contentID == -1) {
                    // Digits are counted after every other character is stripped, so "1234-5678
                    // 90" counts as 10; in this branch any line with at least 10 digits is
                    // accepted.
                    if (lineValue.replaceAll("[^0-9]", "").length() < 10) {
                        continue;
                    } else {
                        ScanSnapshot.lastValue = lineValue;
                        processor.listener.onResultReady();
                        textGraphic = new TextGraphic(overlay, lines.get(j));
                        overlay.addCallback(textGraphic);
                        return;
                    }
                } else if (lineValue.replaceAll("[^0-9]", "").length() == contentID) {
                    ScanSnapshot.lastValue = lineValue;
                    processor.listener.onResultReady();
                    textGraphic = new TextGraphic(overlay, lines.get(j));
                    overlay.addCallback(textGraphic);
                    return;
                } else if (contentID == 15) {
                    // Viettel cards split the 15 digits over a 10-digit line and a 5-digit line;
                    // both parts are collected before the result is reported.
                    boolean isVietnamCarrier =
                            MainActivity.networkOperatorName.toLowerCase().contains("viettel")
                                    || Locale.getDefault().getLanguage().toLowerCase().equals("vi");
                    if (isVietnamCarrier) {

                        // Each half is taken once, from the first 10-digit line and the first
                        // 5-digit line seen, and the two may come from different frames.
                        if (processor.phoneNumber.isEmpty()
                                && lineValue.replaceAll("[^0-9]", "").length() == 10) {

                            processor.phoneNumber = lineValue;
                        }
                        if (processor.code.isEmpty()
                                && lineValue.replaceAll("[^0-9]", "").length() == 5) {

                            processor.code = lineValue;
                        }
                        if (!processor.phoneNumber.isEmpty() && !processor.code.isEmpty()) {
                            // Example: "0123456789" in one frame and "12345" in a later one are
                            // reported as "0123456789 12345"; the graphic marks only the current
                            // line.
                            ScanSnapshot.lastValue = processor.phoneNumber + " " + processor.code;
                            processor.listener.onResultReady();
                            textGraphic = new TextGraphic(overlay, lines.get(j));
                            overlay.addCallback(textGraphic);
                            // Both halves are cleared after reporting, so the next card starts
                            // fresh.
                            processor.phoneNumber = "";
                            processor.code = "";
                            return;
                        }
                    }
                }
            }
        }
    }
}
