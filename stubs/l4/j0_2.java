// Stands for androidx.appcompat.content.res.AppCompatResources (R8 short name l4.j0_2).
package l4;

public final class j0_2 {
    private j0_2() {}
    public static android.graphics.drawable.Drawable a(android.content.Context context, int id) { return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id); }
}
