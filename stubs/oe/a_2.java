// Stands for dagger.internal.DoubleCheck (R8 short name oe.a_2): a makes a provider that creates its value once.
package oe;

public final class a_2 {
    private a_2() {}
    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<T> delegate) {
        javax.inject.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
