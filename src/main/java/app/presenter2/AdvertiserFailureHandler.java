/*
 * Turns a one-argument Kotlin function callback into a call to SearchPresenter2.showResults,
 * passing the grid, advertiser and selection flag captured at construction; kind picks which
 * result code is sent.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;

public final class AdvertiserFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SearchPresenter2 owner;
    public final String sourceGrid;
    public final Advertiser advertiser;
    public final boolean selected;

    public AdvertiserFailureHandler(SearchPresenter2 owner, String sourceGrid, Advertiser advertiser, boolean selected, int kind) {
        // Arity 1 matches the single argument invoke receives, which is cast to Throwable.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.sourceGrid = sourceGrid;
        this.advertiser = advertiser;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                SearchPresenter2 searchPresenter2 = this.owner;
                Advertiser advertiser = this.advertiser;
                // Kind 0 does not pass on the received throwable; it sends code 200 with null in
                // its place.
                searchPresenter2.showResults(200, this.sourceGrid, advertiser, this.selected, null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                // Any kind other than 0 passes the throwable itself with code 201.
                this.owner.showResults(201, this.sourceGrid, this.advertiser, this.selected, throwable);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
