/*
 * Turns an error into a results call on the search presenter for one advertiser. invoke forwards
 * the Throwable to showResults along with the advertiser's name, the advertiser itself and false.
 * The code is 100 when `which` is 0 and 101 for any other value.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdvertiserErrorLambda extends Lambda implements Function1 {
    public final int which;
    public final SearchPresenter2 presenter;
    public final Advertiser advertiser;

    public AdvertiserErrorLambda(SearchPresenter2 searchPresenter2, Advertiser advertiser, int i) {
        super(1);
        this.which = i;
        this.presenter = searchPresenter2;
        this.advertiser = advertiser;
    }

    @Override // yf.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other input fails with ClassCastException.
        Throwable th = (Throwable) obj;
        switch (this.which) {
            case 0: {
                SearchPresenter2 searchPresenter = this.presenter;
                String name = this.advertiser.getName();
                // showResults always gets a non-null name, because a missing advertiser name
                // becomes "".
                if (name == null) {
                    name = "";
                }
                searchPresenter.showResults(100, name, this.advertiser, false, th);
                return Unit.INSTANCE;
            }
            default: {
                SearchPresenter2 searchPresenter = this.presenter;
                String name = this.advertiser.getName();
                if (name == null) {
                    name = "";
                }
                searchPresenter.showResults(101, name, this.advertiser, false, th);
                return Unit.INSTANCE;
            }
        }
    }
}
