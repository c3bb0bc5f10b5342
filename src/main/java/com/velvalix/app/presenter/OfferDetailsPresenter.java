/*
 * Shows one offer's details, either from a passed Offer or by fetching it by id, and handles
 * clickout and navigation for that offer. onTakeView reads source, offer and offerId from the
 * view's arguments. loadOffer, loadData, getLoading and the open methods all work from these
 * fields, and loadOffer stores the fetched offer back into offer before showing it.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.Offer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.InContentPromptRepository;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.OfferDetailsBase;

import javax.inject.Inject;

import rx.Subscriber;

public class OfferDetailsPresenter extends LCEPresenterBase<OfferDetailsBase> {
    //region Injection members
    @Inject
    ReminderListRepository reminderListRepository;

    //tracking
    @Inject
    TrackingRepository trackingRepository;

    @Inject
    InContentPromptRepository inContentPromptRepository;

    //endregion

    private Offer offer;
    /**
     * Id used for fetches. It is set from the "target_offer_id" argument or from the offer's own
     * id, so loadData can refetch in both cases.
     */
    private Integer offerId;
    private String source;

    //region Private methods

    private void loadOffer(int offerId) {
        if (getView() == null) return;

        // The loading state is set first, and the fetch then ends in showOffer or setStateError.
        getView().setStateLoading();

        apiClient.fetchOfferDetails(offerId, true)
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<Offer>() {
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
                    public void onNext(Offer offer) {
                        // Stored even if the view has detached, so openOffer and getLoading later
                        // use the fetched offer.
                        OfferDetailsPresenter.this.offer = offer;
                        if (getView() != null) {
                            showOffer(offer);
                        }
                    }
                });
    }

    private void showOffer(Offer offer) {
        if (getView() != null) {
            // The view receives the API client's Picasso instance along with the offer.
            getView().showOffer(offer, apiClient.getPicasso());
        }
    }

    //endregion

    //region Presenter

    @Override
    protected void onTakeView(OfferDetailsBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        // Arguments can carry both an offer and an id. The offer then takes precedence, and
        // offerId is overwritten with the offer's id.
        Bundle arguments = getView().getArguments();
        if (arguments != null) {
            if (arguments.containsKey("common_source")) {
                source = arguments.getString("common_source");
            }

            if (arguments.containsKey("target_offer")) {
                offer = (Offer) arguments.getSerializable("target_offer");
            }

            if (arguments.containsKey("target_offer_id")) {
                offerId = arguments.getInt("target_offer_id");
            }
        }

        //State
        //do we have the offer populated?
        if (offer == null && offerId != null) {
            //no? then load
            loadOffer(offerId);
        }

        // A passed offer without extended info is refetched by its own id instead of being shown
        // as is.
        if (offer != null && !offer.hasExtendedInfo()) {
            //no? then load
            offerId = offer.getId();
            loadOffer(offerId);
        }

        if (offer != null && offer.hasExtendedInfo()) {
            offerId = offer.getId();
            showOffer(offer);
        }

        // Marked on every attach, whether the offer was shown, fetched or neither.
        inContentPromptRepository.markOfferDetailsUsed();
    }

    @Override public void loadData() {
        // A reload refetches whenever an id is known, even when the shown offer came from the arguments.
        if (offerId == null) return;
        loadOffer(offerId);
    }

    /**
     * Counts a clickout in two totals, then sends event 1500 with the external URL as target and
     * source as label. After that it opens that URL; offer must already be set.
     */
    public void getLoading() {
        if (getView() == null) return;

        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts from offer").add());
        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts").add());

        //tracking
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1500)
                .withParam("Advertiser name", offer.getAdvertiser() != null ? offer.getAdvertiser().getName() : null)
                .withParam("Advertorial type", "offer")
                .withParam("Advertorial name", offer.getTrackingFullName())
                .withParam("Advertorial ID", offer.getId())
                .withParam("Advertorial Flight ID", offer.getLeafletFlightId())
                .withParam("Target", offer.getExternalUrl())
                .withLabel(source);

        trackingRepository.dispatchTrackingEvent(appTrackingEvent);

        navigationManager.openExternalUrl(getView(), offer.getExternalUrl());
    }

    public void openOfferById() {
        if (getView() == null) return;

        // Navigates by the stored offer's id, with false as the third argument.
        navigationManager.openOfferById(getView(), offer.getId(), false);
    }

    public void openOffer() {
        if (getView() == null) return;

        if (offer == null) return;

        navigationManager.openOffer(getView(), offer);
    }

    //endregion
}
