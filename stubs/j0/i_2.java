// Stands for androidx.core.content.res.ResourcesCompat (R8 short name j0.i_2): a gets a drawable for a theme.
package j0;

public final class i_2 {
    private i_2() {}
    public static android.graphics.drawable.Drawable a(android.content.res.Resources res, int id, android.content.res.Resources.Theme theme) { return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme); }
}
