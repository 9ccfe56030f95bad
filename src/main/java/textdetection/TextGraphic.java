package textdetection;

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
