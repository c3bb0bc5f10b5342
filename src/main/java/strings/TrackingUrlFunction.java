package strings;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The error handler of a request for one tracking URL: logs the URL with the failure. Kind 3 is
 * the external tracking URL that a tracked event carries.
 */
public final class TrackingUrlFunction extends Lambda implements Function1 {
    public final String url;
    public final int kind;

    public TrackingUrlFunction(String url, int kind) {
        super(1);
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        Log.w("Velvalix", "tracking URL failed (" + kind + "): " + url, (Throwable) error);
        return Unit.INSTANCE;
    }
}
