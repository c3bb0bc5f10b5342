// Stands for the consent SDK's preparation job of an action runner (the SDK is not served): nothing to prepare here.
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreparationTask implements Function0<Unit> {
    public final ActionRunner runner;

    public PreparationTask(ActionRunner runner, Object continuation) {
        this.runner = runner;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
