/*
 * Wraps one stored lambda and forwards calls to it, choosing the lambda's concrete type from an
 * integer kind fixed at construction. accept casts the handler by kind and invokes it with its
 * single argument, while b always treats the handler as a CaseDispatchLambda and returns its
 * two-argument result. The creator must pair each kind with a matching handler class, or the cast
 * throws ClassCastException.
 */
package app.presenter2;

import app.automation.FeedLoadLambda;
import app.lambda.CaseDispatchLambda;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter2 implements Ce.c_2, Ce.b_2 {
    /**
     * Held as the common lambda base type and cast down at each use, so its real class must agree
     * with kind on whichever path reads it.
     */
    public final kotlin.jvm.internal.Lambda handler;
    /**
     * Read only by accept; b ignores it.
     */
    public final int kind;

    public CallbackAdapter2(kotlin.jvm.internal.Lambda lambdaBase, int i10) {
        this.kind = i10;
        this.handler = lambdaBase;
    }

    /**
     * Both arguments are checked for null before the handler runs, so a null argument throws
     * without invoking it; the result is cast to CombinedPageImage, so a handler returning another
     * type fails here.
     */
    @Override
    public Object b(Object obj, Object obj2) {
        CaseDispatchLambda caseDispatchLambda = (CaseDispatchLambda) this.handler;
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (CombinedPageImage) caseDispatchLambda.invoke(obj, obj2);
    }

    @Override
    public void accept(Object obj) {
        // Several kinds share one handler type: 1 and 2 both go to LeafletResultHandler, and 7 to
        // 10 go to ImageLoadCallback. Kinds 3 and 20 to 28, and any unlisted value such as -1 or
        // 99, reach the default branch and LeafletPageObserver.
        switch (this.kind) {
            case 0:
                ((LeafletIndustryHandler) this.handler).invoke(obj);
                break;
            case 1:
                ((LeafletResultHandler) this.handler).invoke(obj);
                break;
            case 2:
                ((LeafletResultHandler) this.handler).invoke(obj);
                break;
            case 3:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                ((LeafletPageObserver) this.handler).invoke(obj);
                break;
            case 4:
                ((OfferActionLambda) this.handler).invoke(obj);
                break;
            case 5:
                ((ErrorDialogLambda) this.handler).invoke(obj);
                break;
            case 6:
                ((CompositeCallback) this.handler).invoke(obj);
                break;
            case 7:
                ((ImageLoadCallback) this.handler).invoke(obj);
                break;
            case 8:
                ((ImageLoadCallback) this.handler).invoke(obj);
                break;
            case 9:
                ((ImageLoadCallback) this.handler).invoke(obj);
                break;
            case 10:
                ((ImageLoadCallback) this.handler).invoke(obj);
                break;
            case 11:
                ((ToggleCallback) this.handler).invoke(obj);
                break;
            // This is the only branch that also casts the argument, so kind 12 needs a
            // ShoppingListItem argument as well as a ShoppingItemLeafletUpdater handler.
            case 12:
                ((ShoppingItemLeafletUpdater) this.handler).invoke((com.velvalix.app.model.ShoppingListItem) obj);
                break;
            case 13:
                ((ToggleCallback) this.handler).invoke(obj);
                break;
            case 14:
                ((OfferActionLambda) this.handler).invoke(obj);
                break;
            case 15:
                ((ErrorDialogLambda) this.handler).invoke(obj);
                break;
            case 16:
                ((SearchResultsCallback2) this.handler).invoke(obj);
                break;
            case 17:
                ((SearchResultsCallback2) this.handler).invoke(obj);
                break;
            case 18:
                ((LeafletPageObserver) this.handler).invoke(obj);
                break;
            case 19:
                ((FeedLoadLambda) this.handler).invoke(obj);
                break;
        }
    }
}
