/*
 * Converts an InputImage to an MlImage and estimates its size in bytes, choosing a path by the
 * image's format code. Format -1 uses the image's Bitmap and 35 uses the wrapped media Image,
 * while the two codes the comments name NV21 and YV12 always throw. For any other code, toMlImage
 * throws an ApiException and getByteCount returns 0.
 */
package vision.mlkit;

import android.graphics.Bitmap;
import android.media.Image;

import app.error.ApiException;

import com.google.android.gms.common.internal.Preconditions;

import image.InputImage;

import logging.TagLogger;

import text.StringFormatter;

import wrapper.MlImage;

public final class MLKitImageUtils {
    public static final MLKitImageUtils INSTANCE = new MLKitImageUtils();
    public static final TagLogger LOG = new TagLogger("MLKitImageUtils", "");

    public MLKitImageUtils() {
    }

    /**
     * Every Throwable from the body, including the checked ApiException, leaves through
     * sneakyThrow unchanged and undeclared.
     */
    public static MlImage toMlImage(InputImage image) {
        try {
            int format = image.format;
            if (format != -1) {
                if (format != 17) {
                    if (format == 35) {
                        // A missing media wrapper is not an error here; null is passed on to
                        // MlImage.
                        Image mediaImage = image.mediaImage != null ? (Image) image.mediaImage.image : null;
                        return new MlImage(mediaImage);
                    }
                    if (format != 842094169) {
                        // Example: format 7 lands here and fails with error code 3.
                        throw new ApiException(StringFormatter.format(image.format, "Unsupported image format: "), 3);
                    }
                }
                // NV21 and YV12 byte buffers are not available here, so this always throws.
                Preconditions.checkNotNull(null);
                throw null;
            }
            Bitmap bitmap = image.bitmap;
            Preconditions.checkNotNull(bitmap);
            return new MlImage(bitmap);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static int getByteCount(InputImage image) {
        int format = image.format;
        int byteCount;
        if (format == -1) {
            Bitmap bitmap = image.bitmap;
            Preconditions.checkNotNull(bitmap);
            byteCount = bitmap.getAllocationByteCount();
        } else {
            if (format == 17 || format == 842094169) {
                // NV21 and YV12 byte buffers are not available here, so this always throws.
                Preconditions.checkNotNull(null);
                throw null;
            }
            if (format == 35) {
                Image.Plane[] planes = image.getPlanes();
                Preconditions.checkNotNull(planes);
                // Example: a first-plane limit of 307200 gives 307200 * 3 / 2 = 460800.
                // Multiplying first keeps odd limits from losing precision, since 5 * 3 / 2 = 7
                // but 5 / 2 * 3 = 6.
                return (planes[0].getBuffer().limit() * 3) / 2;
            }
            byteCount = 0;
        }
        return byteCount;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
