// Stands for androidx.core.graphics.BitmapCompat (R8 short name k0.a_2): a gives the bytes a bitmap holds.
package k0;

public final class a_2 {
    private a_2() {}
    public static int a(android.graphics.Bitmap bitmap) { return androidx.core.graphics.BitmapCompat.getAllocationByteCount(bitmap); }
}
