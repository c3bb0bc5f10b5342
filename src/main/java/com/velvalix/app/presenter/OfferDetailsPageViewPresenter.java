/*
 * Drives a swipeable offer details pager. It builds an OffersProvider from the screen's intent
 * extras, or by fetching one offer by id, and hands the provider's offer list to the view. When
 * fewer than 32 offers are held, it asks the provider for the next page. onTakeView fills source,
 * targetSearchTerm and offersProvider, and the later show, reminder, navigation and tracking calls
 * read them, so onTakeView must run first. Reminder lookup, add and remove results reach the view
 * through showOfferDetails. trackOfferViewed and trackOfferClosed feed TrackingRepository and
 * share viewStartTime.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Offer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.OfferDetailsPageViewBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class OfferDetailsPageViewPresenter extends LCEPresenterBase<OfferDetailsPageViewBase> {
    //region Injection members
    @Inject
    ReminderListRepository reminderListRepository;

    @Inject
    BaseAPIClient apiClient5;

    @Inject
    GlobalPrefsRepository globalPrefsRepository;
    //tracking
    @Inject
    TrackingRepository trackingRepository;
    //endregion

    private String source;
    /**
     * Comes from the "target_search_term" extra and is passed unchanged to the view with every
     * showOffers call; it stays null when the extra is absent.
     */
    private String targetSearchTerm = null;

    /**
     * Holds the offer list and paging state the view shows. It stays null until onTakeView sets it
     * from the extras, which is why getLoading checks it first.
     */
    private OffersProvider offersProvider;

    /**
     * Builds the offer event shared by the view and close tracking, labelled with source. Returns
     * null when the offer, its advertiser, its brand or its product is missing, so callers must
     * null-check before adding params or dispatching.
     */
    private AppTrackingEvent createTrackingEvent(int trackingEventNum, Offer offer, boolean swiped) {
        // return either tracking event or null
        if (offer == null || offer.getAdvertiser() == null || offer.getBrand() == null || offer.getProduct() == null) {
            return null;
        } else {
            List<String> categories = new ArrayList<>();
            // Only category names go into the event, and getCategories must return a non-null list
            // for this loop.
            for (Category category : offer.getCategories()) {
                categories.add(category.getName());
            }

            // Discount stays 0 unless both prices are present.
            int discount = 0;
            if (offer.getOldPrice() != null && offer.getPrice() != null) {
                // Percentage off the old price, rounded to a whole number. Price 75 with old price
                // 100 gives 7500 / 100 = 75, so the discount is 25. Price 19.99 with old price
                // 29.99 gives about 66.66, which rounds to 67, so the discount is 33.
                discount = (int) (100 - Math.round((offer.getPrice() * 100.0) / offer.getOldPrice()));
            }

            return new AppTrackingEvent(trackingEventNum)
                    .withParam("Offer ID", offer.getId())
                    .withParam("Advertiser name", offer.getAdvertiser().getName())
                    .withParam("Brand name", offer.getBrand().getName())
                    .withParam("Product name", offer.getProduct().getName())
                    .withParam("Advertorial name", offer.getTrackingFullName())
                    .withParam("Categories", categories)
                    .withParam("Leaflet Flight ID", offer.getLeafletFlightId())
                    .withParam("Offerprice", offer.getPrice())
                    .withParam("Recommended retail price", offer.getOldPrice())
                    .withParam("Discount", discount) //as %
                    .withParam("Type", offer.getType())
                    .withParam("Loyalty membership required", offer.getRequiresLoyalityMembership())
                    .withParam("Interaction", swiped ? "swipe" : "tap")
                    .withLabel(source);
        }
    }

    /**
     * Wall-clock millis set by trackOfferViewed. trackOfferClosed measures the total time from it
     * and skips that update while it is still null.
     */
    private Long viewStartTime = null;

    /**
     * Same as showOffersAt with offer position 0. onTakeView passes true for a newly built list,
     * while page loads and restores pass false.
     */
    private void showOffers(boolean setInitialPosition) {
        if (getView() == null) return;

        //this view doesn't show loading, it only receives the provider and gives the view for showing its content
        getView().showOffers(
                offersProvider.getOffers(),
                setInitialPosition,
                offersProvider.isFullyLoaded(),
                0,
                targetSearchTerm);
    }

    /**
     * Used when the provider names a target offer, with that offer's index in the provider's list
     * as the position. Returns silently once the view is detached.
     */
    private void showOffersAt(boolean setInitialPosition, int offerPosition) {
        if (getView() == null) return;

        //this view doesn't show loading, it only receives the provider and gives the view for showing its content
        getView().showOffers(
                offersProvider.getOffers(),
                setInitialPosition,
                offersProvider.isFullyLoaded(),
                offerPosition,
                targetSearchTerm);
    }

    //region Presenter

    public void loadReminderState(final Offer offer) {
        // A null offer still updates the view, with no offer, reminder flag false, third argument
        // 0 and no result.
        if (offer == null) {
            if (getView() != null) {
                getView().showOfferDetails(
                        null,
                        false,
                        0,
                        null);
            }
        } else {
            // Asks the reminder list whether the offer id is stored, with ioToMainTransformer
            // moving the work off the main thread and the boolean result back onto it.
            reminderListRepository
                    .isInReminderList(offer.getId())
                    .compose(reminderListRepository.<Boolean>ioToMainTransformer())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Lookup failures are ignored, so the view keeps whatever reminder state
                        // it showed before.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean result) {
                            // The third argument is 0 for this lookup; addReminder passes 1 and
                            // removeReminder passes 2.
                            if (getView() != null) {
                                getView().showOfferDetails(
                                        offer,
                                        result,
                                        0,
                                        null);
                            }
                        }
                    });
        }
    }

    /**
     * Tracks closing of an offer page.
     *
     * @param offer
     * @param isSwipe true, if swipe triggered the offer change
     */
    public void trackOfferClosed(Offer offer, long duration, boolean isSwipe) {
        //tracking only!
        AppTrackingEvent event = createTrackingEvent(1101, offer, isSwipe);
        // Event 1101 is sent only when createTrackingEvent could build it. The caller's duration
        // goes into this event only.
        if (event != null) {
            event.withParam("Duration", duration);
            trackingRepository.dispatchTrackingEvent(event);
        }

        if (viewStartTime != null) {
            // Total time is measured from viewStartTime rather than taken from duration, rounded
            // up to whole seconds: 1500 ms gives 1.5, ceil gives 2, and 2 is added.
            long duration2 = System.currentTimeMillis() - viewStartTime;
            trackingRepository.updateTrackingState(
                    new AppTrackingState("Total time in offers (in hours)")
                            .withAmount((int) Math.round(Math.ceil(duration2 / 1000.0)))
                            .add()
            );
        }
    }

    /**
     * Sends up to two events and three state updates per offer. A null offer returns before
     * viewStartTime changes, so a later trackOfferClosed still measures from the previous view.
     */
    public void trackOfferViewed(Offer offer, boolean isSwipe) {
        if (offer == null) return;

        // Set before any tracking, so the start time is recorded even when createTrackingEvent
        // returns null.
        viewStartTime = System.currentTimeMillis();

        AppTrackingEvent event = createTrackingEvent(1100, offer, isSwipe);
        if (event != null) {
            // Only event 1100 carries the offer's external tracking URL.
            event.withExternalTrackingUrl(offer.getExternalTrackingUrl());
            trackingRepository.dispatchTrackingEvent(event);
        }

        if (offer.getAdvertiser() != null) {
            // Formatted with LocalConfig.LOCALE; advertiser name "Shop" and id 42 give "Offer:
            // Adv: Shop, OID: 42;".
            String interactionName = String.format(
                    LocalConfig.LOCALE,
                    "Offer: Adv: %s, OID: %d;",
                    offer.getAdvertiser().getName(), offer.getId());
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(1102)
                            .withLabel(interactionName));
            trackingRepository.updateTrackingState(
                    new AppTrackingState("Last advertisers viewed")
                            .withValue(offer.getAdvertiser().getName())
                            .add()
            );
        }

        // These two states update for every non-null offer, with or without an advertiser.
        trackingRepository.updateTrackingState(
                new AppTrackingState("Total offers viewed").add()
        );
        trackingRepository.updateTrackingState(
                new AppTrackingState("Last offer viewed date").withCurrentDate().set()
        );
    }

    /**
     * Runs when a view attaches and again from loadData. A restored view that already has a
     * provider is only re-shown. Otherwise the extras are read in a fixed order, and each key that
     * builds a provider replaces the one before. "target_offer" therefore beats both repository
     * keys, and "target_offer_id" overrides all of them through its fetch and returns early.
     */
    @Override
    protected void onTakeView(OfferDetailsPageViewBase view) {
        if (getView() == null) return;

        // Event 9300 goes out on every call, including restores and reloads.
        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(9300, "Offer details page")
        );

        // A restored view passes false for the initial position. Without a provider, the extras
        // are parsed again.
        if (getView().isRestored() && offersProvider != null) {
            showOffers(false);
            return;
        }

        Bundle arguments = getView().getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("common_source")) {
                source = arguments.getString("common_source", null);
            }

            if (arguments.containsKey("target_search_term")) {
                targetSearchTerm = arguments.getString("target_search_term", null);
            }

            if (arguments.containsKey("target_offer_repository")) {
                offersProvider = (OffersProvider) arguments.getSerializable("target_offer_repository");
                if (offersProvider != null) {
                    // restorePaging receives 32, the same count used below as the threshold for
                    // loading more.
                    offersProvider.restorePaging(32);
                }
            }
            // Read after the serializable form, so it wins when both extras exist. A null from
            // fromCompressed leaves offersProvider null even if the earlier key had set it.
            if (arguments.containsKey("target_offer_repository_szip")) {
                offersProvider = OffersProvider.fromCompressed(arguments.getByteArray("target_offer_repository_szip"));
                if (offersProvider != null) {
                    offersProvider.restorePaging(32);
                }
            }

            if (arguments.containsKey("target_offer")) {
                Offer offer = (Offer) arguments.getSerializable("target_offer");
                // A single offer gets a one-offer provider without a restorePaging call.
                offersProvider = new OffersProvider(Integer.valueOf(1));
                offersProvider.getOffers().add(offer);
            }

            if (arguments.containsKey("target_offer_id")) {
                int offerId = arguments.getInt("target_offer_id");

                // Nothing is shown until this fetch answers: onNext replaces the provider with a
                // one-offer list, and onError puts the view into its error state.
                apiClient5.fetchOfferDetails(offerId, true)
                        .compose(apiClient5.applySchedulers())
                        .subscribe(new Subscriber<Offer>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                //show error
                                if (getView() != null) {
                                    getView().setStateError(e);
                                }
                            }

                            @Override
                            public void onNext(Offer offer) {
                                // Replaces any provider built from earlier extras.
                                offersProvider = new OffersProvider(Integer.valueOf(1));
                                offersProvider.getOffers().add(offer);
                                //also set initial position to 0
                                showOffers(true);
                            }
                        });

                return;
            }
        }

        if (getView() == null) return;

        if (offersProvider != null) {
            // With a target offer id, the view opens at that offer's index; otherwise it opens at
            // position 0.
            if (offersProvider.getTargetOfferId() != null) {
                showOffersAt(true, offersProvider.getOfferPosition(offersProvider.getTargetOfferId()));
            } else {
                showOffers(true);
            }

            // Fewer than 32 offers triggers one next-page load, whose completion re-shows the list
            // with setInitialPosition false.
            if (offersProvider.getOffers().size() < 32) {
                //call a load data to fill the rest
                getLoading();
            }

            // showContent is called only for a provider that is not paginated and while the prompt
            // flag is unset; dismissPrompt sets that flag.
            if (!offersProvider.isPaginated() && !globalPrefsRepository.isPromptDismissed()) {
                getView().showContent();
            }
        }
    }

    /**
     * Saves the offer together with the current source. The view always gets reminder flag true
     * and third argument 1, and the fourth argument is the repository's boolean, or false when the
     * call fails.
     */
    public void addReminder(final Offer offer) {
        reminderListRepository.addOffer(offer, source)
                .compose(reminderListRepository.<Boolean>ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showOfferDetails(
                                    offer,
                                    true,
                                    1,
                                    false);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() != null) {
                            getView().showOfferDetails(
                                    offer,
                                    true,
                                    1,
                                    result);
                        }
                    }
                });
    }

    /**
     * Mirrors addReminder but is keyed by offer id, so offer must be non-null. The view gets
     * reminder flag false and third argument 2, and the fourth argument is the result, or false on
     * error.
     */
    public void removeReminder(final Offer offer) {
        reminderListRepository.removeOffer(offer.getId(), source)
                .compose(reminderListRepository.<Boolean>ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showOfferDetails(
                                    offer,
                                    false,
                                    2,
                                    false);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() != null) {
                            getView().showOfferDetails(
                                    offer,
                                    false,
                                    2,
                                    result);
                        }
                    }
                });
    }

    public void share(Offer offer) {
        if (offer == null) return;

        if (getView() == null) return;

        // Passes the offer and the stored source to the navigation manager's openOfferWithSource.
        navigationManager.openOfferWithSource(getView(), offer, source);
    }

    public void openCategory(Offer offer) {
        if (offer == null) return;

        if (getView() == null) return;

        if (offer.getCategories() == null) return;

        if (offer.getCategories().size() == 0) return;

        // Only the first category is used, and a null or empty name opens nothing.
        String categoryName = offer.getCategories().get(0).getName();

        if (!TextUtils.isEmpty(categoryName)) {
            navigationManager.openCategory(getView(), categoryName, source);
        }
    }

    @Override public void loadData() {
        // A reload re-runs the whole attach path, including event 9300 and extras parsing, unless
        // the view is restored with a provider.
        onTakeView(getView());
    }

    public void shareOffer(Offer offer) {
        if (offer == null) return;

        // Both guards run before tracking, so event 1600 is sent only when navigation follows. A
        // missing advertiser is tracked as an empty name.
        if (getView() == null) return;

        //tracking
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1600)
                .withParam("Advertiser name", offer.getAdvertiser() != null ? offer.getAdvertiser().getName() : "")
                .withParam("Shared advertorial type", "offer")
                .withParam("Advertorial name", offer.getTrackingFullName())
                .withParam("Advertorial ID", offer.getId())
                .withParam("Leaflet Flight ID", offer.getLeafletFlightId()));


        navigationManager.shareOffer(getView(), offer);
    }

    /**
     * Asks the provider to fetch its next page with apiClient5, and onDone re-shows the list with
     * setInitialPosition false. Does nothing before a provider exists.
     */
    public void getLoading() {
        if (offersProvider != null) {
            offersProvider.loadNextPage(apiClient5, new OffersProvider.OnDoneListener() {
                @Override
                public void onDone() {
                    showOffers(false);
                }
            });
        }
    }

    public void dismissPrompt() {
        // Once stored, later onTakeView runs skip the showContent call.
        globalPrefsRepository.setPromptDismissed(true);

        if (getView() != null)
            getView().showEmpty();
    }

    //endregion
}
