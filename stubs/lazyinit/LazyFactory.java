// Stands for Kotlin's lazy(initializer) (the release build's name LazyFactory.lazy), over the real one.
package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {}

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
