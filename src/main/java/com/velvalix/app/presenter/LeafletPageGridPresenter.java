/*
 * Shows the page thumbnails of one leaflet. On first attach it reads a leaflet object, a leaflet
 * id and a page number from the Bundle returned by the view's i(). A preview is fetched by id only
 * when no leaflet object was passed, and then the leaflet, page number and image loader go to the
 * view. The three fields persist across re-attaches, so the arguments are read only while both
 * leaflet and id are still null. Selecting a page posts a ResourceId event on the default EventBus
 * instead of calling the view.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletPageGridBase;
import app.ui.ResourceId;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class LeafletPageGridPresenter extends LCEPresenterBase<LeafletPageGridBase> {

    BaseAPIClient apiClient2;

    TrackingRepository trackingRepository;

    private Leaflet leaflet;
    /**
     * Boxed so that null can mean "not known yet". loadData unboxes it into the int parameter of
     * loadLeaflet, so loadData must not run before an id is set, because unboxing null throws.
     */
    private Integer leafletId;
    private Integer pageNumber;

    @Override
    public void loadData() {
        loadLeaflet(leafletId);
    }

    private void loadLeaflet(int targetLeafletId) {
        apiClient2.fetchLeafletPreview(targetLeafletId)
                .compose(apiClient2.applySchedulers())
                .subscribe(new Subscriber<Leaflet>() {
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
                    public void onNext(Leaflet response) {
                        // The result is stored before it is shown, so a later re-attach finds
                        // leaflet set and shows it without another fetch.
                        leaflet = response;
                        getLoading();
                    }
                });
    }

    private void getLoading() {
        if (getView() != null) {
            getView().showPageGrid(leaflet, pageNumber, apiClient2.getPicasso());
        }
    }

    public void selectPage(int requestedPageNumber) {
        EventBus.getDefault().post(new ResourceId(requestedPageNumber));
    }

    @Override

    protected void onTakeView(LeafletPageGridBase mvpView) {
        super.onTakeView(mvpView);
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Leaflet thumbnails page"));

        if ((leaflet == null) && (leafletId == null)) {
            Bundle pageArguments = getView().i();
            if (pageArguments != null) {
                if (pageArguments.containsKey("target_leaflet")) {
                    leaflet = (Leaflet) pageArguments.getParcelable("target_leaflet");
                }
                if (pageArguments.containsKey("target_leaflet_id")) {
                    leafletId = pageArguments.getInt("target_leaflet_id");
                }
                if (pageArguments.containsKey("page_number")) {
                    pageNumber = pageArguments.getInt("page_number");
                }
            }
        }

        if ((leaflet == null) && (leafletId != null)) {
            loadLeaflet(leafletId);
        }

        if (leaflet != null) {
            // When a leaflet object came in the arguments, its id is copied here so that loadData
            // can fetch the same leaflet again.
            leafletId = leaflet.getId();
            getLoading();
        }
    }
}
