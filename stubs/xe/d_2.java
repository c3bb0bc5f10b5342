// Stands for io.reactivex.rxjava3.core.CompletableOnSubscribe (R8 short name xe.d_2): n gets the emitter.
package xe;

public interface d_2 {
    void n(He.a_2 emitter) throws Throwable;
}
