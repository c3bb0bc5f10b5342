/*
 * Function1 callback for OffersByAdvertiserPresenter where $table picks the body: 0 handles a load
 * failure, 1 hands a favorites list to the offers adapter, and any other value handles a second
 * kind of failure. Each branch reads the presenter's view at call time and leaves the screen alone
 * when it is null.
 */
package app.presenter2;

import app.leaflet.AdvertiserOffersAdapter;
import app.ui.OfferListCallbacks;
import app.ui.StatefulContract;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import presentation.StatefulActivity;

import java.util.List;

public final class OfferListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the callback bodies below runs
    public final int $table;
    public final OffersByAdvertiserPresenter $tmp0;

    public OfferListCallback(OffersByAdvertiserPresenter offersByAdvertiserPresenter, int i) {
        super(1);
        this.$table = i;
        this.$tmp0 = offersByAdvertiserPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$table) {
            case 0: {
                Throwable th = (Throwable) obj;
                OffersByAdvertiserPresenter offersByAdvertiserPresenter = this.$tmp0;
                // loading is cleared before the view check, so the flag resets even with no screen
                // attached.
                offersByAdvertiserPresenter.loading = false;
                StatefulContract statefulContract = (StatefulContract) offersByAdvertiserPresenter.view;
                if (statefulContract != null) {
                    ((StatefulActivity) statefulContract).setStateError(th);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                StatefulContract statefulContract2 = (StatefulContract) this.$tmp0.view;
                if (statefulContract2 != null) {
                    OfferListByAdvertiserActivity offerListByAdvertiserActivity = (OfferListByAdvertiserActivity) statefulContract2;
                    AdvertiserOffersAdapter advertiserOffersAdapter = offerListByAdvertiserActivity.adapter;
                    // A null adapter drops the list; the favorites are not kept anywhere for
                    // later.
                    if (advertiserOffersAdapter != null) {
                        OfferListCallbacks offerListCallbacks = new OfferListCallbacks(offerListByAdvertiserActivity, 0);
                        // Both favorites and favoriteListener are set before notifyDataSetChanged,
                        // so the redraw sees them together.
                        advertiserOffersAdapter.favorites = list;
                        advertiserOffersAdapter.favoriteListener = offerListCallbacks;
                        advertiserOffersAdapter.notifyDataSetChanged();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                Object[] args = new Object[0];
                // d2.d_2.v gets an empty argument array before the error state is shown; unlike
                // table 0, loading is not reset here.
                d2.d_2.v(args);
                StatefulContract statefulContract3 = (StatefulContract) this.$tmp0.view;
                if (statefulContract3 != null) {
                    ((StatefulActivity) statefulContract3).setStateError(th);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
