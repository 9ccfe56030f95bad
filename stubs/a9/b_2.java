// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision.text), class FirebaseVisionTextRecognizer.
package a9;

import android.graphics.Rect;

import java.awt.Rectangle;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import tasks.Task;
import tasks.TaskSource;

/**
 * Recognises text with Tesseract (English, through tess4j), one image at a time on its own worker
 * thread. The recognised lines come back as one block.
 */
public class b_2 implements Closeable {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    private final ExecutorService worker = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "TextRecognizer");
        thread.setDaemon(true);
        return thread;
    });
    private final Tesseract engine = new Tesseract();

    public b_2() {
        engine.setDatapath(TESSDATA);
        engine.setLanguage("eng");
    }

    /** Recognises the image's text; the task completes later with an a9.a_2. */
    public Task processImage(z8.a_2 image) {
        TaskSource source = new TaskSource();
        try {
            worker.execute(() -> {
                List<a_2.b_2> lines = new ArrayList<>();
                try {
                    for (Word line : engine.getWords(image.image, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE)) {
                        Rectangle box = line.getBoundingBox();
                        lines.add(new a_2.b_2(line.getText().trim(), new Rect(box.x, box.y, box.x + box.width, box.y + box.height)));
                    }
                } catch (RuntimeException e) {
                    source.setException(e);
                    return;
                }
                source.setResult(new a_2(lines.isEmpty() ? List.of() : List.of(new a_2.d_2(lines))));
            });
        } catch (RejectedExecutionException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Stops the worker; images given afterwards fail. */
    @Override
    public void close() throws IOException {
        worker.shutdownNow();
    }
}
