// Stands for timber.log.Timber (R8 short name ch.a_2): a is its Forest.
package ch;

public final class a_2 {
    public static final d2.d_2 a = new d2.d_2();
    private a_2() {}
}
