// Stands for androidx.core.content.ContextCompat (colors; R8 short name h0.d_2).
package h0;

public final class d_2 {
    private d_2() {}
    public static int a(android.content.Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }
}
