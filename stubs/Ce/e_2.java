// Stands for io.reactivex.rxjava3.functions.Function4 (R8 short name Ce.e_2, whose apply ships as a).
package Ce;

public interface e_2 extends io.reactivex.rxjava3.functions.Function4<Object, Object, Object, Object, Object> {
    Object a(Object first, Object second, Object third, Object fourth) throws Throwable;
    @Override default Object apply(Object first, Object second, Object third, Object fourth) throws Throwable { return a(first, second, third, fourth); }
}
