// Stands for the consent SDK's deferred action run (the SDK is not served): once preparation succeeds, the runner runs the action.
package actions;

import com.velvalix.app.api.RequestParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ActionLambda implements Function1<Object, Unit> {
    public final ActionRunner runner;
    public final String value;
    public final RequestParams params;
    public final Function1 callback;
    public final int kind;

    public ActionLambda(ActionRunner runner, String value, RequestParams params, Function1 callback, int kind) {
        this.runner = runner;
        this.value = value;
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object preparationResult) {
        runner.run(value, params, callback);
        return Unit.INSTANCE;
    }
}
