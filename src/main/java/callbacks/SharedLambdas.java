package callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The shared one-argument callbacks the merged consumers fall back on. defaultHandler takes the
 * error of a background call that nobody shows and only logs it.
 */
public final class SharedLambdas {
    public static final Function1 defaultHandler = value -> {
        if (value instanceof Throwable) {
            Log.w("Velvalix", "background call failed", (Throwable) value);
        }
        return Unit.INSTANCE;
    };

    private SharedLambdas() {
    }
}
