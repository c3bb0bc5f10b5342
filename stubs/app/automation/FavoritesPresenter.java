// Stands for the in-app layout library's radio input controller (outside SDK): its state holder, whose flow's value is a state.StateValue.
package app.automation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class FavoritesPresenter {
    public final StateHolder uiState = new StateHolder();

    public static final class StateHolder {
        public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(new state.StateValue());
    }
}
