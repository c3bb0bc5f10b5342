// Stands for androidx.core.graphics.ColorUtils (R8 short name k0.e_2): f sets the alpha of a color.
package k0;

public final class e_2 {
    private e_2() {}
    public static int f(int color, int alpha) { return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha); }
}
