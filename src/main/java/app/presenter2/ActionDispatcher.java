/*
 * Adapts one stored Kotlin lambda to two single-method interfaces. accept uses kind to pick the
 * callback class the delegate is cast to, then passes the argument straight through. b ignores
 * kind, treats the delegate as a SearchCombiners and returns its result as a FlagPair. Nothing
 * ties kind to the delegate's real class, so a mismatched pair shows up as a ClassCastException
 * only when one of the methods runs.
 */
package app.presenter2;

import app.automation.FeedLoadLambda;
import kotlin.jvm.internal.Lambda;

public final class ActionDispatcher implements Ce.c_2, Ce.b_2 {
    /**
     * Typed only as Lambda. Its runtime class must be the one that kind selects in accept, or the
     * one that b expects.
     */
    public final Lambda delegate;
    // Selects which callback type the delegate is cast to.
    public final int kind;

    public ActionDispatcher(Lambda lambda, int i) {
        this.kind = i;
        this.delegate = lambda;
    }

    @Override
    public void accept(Object obj) {
        // Kinds are grouped by callback class: 0–1 ReceiptResultCallback, 2–3
        // CashbackCaptureCallback, 4–9 and 11 CashbackReceiptCallback, 10 FeedLoadLambda, 12–20
        // DebugMenuHandler, 22–27 AdvertiserFollowCallback and 28 FavoriteAddObserver. Every
        // branch returns right after its call, so no case falls through.
        switch (this.kind) {
            case 0:
                ((ReceiptResultCallback) this.delegate).invoke(obj);
                return;
            case 1:
                ((ReceiptResultCallback) this.delegate).invoke(obj);
                return;
            case 2:
                ((CashbackCaptureCallback) this.delegate).invoke(obj);
                return;
            case 3:
                ((CashbackCaptureCallback) this.delegate).invoke(obj);
                return;
            case 4:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 5:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 6:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 7:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 8:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 9:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 10:
                ((FeedLoadLambda) this.delegate).invoke(obj);
                return;
            case 11:
                ((CashbackReceiptCallback) this.delegate).invoke(obj);
                return;
            case 12:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 13:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 14:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 15:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 16:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 17:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 18:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 19:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 20:
                ((DebugMenuHandler) this.delegate).invoke(obj);
                return;
            case 22:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 23:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 24:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 25:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 26:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 27:
                ((AdvertiserFollowCallback) this.delegate).invoke(obj);
                return;
            case 28:
                ((FavoriteAddObserver) this.delegate).invoke(obj);
                return;
            // Reached for 21, for negative values and for anything above 28. All of these are
            // handled as FavoriteAddObserver; for example, kind 21 casts the delegate to
            // FavoriteAddObserver.
            default:
                ((FavoriteAddObserver) this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public Object b(Object obj, Object obj2) {
        SearchCombiners searchCombiners = (SearchCombiners) this.delegate;
        // Both arguments are checked before the call, so a null p0 or p1 fails here with Kotlin's
        // parameter exception rather than inside the combiner.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj2, "p1");
        return (FlagPair) searchCombiners.invoke(obj, obj2);
    }
}
