// Stands for RxJava 3's Completable as the code names it.
package rx;

public abstract class CompletableTask extends xe.a_2 {
}
