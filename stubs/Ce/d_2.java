// Stands for io.reactivex.rxjava3.functions.Function3 (R8 short name Ce.d_2, whose apply ships as c).
package Ce;

public interface d_2 extends io.reactivex.rxjava3.functions.Function3<Object, Object, Object, Object> {
    Object c(Object first, Object second, Object third) throws Throwable;
    @Override default Object apply(Object first, Object second, Object third) throws Throwable { return c(first, second, third); }
}
