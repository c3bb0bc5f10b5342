// Stands for io.reactivex.rxjava3.core.SingleOnSubscribe (R8 short name xe.u_2): f gets the emitter.
package xe;

public interface u_2 {
    void f(Le.a_2 emitter) throws Throwable;
}
