package textdetection;

import android.graphics.Color;
import android.graphics.Paint;

import com.peldavan.rechargecard.scanner.others.GraphicOverlay;

/**
 * Overlay graphic for a recognized line of text.
 */
public final class TextGraphic
    extends GraphicOverlay.OverlayCallback {
  public final a9.a_2.b_2 text;

  /**
   * postInvalidate queues the redraw for the UI thread, so this constructor may be called from any
   * thread.
   */
  public TextGraphic(GraphicOverlay overlay, a9.a_2.b_2 text) {
    super(overlay);

    this.text = text;

    Paint rectPaint = new Paint();
    rectPaint.setColor(Color.YELLOW);
    rectPaint.setStyle(Paint.Style.STROKE);
    rectPaint.setStrokeWidth(1.0f);

    Paint textPaint = new Paint();
    textPaint.setColor(Color.YELLOW);
    textPaint.setTextSize(54.0f);
    // Redraw the overlay.
    overlay.postInvalidate();
  }

  @Override
  public void onOverlayUpdate() {
    // text is set only in the constructor, so this fires only if that constructor was given null.
    if (text == null) {
      throw new IllegalStateException("Attempting to draw a null text.");
    }
  }
}
