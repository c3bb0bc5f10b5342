/*
 * Loads suggested flights for a leaflet. On attach it reads the leaflet from the view's arguments
 * and, when one is present, fetches flights for the leaflet's flight id. The flights are shown
 * together with the image loader, and errors put the view into its error state. Opening a
 * suggestion navigates to that flight and then finishes the hosting activity.
 */
package com.velvalix.app.presenter;

import android.app.Activity;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.ui.LeafletPageSuggestionBase;

import rx.Subscriber;

public class LeafletPageSuggestionPresenter extends LCEPresenterBase<LeafletPageSuggestionBase> {

    private Leaflet leaflet;

    /**
     * Requests the flights with the fixed arguments 32 and 0. This method dereferences leaflet, so
     * loadData must only run after onTakeView has set a leaflet.
     */
    private void getLoading() {
        apiClient.fetchFlightsPage(leaflet.getLeafletFlightId(), 32, 0)
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<ResultsContainer<Flight>>() {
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
                    public void onNext(ResultsContainer<Flight> flight) {
                        if (getView() != null) {
                            getView().showFlights(apiClient.getPicasso(), flight.getResults());
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        getLoading();
    }

    @Override

    protected void onTakeView(LeafletPageSuggestionBase mvpView) {
        super.onTakeView(mvpView);
        if (getView() == null) return;
        if (getView().getArguments() != null) {
            leaflet = (Leaflet) getView().getArguments().getParcelable("leaflet");
        }
        if (leaflet != null) {
            getLoading();
        }
    }

    /**
     * Returns without navigating when the view, the flight or its id is missing. Otherwise the
     * activity is finished only when the view's context is an Activity.
     */
    public void openSuggestedFlight(Flight targetFlight) {
        if (getView() == null) return;
        if (targetFlight == null) return;
        if ((Integer) targetFlight.getId() == null) return;
        navigationManager.openFlight(getView(), targetFlight, "Pageflip suggested leaflets area");

        // close current leaflet
        if (getView().getContext() instanceof Activity) {
            ((Activity) getView().getContext()).finish();
        }
    }
}
