/*
 * Adapts a stored delegate to a one-argument function, chosen by kind. Kind 0 ignores its Unit
 * argument and runs a Function0. Kind 1 ignores the Throwable, calls LoggerHolder.resetAll, then
 * runs the Function0. Kind 2, set by the Function1 constructor, passes a non-null View to the
 * delegate and returns its result.
 */
package app.presenter2;

import android.view.View;

import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WrappedAction extends Lambda implements Function1 {
    public final Lambda delegate;
    public final int kind;

    public WrappedAction(Function0 errorListener, int kindFlag) {
        super(1);
        this.kind = kindFlag;

        // Both branches store the same delegate; any kindFlag other than 0 or 1 sends invoke down
        // the View path, which casts the delegate to Function1.
        if (kindFlag == 1) {
            this.delegate = (Lambda) errorListener;
        } else {
            this.delegate = (Lambda) errorListener;
        }
    }

    public WrappedAction(Function1 function1) {
        super(1);
        this.kind = 2;
        this.delegate = (Lambda) function1;
    }

    @Override
    public Object invoke(Object arg) {
        int flag = this.kind;

        if (flag == 0) {
            Unit unit = (Unit) arg;
            ((Function0) this.delegate).invoke();
            return Unit.INSTANCE;
        }

        if (flag == 1) {
            Throwable error = (Throwable) arg;
            DelegatingHolder logger = LoggerHolder.logger;
            logger.getClass();
            LoggerHolder.resetAll();

            ((Function0) this.delegate).invoke();
            return Unit.INSTANCE;
        }

        View clickedView = (View) arg;
        Intrinsics.checkNotNullParameter(clickedView, "it");
        return ((Function1) this.delegate).invoke(clickedView);
    }
}
