// Stands for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage; ML Kit is not served) under the field names the code reads: a bitmap (format -1) or a camera image (format 35, YUV_420_888), its size and rotation.
package image;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_YUV_420_888 = 35;

    public final Bitmap bitmap;
    public final MediaImage mediaImage;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    protected InputImage(Bitmap bitmap, MediaImage mediaImage, int width, int height, int rotation, int format) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees, IMAGE_FORMAT_BITMAP);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, new MediaImage(image), image.getWidth(), image.getHeight(), rotationDegrees, IMAGE_FORMAT_YUV_420_888);
    }

    /** The planes of a camera image; null for a bitmap. */
    public Image.Plane[] getPlanes() {
        return mediaImage != null ? mediaImage.image.getPlanes() : null;
    }

    public Image.Plane[] planes() {
        return getPlanes();
    }

    /** The camera image that an InputImage wraps. */
    public static final class MediaImage {
        public final Image image;

        public MediaImage(Image image) {
            this.image = image;
        }
    }
}
