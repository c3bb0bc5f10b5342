/*
 * Reports a failed favourite operation to the SearchResultsFragment2 view of a
 * FavoriteCampaignsPresenter, passing the stored request code, false, and error code 300 for kind
 * 0 or 301 for any other kind. Nothing happens when the view is null.
 */
package app.presenter2;

import app.ui.SearchResultsFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function1 {
    public final int kind;
    public final FavoriteCampaignsPresenter owner;
    public final int requestCode;

    /**
     * The request code comes before the kind, so calls pass (presenter, requestCode, kind).
     */
    public ErrorCallback(FavoriteCampaignsPresenter favoriteCampaignsPresenter, int i, int i2) {
        super(1);
        this.kind = i2;
        this.owner = favoriteCampaignsPresenter;
        this.requestCode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable it = (Throwable) obj;
                SearchResultsFragment2 i = (SearchResultsFragment2) this.owner.view;
                if (i != null) {
                    i.onFavoriteResult(this.requestCode, false, 300, it);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable it2 = (Throwable) obj;
                SearchResultsFragment2 i2 = (SearchResultsFragment2) this.owner.view;
                if (i2 != null) {
                    i2.onFavoriteResult(this.requestCode, false, 301, it2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
