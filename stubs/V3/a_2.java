// Stands for io.reactivex.rxjava3.exceptions.Exceptions (R8 short name V3.a_2): b rethrows fatal errors.
package V3;

public final class a_2 {
    private a_2() {}
    public static void b(Throwable t) { io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t); }
}
