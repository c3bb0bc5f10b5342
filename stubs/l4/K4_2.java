// Stands for dagger.internal.Preconditions (R8 short name l4.K4_2): a checks a provided value.
package l4;

public final class K4_2 {
    private K4_2() {}
    public static <T> T a(T value) { return dagger.internal.Preconditions.checkNotNullFromProvides(value); }
}
