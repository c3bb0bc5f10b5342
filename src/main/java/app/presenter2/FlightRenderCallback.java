/*
 * No-argument callback that renders a captured AdvertiserFlightCollection into the presenter's
 * AdvertiserFlightsView and then switches that view to its content state. Branch 0 and the default
 * differ only in the third argument passed to setRenderData.
 */
package app.presenter2;

import app.ui.AdvertiserFlightsView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.AdvertiserFlightCollection;
import presentation.StatefulView;

public final class FlightRenderCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * 0 selects the branch that passes true as setRenderData's third argument; any other value
     * passes false.
     */
    public final int caseIndex;
    public final AdvertiserFlightPresenter owner;
    public final AdvertiserFlightCollection collection;

    public FlightRenderCallback(AdvertiserFlightPresenter owner, AdvertiserFlightCollection collection, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.collection = collection;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            default: {
                AdvertiserFlightPresenter owner = this.owner;
                AdvertiserFlightsView view = (AdvertiserFlightsView) owner.view;
                if (null != view) {
                    view.setRenderData(
                        ((APIClient) owner.apiClient).assetsImageLoader,
                        collection,
                        false,
                        true,
                        16);
                }
                // owner.view is read again, so the content state is set only if a view is attached
                // at this point.
                StatefulView view2 = (AdvertiserFlightsView) owner.view;
                if (null != view2) {
                    view2.setStateContent();
                    return kotlin.Unit.INSTANCE;
                }
                // With no attached view the callback returns null instead of kotlin.Unit.INSTANCE,
                // and the collection is neither rendered nor shown.
                return null;
            }
            case 0:
                {
                    AdvertiserFlightPresenter owner = this.owner;
                    AdvertiserFlightsView view = (AdvertiserFlightsView) owner.view;
                    if (null != view) {
                        view.setRenderData(
                            ((APIClient) owner.apiClient).assetsImageLoader,
                            collection,
                            true,
                            true,
                            16);
                    }
                    StatefulView view2 = (AdvertiserFlightsView) owner.view;
                    if (null != view2) {
                        view2.setStateContent();
                        return kotlin.Unit.INSTANCE;
                    }
                    return null;
                }
        }
    }
}
