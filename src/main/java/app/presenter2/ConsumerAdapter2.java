/*
 * Forwards a single value to one stored function object, first casting it to the callback type
 * that the kind selects. The constructor fixes the function and the kind as a pair, and nothing
 * checks at that point that they match. A wrong pairing therefore only shows up as
 * ClassCastException on the first accept call. The cast decides which invoke runs, and the value
 * itself passes through unchanged.
 */
package app.presenter2;

import app.automation.ResultCallback;
import app.callbacks.BranchedLambda;
import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter2 implements Ce.c_2 {
    /**
     * Held as the general Lambda base type, so its concrete class must match the cast that kind
     * picks in accept.
     */
    public final Lambda function;
    /**
     * Fixed at construction and read on every accept call to choose the cast.
     */
    public final int kind;

    public ConsumerAdapter2(Lambda function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0–3 are LaunchCallback, 4–6 HomeScreenCollectionCallback, 7–8
        // NewsletterLocationLambda and 9–11 OfferFetchCallback. Kinds 12 and 22 are
        // BranchedLambda, 25 a plain Function1 and 27–28 OfferListCallback. Kinds 13–21, 23, 24 and 26
        // are BarcodeScanCallback.
        switch (this.kind) {
            // Cases 0 to 3 run identical code, as do other runs of cases with the same cast.
            // Within such a run the number makes no difference; the type of the function decides
            // the behaviour.
            case 0:
                ((MainScreenCallback) this.function).invoke(value);
                return;
            case 1:
                ((MainScreenCallback) this.function).invoke(value);
                return;
            case 2:
                ((MainScreenCallback) this.function).invoke(value);
                return;
            case 3:
                ((MainScreenCallback) this.function).invoke(value);
                return;
            case 4:
                ((HomeScreenCollectionCallback) this.function).invoke(value);
                return;
            case 5:
                ((HomeScreenCollectionCallback) this.function).invoke(value);
                return;
            case 6:
                ((HomeScreenCollectionCallback) this.function).invoke(value);
                return;
            case 7:
                ((NewsletterLocationLambda) this.function).invoke(value);
                return;
            case 8:
                ((NewsletterLocationLambda) this.function).invoke(value);
                return;
            case 9:
                ((OfferFetchCallback) this.function).invoke(value);
                return;
            case 10:
                ((OfferFetchCallback) this.function).invoke(value);
                return;
            case 11:
                ((OfferFetchCallback) this.function).invoke(value);
                return;
            case 12:
                ((BranchedLambda) this.function).invoke(value);
                return;
            case 13:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 14:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 15:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 16:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 17:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 18:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 19:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 20:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 21:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 22:
                ((BranchedLambda) this.function).invoke(value);
                return;
            case 23:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 24:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            // Only this kind casts to the generic Function1 interface, so any function object that
            // implements it works here, whatever its own class.
            case 25:
                ((kotlin.jvm.functions.Function1) this.function).invoke(value);
                return;
            case 26:
                ((BarcodeScanCallback) this.function).invoke(value);
                return;
            case 27:
                ((OfferListCallback) this.function).invoke(value);
                return;
            case 28:
                ((OfferListCallback) this.function).invoke(value);
                return;
            // Reached for every kind outside 0 to 28, negative numbers included, and each of them
            // is cast to ResultCallback.
            default:
                ((ResultCallback) this.function).invoke(value);
        }
    }
}
