// Stands for kotlinx.coroutines' MutableStateFlow (the release build's name FavoritesPresenter2): hands on to it.
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class FavoritesPresenter2 implements ObservableValue {
    public final MutableStateFlow<Object> flow;

    public FavoritesPresenter2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    /** updateState(expected, new): with no expected value the new value is set. */
    public boolean updateState(Object expected, Object update) {
        if (expected == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expected, update);
    }
}
