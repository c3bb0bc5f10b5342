// Stands for androidx.core.content.res.ResourcesCompat (fonts; R8 short name j0.n_2): a loads a font.
package j0;

public final class n_2 {
    public static final ThreadLocal a = new ThreadLocal();
    private n_2() {}
    public static android.graphics.Typeface a(int id, android.content.Context context) { return androidx.core.content.res.ResourcesCompat.getFont(context, id); }
}
