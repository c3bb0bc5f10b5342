/*
 * Routes item callbacks from HomeLeafletByIndustryPartView to the view's ListPresenter, with kind
 * picking the callback. Kind 0 handles a selected leaflet representation together with an Integer,
 * and any other kind handles a String together with an Integer. Every path fetches the presenter
 * from the view at call time and calls a static Navigator method with the presenter's view and the
 * same fixed source label for the home page industries area. Both arguments must have the types
 * the kind expects, or the casts throw ClassCastException.
 */
package app.ui;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.HomeLeafletByIndustryPartView;
import app.navigation.Navigator;
import app.presenter2.ListPresenter;
import callbacks.PairCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LeafletClickHandler implements PairCallback {
    public final int kind;
    public final HomeLeafletByIndustryPartView view;

    public LeafletClickHandler(HomeLeafletByIndustryPartView homeLeafletByIndustryPartView, int kind) {
        this.kind = kind;
        this.view = homeLeafletByIndustryPartView;
    }

    @Override
    public final void onItemSelected(Object obj, Object obj2) {
        int i = this.kind;
        HomeLeafletByIndustryPartView homeLeafletByIndustryPartView = this.view;
        switch (i) {
            case 0:
                LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
                Integer num2 = (Integer) obj2;
                int defaultValue2 = HomeLeafletByIndustryPartView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeLeafletByIndustryPartView, "this$0");
                // Flights split on two conditions: a spread leaflet with more than one leaflet
                // opens a selection, and every other flight opens the flight page directly.
                if (leafletRepresentation instanceof Flight) {
                    if (Intrinsics.areEqual(leafletRepresentation.getSpreadLeaflet(), Boolean.TRUE)) {
                        Integer leafletCount = leafletRepresentation.getLeafletCount();
                        // A null count counts as 0. Spread TRUE with count 3 opens the selection;
                        // spread TRUE with count 1, or spread null or FALSE with any count, falls
                        // through to the page.
                        if ((leafletCount != null ? leafletCount.intValue() : 0) > 1) {
                            ListPresenter listPresenter2 = (ListPresenter) homeLeafletByIndustryPartView.getPresenter();
                            Flight flight = (Flight) leafletRepresentation;
                            // A null Integer throws NullPointerException here before any
                            // navigation.
                            Intrinsics.checkNotNull(num2);
                            listPresenter2.getClass();
                            Intrinsics.checkNotNullParameter(flight, "flight");
                            Navigator navigationManager2 = listPresenter2.navigator;
                            Object obj4 = listPresenter2.view;
                            navigationManager2.getClass();
                            // The selection receives the whole Flight object plus the Integer,
                            // while the page path below passes only the flight's id.
                            Navigator.openLeafletSelection(obj4, flight, num2, "Home page leaflets industries area");
                            return;
                        }
                    }
                    ListPresenter listPresenter3 = (ListPresenter) homeLeafletByIndustryPartView.getPresenter();
                    Flight flight2 = (Flight) leafletRepresentation;
                    Intrinsics.checkNotNull(num2);
                    listPresenter3.getClass();
                    Intrinsics.checkNotNullParameter(flight2, "flight");
                    Navigator navigationManager3 = listPresenter3.navigator;
                    Object obj5 = listPresenter3.view;
                    int id = flight2.getId();
                    navigationManager3.getClass();
                    Navigator.openFlightLeafletPage(obj5, id, null, num2, "Home page leaflets industries area");
                    return;
                }
                // A retailer feed needs only its id; the Integer is neither used nor checked here.
                // Representations of any other type are ignored.
                if (leafletRepresentation instanceof RetailerFeed) {
                    ListPresenter listPresenter4 = (ListPresenter) homeLeafletByIndustryPartView.getPresenter();
                    int id2 = leafletRepresentation.getId();
                    Navigator navigationManager4 = listPresenter4.navigator;
                    Object obj6 = listPresenter4.view;
                    navigationManager4.getClass();
                    Navigator.openRetailerFeed(id2, null, obj6, "Home page leaflets industries area");
                    return;
                }
                return;
            default:
                String str = (String) obj;
                Integer num = (Integer) obj2;
                int defaultValue = HomeLeafletByIndustryPartView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeLeafletByIndustryPartView, "this$0");
                ListPresenter listPresenter = (ListPresenter) homeLeafletByIndustryPartView.getPresenter();
                // A null String or Integer fails these checks with NullPointerException before the
                // presenter is used.
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(num);
                listPresenter.getClass();
                Navigator navigationManager = listPresenter.navigator;
                Object obj3 = listPresenter.view;
                navigationManager.getClass();
                // openFlightSelection takes the Integer first, the presenter's view second and the
                // String third.
                Navigator.openFlightSelection(num, obj3, str, "Home page leaflets industries area");
                return;
        }
    }
}
