/*
 * Failure handler for a text detection Task that releases the processor's busy flag and logs the
 * exception.
 */
package textdetection;

import android.util.Log;

import tasks.FailureListener;

/** 
 * Failure callback invoked with the reason.
 */
public final class TextFailureListener implements FailureListener {
  public final TextRecognitionProcessor processor;

  public TextFailureListener(TextRecognitionProcessor processor) {
    this.processor = processor;
  }

  @Override
  public void onFailure(Exception e) {
    // If busy were not cleared, process would skip every later frame.
    processor.busy.set(false);
    Log.w("TextRecProc", "Text detection failed." + e);
  }
}
