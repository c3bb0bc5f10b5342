// Stands for io.reactivex.rxjava3.functions.BiFunction (R8 short name Ce.b_2, whose apply ships as b).
package Ce;

public interface b_2 extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    Object b(Object first, Object second) throws Throwable;
    @Override default Object apply(Object first, Object second) throws Throwable { return b(first, second); }
}
