// Stands for Glide's BitmapEncoder (stood in): writes a bitmap resource as PNG.
package bitmaps;

public class BitmapEncoder {
    public boolean encode(BitmapResource resource, java.io.File file, encoding.Options options) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return resource.get().compress(android.graphics.Bitmap.CompressFormat.PNG, 90, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
