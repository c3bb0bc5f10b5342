/*
 * Routes one incoming value to one of many callback objects, choosing the target's type from an
 * integer kind fixed at construction. accept casts target by kind and forwards the value to its
 * invoke method. b ignores kind, treats target as a StoreDetailsPresenter2 on every call, and
 * builds a StoreListHolder from its two arguments. Both methods read only the two final fields, so
 * an instance behaves the same on every call. If kind does not match the real type of target,
 * accept fails with a ClassCastException.
 */
package app.presenter2;

import app.integration.ErrorCallback;
import app.automation.ResultCallback;
import com.velvalix.app.model.Store;

import java.util.List;

public final class ActionWrapper implements Ce.c_2, Ce.b_2 {
    /**
     * Selects the cast in accept; b never reads it. Each value from 0 to 28 except 1 and 7 has its
     * own case.
     */
    public final int kind;
    /**
     * Its runtime class has to match the type accept picks for kind, and b needs it to be a
     * StoreDetailsPresenter2.
     */
    public final Object target;

    public ActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object arg) {
        // Several kinds share one target type, such as 0, 2 and 3 for StoreDetailsCallback. Those
        // branches make the same call.
        switch (kind) {
            case 0:
                ((StoreDetailCallback) target).invoke(arg);
                break;
            case 2:
                ((StoreDetailCallback) target).invoke(arg);
                break;
            case 3:
                ((StoreDetailCallback) target).invoke(arg);
                break;
            case 4:
                ((ResultCallback) target).invoke(arg);
                break;
            case 5:
                ((ErrorCallback) target).invoke(arg);
                break;
            case 6:
                ((StoreLocationHandler) target).invoke(arg);
                break;
            case 8:
                ((StoreLocationHandler) target).invoke(arg);
                break;
            case 9:
                ((StoreLocationHandler) target).invoke(arg);
                break;
            case 10:
                ((LocationHandler) target).invoke(arg);
                break;
            case 11:
                ((LocationHandler) target).invoke(arg);
                break;
            case 12:
                ((ErrorCallback) target).invoke(arg);
                break;
            case 13:
                ((LocationCallback) target).invoke(arg);
                break;
            case 14:
                ((ResultsRefreshCallback) target).invoke(arg);
                break;
            case 15:
                ((LocationCallback) target).invoke(arg);
                break;
            case 16:
                ((ResultsRefreshCallback) target).invoke(arg);
                break;
            case 17:
                ((LocationCallback) target).invoke(arg);
                break;
            case 18:
                ((ResultsRefreshCallback) target).invoke(arg);
                break;
            case 19:
                ((LocationCallback) target).invoke(arg);
                break;
            case 20:
                ((ResultsRefreshCallback) target).invoke(arg);
                break;
            case 21:
                ((LocationCallback) target).invoke(arg);
                break;
            case 22:
                ((StorePinsCallback) target).invoke(arg);
                break;
            case 23:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            case 24:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            case 25:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            case 26:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            case 27:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            case 28:
                ((ApiResponseHandler) target).invoke(arg);
                break;
            // Any kind without its own case, such as 1 or 7, ends here and casts target to
            // UserDataEditLambda.
            default:
                ((UserDataEditLambda) target).invoke(arg);
                break;
        }
    }

    /**
     * Pairs a store with its opening intervals in one StoreListHolder, as the store details
     * presenter (kind 7, the only zip through this class) reads them. It ignores kind.
     */
    @Override
    public Object b(Object arg1, Object arg2) {
        Store storeInfo = (Store) arg1;
        List storeOpenIntervals = (List) arg2;
        StoreDetailsPresenter2 $receiver = (StoreDetailsPresenter2) target;
        // Each check throws on null, so a missing presenter, store or list stops here before any
        // holder is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeInfo, "storeInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeOpenIntervals, "storeOpenIntervals");
        // The holder keeps the same list reference that was passed in.
        StoreListHolder storeWithOpenIntervals = new StoreListHolder();
        storeWithOpenIntervals.store = storeInfo;
        storeWithOpenIntervals.items = storeOpenIntervals;
        return storeWithOpenIntervals;
    }
}
