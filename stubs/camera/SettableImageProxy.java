// Stands for CameraX SettableImageProxy (stood in): an image with its own size and info.
package camera;

public class SettableImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final android.util.Size size;
    private final imageinfo.ResultImageInfo info;
    public SettableImageProxy(ImageProxy image, android.util.Size size, imageinfo.ResultImageInfo info) {
        this.image = image; this.size = size; this.info = info;
    }
    @Override public int getWidth() { return size.getWidth(); }
    @Override public int getHeight() { return size.getHeight(); }
    @Override public imageinfo.ResultImageInfo getImageInfo() { return info; }
    @Override public void close() { image.close(); }
}
