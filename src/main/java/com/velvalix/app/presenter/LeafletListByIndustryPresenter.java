/*
 * Drives a list of leaflets grouped by industry. On attach it records a page-view event, then
 * either reuses data the view already holds or fetches the groups from the API client. The groups
 * go to the view together with the image loader. Errors put the view into its error state. Taps on
 * a flight, and the search action, go to the navigation manager with this page's label.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletListByIndustryBase;

import java.util.List;

import rx.Subscriber;

public class LeafletListByIndustryPresenter extends LCEPresenterBase<LeafletListByIndustryBase> {
    TrackingRepository trackingRepository;

    private void loadIndustryFlights() {
        // Requests the groups with the fixed argument 16. Every callback checks getView() because
        // the response can arrive after the view was dropped, and the result is then discarded.
        apiClient.fetchFlightsForIndustries(16)
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<List<FlightsForIndustry>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().setStateError(e);
                        }
                    }

                    @Override
                    public void onNext(List<FlightsForIndustry> flightsForIndustries) {
                        if (getView() != null) {
                            getView().showLeafletsByIndustry(apiClient.getPicasso(), flightsForIndustries);
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        loadIndustryFlights();
    }

    @Override

    protected void onTakeView(LeafletListByIndustryBase mvpView) {
        super.onTakeView(mvpView);
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "All leaflets by industry page"));
        // Skipping the fetch when the view already has data avoids a second request after a
        // re-attach to a view that kept its list. The view is only switched back to its content
        // state.
        if (getView().hasData()) {
            getView().showContent();
            return;
        }
        loadIndustryFlights();
    }

    public void openFlight(Flight targetFlight) {
        if (getView() == null) return;
        navigationManager.openFlight(getView(), targetFlight, "All leaflets by industry page");
    }

    public void getLoading() {
        if (getView() == null) return;
        navigationManager.openSearch(getView(), null, "All leaflets by industry page");
    }
}
