// Stands for RxJava 3's ObservableOnSubscribe under the name the code gives it: subscribe gets the emitter; g (the R8 name, xe.k) hands on to it.
package rx;

public interface StreamSource extends xe.k {
    void subscribe(Ke.b_2 emitter) throws Throwable;

    @Override
    default void g(Ke.b_2 emitter) throws Throwable {
        subscribe(emitter);
    }
}
