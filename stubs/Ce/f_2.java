// Stands for io.reactivex.rxjava3.functions.Function (R8 short name Ce.f_2, whose apply ships as apply_2); an implementer gives one of the two.
package Ce;

public interface f_2 extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    default Object apply_2(Object value) throws Throwable { return apply(value); }
    @Override default Object apply(Object value) throws Throwable { return apply_2(value); }
}
