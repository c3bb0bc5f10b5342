/*
 * A single Kotlin lambda that implements both Ce.c_2 and Ce.f_2. The constructor stores a mode
 * number and the lambda. accept casts the lambda to the type that the mode selects and passes the
 * value to it. apply_2 always casts to FrontPageImageUpdater and returns Kotlin's Unit. The mode
 * given at construction must match the lambda's runtime class, or the cast throws
 * ClassCastException.
 */
package app.presenter2;

import app.callbacks.BranchedLambda;
import app.integration.ErrorCallback;

// Forwards the value to the wrapped callback selected by mode.
public final class FunctionConsumer3 implements Ce.c_2, Ce.f_2 {
    /**
     * Selects the cast target in accept. Values 6 and 10 have no case there, so they fall to the
     * default branch.
     */
    public final int mode;
    /**
     * Typed only as Lambda, and every use downcasts it. Its runtime class must therefore match
     * what the mode expects.
     */
    public final kotlin.jvm.internal.Lambda callback;

    public FunctionConsumer3(kotlin.jvm.internal.Lambda lambdaBase, int id) {
        this.mode = id;
        this.callback = lambdaBase;
    }

    @Override
    public void accept(Object o) {
        // Several modes share one target type. For example, 0 and 1 both reach
        // FavoriteAddObserver, and 18 and 19 both reach SearchResultsCallback.
        switch (this.mode) {
            case 0: {
                ((FavoriteAddObserver) this.callback).invoke(o);
                return;
            }
            case 1: {
                ((FavoriteAddObserver) this.callback).invoke(o);
                return;
            }
            case 2: {
                ((FavoriteAddErrorHandler) this.callback).invoke(o);
                return;
            }
            case 3: {
                ((FavoriteAddErrorHandler) this.callback).invoke(o);
                return;
            }
            case 4: {
                ((CompositeCallback) this.callback).invoke(o);
                return;
            }
            case 5: {
                ((BranchedLambda) this.callback).invoke(o);
                return;
            }
            case 7: {
                ((ResultCallbackHandler) this.callback).invoke(o);
                return;
            }
            case 8: {
                ((ResultCallbackHandler) this.callback).invoke(o);
                return;
            }
            case 9: {
                ((HomeStackedLeafletsHandler) this.callback).invoke(o);
                return;
            }
            case 11: {
                ((WrappedAction) this.callback).invoke(o);
                return;
            }
            case 12: {
                ((WrappedAction) this.callback).invoke(o);
                return;
            }
            case 13: {
                ((BranchedLambda) this.callback).invoke(o);
                return;
            }
            case 14: {
                ((HomeStackedLeafletsHandler) this.callback).invoke(o);
                return;
            }
            case 15: {
                ((BranchedLambda) this.callback).invoke(o);
                return;
            }
            case 16: {
                ((HomeStackedLeafletsHandler) this.callback).invoke(o);
                return;
            }
            case 17: {
                ((HomeStackedLeafletsHandler) this.callback).invoke(o);
                return;
            }
            case 18: {
                ((SearchResultsCallback) this.callback).invoke(o);
                return;
            }
            case 19: {
                ((SearchResultsCallback) this.callback).invoke(o);
                return;
            }
            case 20: {
                ((SearchSubscriptionCallback) this.callback).invoke(o);
                return;
            }
            case 21: {
                ((SearchSubscriptionCallback) this.callback).invoke(o);
                return;
            }
            case 22: {
                ((SearchSubscriptionCallback) this.callback).invoke(o);
                return;
            }
            case 23: {
                ((FeedbackLocationLambda) this.callback).invoke(o);
                return;
            }
            case 24: {
                ((FeedbackLocationLambda) this.callback).invoke(o);
                return;
            }
            case 25: {
                ((CashbackPageCallback) this.callback).invoke(o);
                return;
            }
            case 26: {
                ((CashbackPageCallback) this.callback).invoke(o);
                return;
            }
            case 27: {
                ((ErrorCallback) this.callback).invoke(o);
                return;
            }
            case 28: {
                ((AdvertiserErrorHandler2) this.callback).invoke(o);
                return;
            }
            // Reached by modes 6 and 10, by any value above 28 and by any negative value. Each of
            // these casts to AdvertiserErrorHandler2.
            default: {
                ((AdvertiserErrorHandler2) this.callback).invoke(o);
            }
        }
    }

    @Override
    public Object apply_2(Object o) {
        // Both branches are identical. Mode 6 and every other mode cast to FrontPageImageUpdater,
        // reject a null argument, invoke the lambda and return Unit.
        switch (this.mode) {
            case 6: {
                FrontPageImageUpdater lambdaBase = (FrontPageImageUpdater) this.callback;
                // Throws before the lambda runs if o is null, naming the parameter p0.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "p0");
                lambdaBase.invoke(o);
                // Whatever the lambda produces is discarded, and Unit is returned instead.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FrontPageImageUpdater lambdaBase = (FrontPageImageUpdater) this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "p0");
                lambdaBase.invoke(o);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
