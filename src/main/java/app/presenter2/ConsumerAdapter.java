/*
 * Adapts many different callback lambdas to the accept method of Ce.c_2. The id given at
 * construction picks the lambda class to cast to, the accepted value goes to that lambda's invoke,
 * and any return value is dropped. Several ids lead to the same class (ids 4 to 10 all use
 * ProfileCallback), so the id tells call sites apart without changing what happens.
 */
package app.presenter2;

import app.automation.FeedLoadLambda;
import app.callbacks.BranchedLambda;
import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter implements Ce.c_2 {
    /**
     * Selects the cast in accept, so it must match the runtime class of function; a mismatch
     * throws ClassCastException before anything is invoked.
     */
    public final int id;
    /**
     * Held as the general Lambda type and narrowed on each call, which lets one adapter class
     * serve every id.
     */
    public final Lambda function;

    public ConsumerAdapter(Lambda lambda, int id) {
        this.id = id;
        this.function = lambda;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            // Each case returns right after invoke, so no id falls through into the next one.
            case 0:
                ((ConsentStatusHandler) this.function).invoke(obj);
                return;
            case 1:
                ((UcStatusCallback) this.function).invoke(obj);
                return;
            case 2:
                ((ProductScanErrorHandler) this.function).invoke(obj);
                return;
            case 3:
                ((ProductScanErrorHandler) this.function).invoke(obj);
                return;
            case 4:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 5:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 6:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 7:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 8:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 9:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 10:
                ((ProfileCallback) this.function).invoke(obj);
                return;
            case 11:
                ((PromoCodeRedeemCallback2) this.function).invoke(obj);
                return;
            case 12:
                ((BranchedLambda) this.function).invoke(obj);
                return;
            case 13:
                ((PromoCodeRedeemCallback) this.function).invoke(obj);
                return;
            case 14:
                ((PromoCodeRedeemCallback) this.function).invoke(obj);
                return;
            case 15:
                ((PromoCodeRedeemCallback2) this.function).invoke(obj);
                return;
            case 16:
                ((PromoCodeRedeemCallback2) this.function).invoke(obj);
                return;
            case 17:
                ((OfferDetailsCallback) this.function).invoke(obj);
                return;
            case 18:
                ((OfferDetailsCallback) this.function).invoke(obj);
                return;
            case 19:
                ((RetailerFeedCallback) this.function).invoke(obj);
                return;
            case 20:
                ((FeedLoadLambda) this.function).invoke(obj);
                return;
            // Ids 21 to 24 cast only to the Function1 interface rather than to a concrete lambda
            // class.
            case 21:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                return;
            case 22:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                return;
            case 23:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                return;
            case 24:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                return;
            case 25:
                ((LocationResultHandler) this.function).invoke(obj);
                return;
            case 26:
                ((ShoppingListSearchHandler) this.function).invoke(obj);
                return;
            case 27:
                ((ShoppingListSearchHandler) this.function).invoke(obj);
                return;
            case 28:
                ((SearchOffersFilterLambda) this.function).invoke(obj);
                return;
            // Id 28 and every id not listed, negative or larger values included, end here and call
            // SearchOffersFilterLambda.
            default:
                ((SearchOffersFilterLambda) this.function).invoke(obj);
                return;
        }
    }
}
