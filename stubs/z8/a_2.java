// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision.common), class FirebaseVisionImage.
package z8;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * An image to recognise text in, held as a java.awt image.
 */
public class a_2 {
    public final BufferedImage image;

    private a_2(BufferedImage image) {
        this.image = image;
    }

    /**
     * A camera frame: the grey image of its Y plane (the first width*height bytes of an NV21
     * frame), turned upright by the metadata's rotation. The bytes are copied.
     */
    public a_2(ByteBuffer data, b_2 metadata) {
        int width = metadata.width;
        int height = metadata.height;
        byte[] grey = new byte[width * height];
        data.duplicate().rewind().get(grey);
        int turns = metadata.rotation;
        int outWidth = turns % 2 == 0 ? width : height;
        int outHeight = turns % 2 == 0 ? height : width;
        byte[] upright = new byte[grey.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int outX = turns == 0 ? x : turns == 1 ? height - 1 - y : turns == 2 ? width - 1 - x : y;
                int outY = turns == 0 ? y : turns == 1 ? x : turns == 2 ? height - 1 - y : width - 1 - x;
                upright[outY * outWidth + outX] = grey[y * width + x];
            }
        }
        image = new BufferedImage(outWidth, outHeight, BufferedImage.TYPE_BYTE_GRAY);
        image.getRaster().setDataElements(0, 0, outWidth, outHeight, upright);
    }

    /** The picture at uri, read through the ContentResolver. */
    public static a_2 fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BufferedImage picture = ImageIO.read(in);
            if (picture == null) {
                throw new IOException("Not a readable picture: " + uri);
            }
            return new a_2(picture);
        }
    }
}
