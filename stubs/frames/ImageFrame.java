// Stands for ML Kit's InputImage under the name the pager code gives it (the same class as image.InputImage; ML Kit is not served).
package frames;

import android.graphics.Bitmap;

import image.InputImage;

public class ImageFrame extends InputImage {
    public ImageFrame(Bitmap bitmap, MediaImage mediaImage, int width, int height, int rotation, int format) {
        super(bitmap, mediaImage, width, height, rotation, format);
    }
}
