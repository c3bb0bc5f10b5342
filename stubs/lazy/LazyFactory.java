// Stands for kotlinx.coroutines' MutableStateFlow(value) (the release build's name LazyFactory.create), over the real one.
package lazy;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LazyFactory {
    private LazyFactory() {}

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
