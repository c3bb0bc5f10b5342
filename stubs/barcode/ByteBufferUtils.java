// Stands for ML Kit's image conversion to an NV21 buffer (ImageConvertUtils): the Y plane then the interleaved V and U planes of a camera image.
package barcode;

import android.media.Image;

import java.nio.ByteBuffer;

import image.InputImage;

public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static ByteBuffer toByteBuffer(InputImage image) {
        Image.Plane[] planes = image.getPlanes();
        if (planes == null || planes.length < 3) {
            return ByteBuffer.allocate(0);
        }
        int size = 0;
        for (Image.Plane plane : planes) {
            size += plane.getBuffer().remaining();
        }
        ByteBuffer out = ByteBuffer.allocate(size);
        out.put(planes[0].getBuffer().duplicate());
        out.put(planes[2].getBuffer().duplicate());
        out.put(planes[1].getBuffer().duplicate());
        out.flip();
        return out;
    }
}
