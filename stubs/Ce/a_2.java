// Stands for io.reactivex.rxjava3.functions.Action (R8 short name Ce.a_2).
package Ce;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
