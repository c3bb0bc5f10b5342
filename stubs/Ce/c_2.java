// Stands for io.reactivex.rxjava3.functions.Consumer (R8 short name Ce.c_2).
package Ce;

public interface c_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
