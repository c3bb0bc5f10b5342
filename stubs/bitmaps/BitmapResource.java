// Stands for Glide's BitmapResource (stood in): a bitmap and its pool.
package bitmaps;

public class BitmapResource implements resources.Resource<android.graphics.Bitmap> {
    private final android.graphics.Bitmap bitmap;
    public final pools.BitmapPool pool;
    public BitmapResource(android.graphics.Bitmap bitmap, pools.BitmapPool pool) { this.bitmap = bitmap; this.pool = pool; }
    @Override public android.graphics.Bitmap get() { return bitmap; }
}
