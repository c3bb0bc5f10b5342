// Stands for CameraX's ImageReader wrappers (R8-merged): no camera, so no image ever comes.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReaderProxy;

/**
 * Reports the size, format and image count it was given, but getSurface returns null and the
 * listener is ignored here, unlike CameraX's wrappers, which give the wrapped reader's surface and
 * images.
 */
public class WrappingImageReader implements ImageReaderProxy {
    public final int width;
    public final int height;
    public final int format;
    public final int maxImages;

    public WrappingImageReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return null;
    }

    @Override
    public ImageProxy acquireNextImage() {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
    }

    @Override
    public void clearOnImageAvailableListener() {
    }
}
