/*
 * Draws a scanner viewfinder: each pass computes a centred strip 90% of the view's width and one
 * eighth as tall, marks its corners with white brackets, clears the strip to transparent, and
 * animates a red line that sweeps up and down inside it. onDraw runs before dispatchDraw in a
 * View's draw pass, so the frame that dispatchDraw clears and sweeps is the one onDraw just
 * computed. While the laser is enabled, dispatchDraw requests the next redraw itself, which keeps
 * the animation going. Registered callbacks are kept under a shared lock and notified at the end
 * of every onDraw.
 */
package com.peldavan.rechargecard.scanner.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;

import textdetection.TextGraphic;

public class GraphicOverlay extends View {
    public static int surfaceWidth, surfaceHeight;
    public final Object lock = new Object();
    public final HashSet callbacks = new HashSet();
    public final Paint strokePaint = new Paint();
    public final Path clipPath = new Path();
    public final RectF boundsF = new RectF();
    /**
     * Empty until the first onDraw replaces it, so a draw before that clears and sweeps a
     * zero-size area.
     */
    public Rect frame;
    public Paint laserPaint;
    /**
     * Pixel distance of the laser from the frame's vertical centre, kept between -60 and 60 by
     * dispatchDraw.
     */
    public int laserOffset = 0;
    public boolean laserMovingDown = false;
    public boolean laserEnabled = true;
    public final Paint borderPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint clearPaint = new Paint();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new Rect();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Draw transparent center using clearPaint
        clearPaint.setAntiAlias(true);
        // CLEAR erases the pixels it covers, so the frame area shows whatever lies behind this
        // view.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(0);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);

        boundsF.set(frame);
        float radius = 0;
        clipPath.reset();
        clipPath.addRoundRect(boundsF, radius, radius, Path.Direction.CW);
        canvas.drawPath(clipPath, strokePaint);
        canvas.drawRoundRect(boundsF, radius, radius, clearPaint);

        // draw the laser ray
        laserPaint = new Paint();
        laserPaint.setColor(Color.RED);
        laserPaint.setStyle(Paint.Style.FILL);
        if (laserEnabled) {
            // Example: a frame with top 899 and height 121 gives centre row 959, so an offset of
            // 60 draws at row 1019.
            int y = frame.height() / 2 + frame.top + laserOffset;
            // With laserMovingDown false the offset grows by 2 per frame from its start up to 60,
            // about 30 frames from 0, so the line moves down the screen.
            if (laserOffset < 60 && !laserMovingDown) {
                canvas.drawRect(frame.left + 2, y - 1, frame.right - 1, y + 2, laserPaint);
                laserOffset += 2;
            }
            if (laserOffset >= 60 && !laserMovingDown) {
                laserMovingDown = true;
            }
            // With laserMovingDown true the offset shrinks by 2 per frame to -60, so the line
            // moves toward the top. On the frame where the direction flips, both drawRect calls
            // run.
            if (laserOffset > -60 && laserMovingDown) {
                canvas.drawRect(frame.left + 2, y - 1, frame.right - 1, y + 2, laserPaint);
                laserOffset -= 2;
            }
            if (laserOffset <= -60 && laserMovingDown) {
                laserMovingDown = false;
            }
            // Re-invalidates only the frame plus a 2-pixel margin, which drives the next animation
            // step. Once laserEnabled is false no further redraw is requested here.
            postInvalidateDelayed(0, frame.left - 2, frame.top - 2, frame.right + 2, frame.bottom + 2);
        }
    }

    public final void addCallback(TextGraphic textGraphic) {
        synchronized (lock) {
            callbacks.add(textGraphic);
        }
        // postInvalidate can be called from threads other than the UI thread.
        postInvalidate();
    }

    public final void clearCallbacks() {
        synchronized (lock) {
            callbacks.clear();
        }
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double sizeFactor = 0.9;   // 90% chiều rộng
        double ratio = 8.0;        // tỉ lệ
        double w = getWidth() * sizeFactor;
        double h = w / ratio;
        // The larger side is used for vertical centring and the smaller for horizontal. Portrait
        // 1080x1920: w=972, h=121.5, left=54, top=899, right=1026, bottom=1020.
        int height = Math.max(getWidth(), getHeight());
        int width = Math.min(getWidth(), getHeight());
        Rect rect = new Rect();
        rect.left=(int) ((width-w) / 2);
        rect.top=(int) ((height-h) / 2);
        rect.right=(int)(rect.left+w);
        rect.bottom=(int)(rect.top+h);
        frame = rect;
        int cornerLength = 30; // độ dài góc

        // Cấu hình bút vẽ cho 4 góc
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(20f);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeJoin(Paint.Join.MITER);

        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;

        // Four L-shaped brackets, each with 30-pixel arms meeting at a frame corner, drawn with a
        // 20-pixel stroke.
        Path path = new Path();
        // 4 góc
        path.moveTo(left, top + cornerLength);
        path.lineTo(left, top);
        path.lineTo(left + cornerLength, top);

        path.moveTo(right - cornerLength, top);
        path.lineTo(right, top);
        path.lineTo(right, top + cornerLength);

        path.moveTo(left, bottom - cornerLength);
        path.lineTo(left, bottom);
        path.lineTo(left + cornerLength, bottom);

        path.moveTo(right - cornerLength, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, bottom - cornerLength);

        canvas.drawPath(path, borderPaint);
        synchronized (lock) {
            // Each entry is cast to OverlayCallback, so any object added through addCallback must
            // be one, or this cast throws ClassCastException.
            for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); ) {
                ((OverlayCallback) iterator.next()).onOverlayUpdate();
            }
        }
    }

    /**
     * Graphic drawn on the overlay; {@link #onOverlayUpdate()} is called on every redraw of the overlay.
     */
    public abstract static class OverlayCallback {
        /**
         * Static, so every construction overwrites it and all callbacks share the overlay passed
         * most recently.
         */
        public static GraphicOverlay overlay;

        public OverlayCallback(GraphicOverlay graphicOverlay) {
            overlay = graphicOverlay;
        }

        public abstract void onOverlayUpdate();
    }

    public final void setSurfaceSize(int width, int height) {
        synchronized (this.lock) {
            // Static fields shared by all overlay instances, written under this instance's lock.
            surfaceWidth = width;
            surfaceHeight = height;
        }

        this.postInvalidate();
    }

    public void setLaserEnabled(boolean enabled) {
        // Requests no redraw. Turning the laser back on restarts the sweep only after something
        // else invalidates the view.
        this.laserEnabled = enabled;
    }
}
