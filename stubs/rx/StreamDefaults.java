// Stands for RxJava 3's default buffer size (Flowable.bufferSize()).
package rx;

import io.reactivex.rxjava3.core.Flowable;

public final class StreamDefaults {
    public static final int bufferSize = Flowable.bufferSize();

    private StreamDefaults() {
    }
}
