package app.shopping;

import app.consent.ConsentInitCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A callback handing its value on to the target its kind names: 2 a shopping list update
 * (ShoppingListUpdater) and 3 an error forwarder (ErrorForwarder), both as the consumers of a
 * request; 22 the success of a consent language change, which finishes the consent start
 * (ConsentInitCallback.onFinished); the other kinds hand the value to a result callback
 * (a Function1): 6 a failure, 18 a Google sign-in task's account, 14, 15 and 25 to 28 the
 * results of the sign-in flow's requests.
 */
public final class CallbackAdapter implements Consumer<Object>, OnSuccessListener<Object>, Function0<Unit>, Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        invoke(value);
    }

    @Override
    public final void onSuccess(Object value) {
        invoke(value);
    }

    @Override
    public final Unit invoke() {
        ((ConsentInitCallback) this.target).onFinished();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 2:
                ((ShoppingListUpdater) this.target).invoke(value);
                break;
            case 3:
                ((ErrorForwarder) this.target).invoke(value);
                break;
            case 22:
                ((ConsentInitCallback) this.target).onFinished();
                break;
            default:
                ((Function1) this.target).invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
