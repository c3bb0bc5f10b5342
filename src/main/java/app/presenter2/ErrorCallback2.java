/*
 * Reports a failed offer-favorite request to the search filter fragment. The kind only picks the
 * code: 100 for kind 0 and 101 for any other value. The position given at construction and the
 * failure go along with it.
 */
package app.presenter2;

import app.ui.SearchFilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback2 extends Lambda implements Function1 {
    public final int kind;
    public final SearchResultsPresenter presenter;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                SearchFilterFragment searchFilterFragment = (SearchFilterFragment) this.presenter.view;
                if (searchFilterFragment != null) {
                    // The second argument is always false here because this callback handles only
                    // failures; the Throwable is passed on unchanged.
                    searchFilterFragment.onOfferFavoriteResult(this.position, false, 100, th);
                }
                // The return value is always Unit. When no fragment is attached, the error is
                // dropped without notice.
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                SearchFilterFragment searchFilterFragment2 = (SearchFilterFragment) this.presenter.view;
                if (searchFilterFragment2 != null) {
                    searchFilterFragment2.onOfferFavoriteResult(this.position, false, 101, th2);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments come in the order presenter, position, kind, which differs from the order the
     * fields are declared.
     */
    public ErrorCallback2(SearchResultsPresenter p1, int r6, int r7) {
        super(1);
        this.kind = r7;
        this.presenter = p1;
        this.position = r6;
    }
}
