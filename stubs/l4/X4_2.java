// Stands for androidx.core.os.HandlerCompat (R8 short name l4.X4_2): a makes an async handler.
package l4;

public final class X4_2 {
    private X4_2() {}
    public static android.os.Handler a(android.os.Looper looper) { return androidx.core.os.HandlerCompat.createAsync(looper); }
}
