// Stands for androidx.core.graphics.drawable.DrawableCompat (R8 short name l0.b_2): g tints.
package l0;

public final class b_2 {
    private b_2() {}
    public static void g(android.graphics.drawable.Drawable drawable, int tint) { androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint); }
}
