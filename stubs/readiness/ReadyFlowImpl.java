// Stands for kotlinx.coroutines' MutableStateFlow<Boolean> behind a pager's readiness (the release build's name ReadyFlowImpl): hands on to it.
package readiness;

import flow.ReadyFlow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ReadyFlowImpl implements ReadyFlow {
    public final MutableStateFlow<Object> flow;

    public ReadyFlowImpl(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }
}
