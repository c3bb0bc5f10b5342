/*
 * Adapts a Kotlin Lambda to an RxJava Consumer. accept hands each item to the wrapped lambda after
 * casting the lambda to the callback class that the type code selects. The type is fixed at
 * construction, so one instance always dispatches the same way, and whatever the lambda returns is
 * discarded.
 */
package app.presenter2;

import app.automation.ResultCallback;
import app.callbacks.BranchedLambda;
import app.integration.ErrorCallback;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Lambda;

public final class FunctionConsumer2 implements Consumer {
    /**
     * Must be an instance of the class that type selects in accept. A mismatch only shows up as a
     * ClassCastException when the first item arrives.
     */
    public final Lambda delegate;
    /**
     * Selects the cast in accept. Each value from 0 to 28 has its own case.
     */
    public final int type;

    public FunctionConsumer2(Lambda lambda, int type) {
        this.type = type;
        this.delegate = lambda;
    }

    @Override
    public final void accept(Object obj) {
        // Several types share one target class. 0 to 6, 8, 10 to 12 and 14 to 18 go to a plain
        // Function1. 20 to 22 go to SearchResponseCallback, and 23 to 26 go to
        // ShoppingListsCallback.
        switch (this.type) {
            // Every case invokes the delegate exactly once with the unchanged item and returns,
            // and no case falls through.
            case 0:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 2:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 3:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 5:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 6:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            // Type 7 expects an ErrorCallback and type 9 a ResultCallback. Along with 13, 19, 27
            // and 28, these are the single-class cases outside the groups listed above.
            case 7:
                ((ErrorCallback) this.delegate).invoke(obj);
                return;
            case 8:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 9:
                ((ResultCallback) this.delegate).invoke(obj);
                return;
            case 10:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 11:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 12:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 13:
                ((CompositeCallback) this.delegate).invoke(obj);
                return;
            case 14:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 15:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 16:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            case 18:
                ((kotlin.jvm.functions.Function1) this.delegate).invoke(obj);
                return;
            // Types 19 and 28 both cast to BranchedLambda.
            case 19:
                ((BranchedLambda) this.delegate).invoke(obj);
                return;
            case 20:
                ((SearchResponseCallback) this.delegate).invoke(obj);
                return;
            case 21:
                ((SearchResponseCallback) this.delegate).invoke(obj);
                return;
            case 22:
                ((SearchResponseCallback) this.delegate).invoke(obj);
                return;
            case 23:
                ((ShoppingListsCallback) this.delegate).invoke(obj);
                return;
            case 24:
                ((ShoppingListsCallback) this.delegate).invoke(obj);
                return;
            case 25:
                ((ShoppingListsCallback) this.delegate).invoke(obj);
                return;
            case 26:
                ((ShoppingListsCallback) this.delegate).invoke(obj);
                return;
            case 27:
                ((ShoppingListRemovalCallback) this.delegate).invoke(obj);
                return;
            case 28:
                ((BranchedLambda) this.delegate).invoke(obj);
                return;
            // Any type outside 0 to 28, negative values included, ends up here. For example, type
            // 40 casts the delegate to ShoppingListsCallback, the same target as types 23 to 26.
            default:
                ((ShoppingListsCallback) this.delegate).invoke(obj);
                return;
        }
    }
}
