// Stands for io.reactivex.rxjava3.core.ObservableOnSubscribe (R8 short name xe.k): g gets the emitter.
package xe;

public interface k {
    void g(Ke.b_2 emitter) throws Throwable;
}
