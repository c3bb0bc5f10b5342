// Stands for androidx.core.content.ContextCompat (drawables; R8 short name h0.c_2).
package h0;

public final class c_2 {
    private c_2() {}
    public static android.graphics.drawable.Drawable b(android.content.Context context, int id) { return androidx.core.content.ContextCompat.getDrawable(context, id); }
}
