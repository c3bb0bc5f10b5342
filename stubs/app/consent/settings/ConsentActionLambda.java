// Stands for a Usercentrics SDK continuation (the SDK is not served): runs the action it was given.
package app.consent.settings;

import kotlin.jvm.functions.Function0;

public final class ConsentActionLambda implements Function0 {
    public final int kind;
    public final Object action;

    public ConsentActionLambda(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (action instanceof Function0) {
            ((Function0) action).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
