// Stands for dagger.internal.DoubleCheck (R8 short name oe.a_2): a makes a provider that creates its value once.
package oe;

public final class a_2 {
    private a_2() {}
    public static <T> kf.a_2<T> a(kf.a_2<T> delegate) {
        javax.inject.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
