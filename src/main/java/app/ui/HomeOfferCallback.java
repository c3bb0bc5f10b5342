/*
 * Forwards a tapped offer to the home presenter's openTopOffers, together with the offer list and
 * list position captured when the callback was built. The presenter is fetched from the fragment's
 * holder on each call. Both mode branches perform the same call.
 */
package app.ui;

import app.listener.TriConsumer;
import app.presenter2.HomePresenter;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeOfferCallback implements TriConsumer {
    public final int mode;
    public final HomeFragment fragment;
    public final ArrayList offersList;
    public final int position;

    /**
     * The position argument comes before the mode argument, in a different order from the fields.
     */
    public HomeOfferCallback(HomeFragment homeFragment, ArrayList arrayList, int i, int i2) {
        this.mode = i2;
        this.fragment = homeFragment;
        this.offersList = arrayList;
        this.position = i;
    }

    @Override
    public final void accept(Object obj, Object obj2, Integer obj3) {
        // The first argument is cast to Offer and the second to String. The String must be
        // non-null, and the Integer is unboxed, so a null there throws NullPointerException.
        int i = this.mode;
        Offer offer = (Offer) obj;
        String str = (String) obj2;
        switch (i) {
            case 0:
                HomeFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ArrayList offersList = this.offersList;
                Intrinsics.checkNotNullParameter(offersList, "$offersList");
                // The presenter is looked up when the callback fires, not when it is built.
                HomePresenter homePresenter2 = (HomePresenter) this$0.presenterHolder.get();
                Integer id = offer.getId();
                Intrinsics.checkNotNull(str);
                homePresenter2.openTopOffers(offersList, this.position, id, str, obj3.intValue());
                return;
            default:
                HomeFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ArrayList offersList2 = this.offersList;
                Intrinsics.checkNotNullParameter(offersList2, "$offersList");
                HomePresenter homePresenter = (HomePresenter) this$02.presenterHolder.get();
                Integer id2 = offer.getId();
                Intrinsics.checkNotNull(str);
                homePresenter.openTopOffers(offersList2, this.position, id2, str, obj3.intValue());
                return;
        }
    }
}
