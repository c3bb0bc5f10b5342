// Stands for RxJava 3's CompletableOnSubscribe under the name the code gives it: subscribe gets the emitter (He.a_2, the R8 CompletableCreate.Emitter); n (the R8 name, xe.d_2) hands on to it.
package rx;

public interface Executable extends xe.d_2 {
    void subscribe(He.a_2 emitter) throws Throwable;

    @Override
    default void n(He.a_2 emitter) throws Throwable {
        subscribe(emitter);
    }
}
