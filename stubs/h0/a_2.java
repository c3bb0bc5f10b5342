// Stands for androidx.core.content.ContextCompat (activities; R8 short name h0.a_2).
package h0;

public final class a_2 {
    private a_2() {}
    public static void b(android.content.Context context, android.content.Intent intent, android.os.Bundle options) { androidx.core.content.ContextCompat.startActivity(context, intent, options); }
}
