package vision;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/** 
 * A set of data representing a single still frame or frame from a video stream.
 */
public final class FrameData {
    public final FrameMetadata metadata = new FrameMetadata();
    public ByteBuffer byteData = null;
    /**
     * When set, the bitmap takes precedence over byteData in getGrayscaleBuffer.
     */
    public Bitmap bitmap = null;

    /** 
     * Returns the image data; a bitmap is converted to a grayscale buffer.
     */
    public ByteBuffer getGrayscaleBuffer() {
        // If this is a bitmap, convert it to a grayscale buffer.
        if (bitmap != null) {
            // Builds a new one-byte-per-pixel buffer on each call, row by row with stride equal to
            // width.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int size = width * height;
            int[] pixels = new int[size];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            byte[] bytes = new byte[size];
            for (int i = 0; i < size; ++i) {
                // The weights sum to 1; a pure red pixel gives 255 * 0.299 = 76. Values above 127
                // become negative bytes but keep their unsigned bits.
                bytes[i] = (byte) (Color.red(pixels[i]) * 0.299f +
                                   Color.green(pixels[i]) * 0.587f +
                                   Color.blue(pixels[i]) * 0.114f);
            }
            return ByteBuffer.wrap(bytes);
        }

        // Without a bitmap the stored buffer is returned as is, which may be null.
        return byteData;
    }

    /** 
     * Metadata for a single still image or frame from a video stream.
     */
    public static final class FrameMetadata {
        public int width;
        public int height;
        public int rotation;
        /**
         * -1 until setImageData stores an accepted format.
         */
        public int format = -1;
        public long timestamp;
    }

    /**
     * Builder of {@link FrameData}.
     */
    static public final class FrameBuilder {

        public final FrameData frame = new FrameData();

        /**
         * Supplies frame data as a {@link ByteBuffer} of
         * pixel values.
         *
         * @param byteData The buffer of pixel data to create the {@link FrameData} with.
         * @param width The width of the frame data.
         * @param height The height of the frame data.
         * @param format The format for the frame data.
         * @throws IllegalArgumentException if a {@code null} ByteBuffer was passed in.
         * @throws IllegalArgumentException if the ByteBuffer passed in had a bad dimension.
         * @throws IllegalArgumentException if an unsupported image format was given.
         */
        public void setImageData(ByteBuffer byteData, int width, int height, int format) {
            if (byteData == null) {
                throw new IllegalArgumentException("Null image data supplied.");
            }
            // Only width*height bytes, one per pixel, are required here.
            if (byteData.capacity() < width * height) {
                throw new IllegalArgumentException("Invalid image data size.");
            }

            // An unsupported format throws before any field is written, leaving the frame
            // unchanged.
            switch (format) {
                case ImageFormat.NV16:
                case ImageFormat.NV21:
                case ImageFormat.YV12:
                    // The buffer is kept by reference, so later writes by the caller show up in
                    // the frame.
                    frame.byteData = byteData;
                    frame.metadata.width = width;
                    frame.metadata.height = height;
                    frame.metadata.format = format;
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported image format: " + format);
            }
        }
    }
}
