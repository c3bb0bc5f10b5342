/*
 * Drives a leaflet page-flip screen. It reads the launching intent's extras to decide what to
 * show, then fetches a leaflet by one of four routes: leaflet id, flight id, ad collection or
 * offer. It turns the page images into single or two-page entries and hands them to the view.
 * Every load path ends in showLeaflet, which also refreshes the advertiser favorite flag, may show
 * the hot-menu hint and marks the flight as viewed. Later favorite, share and tracking actions
 * work on the stored leaflet field, and async callbacks check getView() because the view may be
 * dropped before a response arrives.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionReference;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferReference;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.model.manip.LeafletPageDoubleChewed;
import com.velvalix.app.model.manip.LeafletPageSingleChewed;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.DataViewedStatusRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.LeafletPageViewBase;
import com.velvalix.app.ui.LeafletPageViewEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Registers with the default EventBus in onTakeView and unregisters in onDropView2, so
 * page-selection events reach it only while a view is attached.
 */
public class LeafletPageViewPresenter extends LCEPresenterBase<LeafletPageViewBase> {

    @Inject
    FavoritesRepository favoritesRepository;

    @Inject
    BaseAPIClient apiClient4;

    @Inject
    TrackingRepository trackingRepository;

    @Inject
    InContentPromptRepository inContentPromptRepository;

    @Inject
    DataViewedStatusRepository dataViewedStatusRepository;

    @Inject
    GlobalPrefsRepository globalPrefsRepository;

    /**
     * Leaflet currently shown; it is null until it comes from the extras or a fetch returns, and
     * user actions return early while it is null.
     */
    public Leaflet leaflet;
    /**
     * Taken from the common_source extra; it becomes the screen title and the label of several
     * tracking events, and stays null when the extra is absent.
     */
    public String source;

    /**
     * Keys passed to getUrl: each page stores the "large" URL as its normal image (second argument
     * false) and the "xlarge" URL as its high-resolution image (true).
     */
    private final String xlargeSizeName = "xlarge";
    private final String largeSizeName = "large";

    private Integer leafletId;
    /**
     * One-based page to open first; the extra and the reference page indexes are both shifted by
     * one, so page_number 4 or pageIndex 4 becomes 5. It stays null when no page was requested.
     */
    private Integer pageNumber;
    public Flight flight;
    private Integer flightId;
    private AdCollection adCollection;
    private Offer offer;
    /**
     * Set by trackLeafletView; trackLeafletExit adds time spent to tracking state only when this
     * is non-null.
     */
    private Long leafletViewStartTime = null;

    /**
     * Fetches the leaflet preview by id and, if the view is still attached, stores and shows it; a
     * failure becomes an error state carrying a readable message.
     */
    private void loadLeaflet(int leafletId) {
        if (getView() != null) {
            getView().setStateLoading();
        }

        apiClient4.fetchLeafletPreview(leafletId)
                .a(apiClient4.applySchedulers())
                .subscribe(new Subscriber<Leaflet>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().setStateError("Can't load leaflet data: " + ErrorDisplayHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(Leaflet leaflet) {
                        if (getView() != null) {
                            // Stored before showing so that later favorite, share and tracking
                            // actions use the fetched object.
                            LeafletPageViewPresenter.this.leaflet = leaflet;
                            showLeaflet(leaflet);
                        }
                    }
                });
    }

    /**
     * Loads the leaflet for the collection id, then takes the start page from the first collection
     * reference whose leaflet id matches the returned leaflet.
     */
    private void loadAdCollectionLeaflet(final AdCollection adCollection) {
        if (getView() != null) {
            getView().setStateLoading();
        }

        apiClient4.fetchLeafletThumbnail(adCollection.getId())
                .a(apiClient4.applySchedulers())
                .subscribe(new Subscriber<Leaflet>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().setStateError("Can't load leaflet data: " + ErrorDisplayHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(Leaflet leaflet) {
                        if (getView() != null) {
                            LeafletPageViewPresenter.this.leaflet = leaflet;

                            for (AdCollectionReference ref : adCollection.getReferences()) {
                                // If no reference matches, pageNumber keeps its earlier value,
                                // which may be null.
                                if (ref.getLeafletId().equals(leaflet.getId())) {
                                    pageNumber = ref.getPageIndex() + 1;
                                    break;
                                }
                            }

                            showLeaflet(leaflet);
                        }
                    }
                });
    }

    /**
     * Two chained requests: the offer's references first, then the leaflet. The second request
     * runs inside the first onNext so the references are at hand for choosing the start page. The
     * error messages show which step failed.
     */
    private void loadOfferLeaflet(final Offer offer) {
        if (getView() != null) {
            getView().setStateLoading();
        }

        apiClient4.fetchOfferReference(offer.getId())
                .a(apiClient4.applySchedulers())
                .subscribe(new Subscriber<OfferReference>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().setStateError("Can't load offer references data: " + ErrorDisplayHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(final OfferReference offerReference) {
                        apiClient4.fetchLeaflet(offer.getId())
                                .a(apiClient4.applySchedulers())
                                .subscribe(new Subscriber<Leaflet>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (getView() == null) return;
                                        getView().setStateError("Can't load leaflet data: " + ErrorDisplayHelper.getErrorMessage(e));
                                    }

                                    @Override
                                    public void onNext(Leaflet leaflet) {
                                        if (getView() == null) return;
                                        LeafletPageViewPresenter.this.leaflet = leaflet;
                                        int leafletId = leaflet.getId();

                                        for (OfferReference.Reference ref : offerReference.getReferences()) {
                                            // The first reference that points at the returned
                                            // leaflet wins; for example pageIndex 0 opens page 1.
                                            if (ref.getLeafletId() == leafletId) {
                                                pageNumber = ref.getPageIndex() + 1;
                                                break;
                                            }
                                        }
                                        showLeaflet(leaflet);
                                    }
                                });
                    }
                });
    }

    /**
     * Loads a leaflet with its pages for a flight id, with the same success and error handling as
     * loadLeaflet.
     */
    private void loadFlightLeaflet(int flightId) {
        if (getView() != null) {
            getView().setStateLoading();
        }
        apiClient4.fetchLeafletPages(flightId)
                .a(apiClient4.applySchedulers())
                .subscribe(new Subscriber<Leaflet>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().setStateError("Can't load leaflet data: " + ErrorDisplayHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(Leaflet leaflet) {
                        if (getView() != null) {
                            LeafletPageViewPresenter.this.leaflet = leaflet;
                            showLeaflet(leaflet);
                        }
                    }
                });
    }

    /**
     * The display step that every load path reaches. It stops with an error state when there are
     * no page images, so the page builders never run on an empty image set.
     */
    private void showLeaflet(final Leaflet leaflet) {
        if (getView() == null) {
            return;
        }

        if (leaflet.getPageImages() == null || leaflet.getPageImages().getCount() == 0) {
            getView().setStateError("Leaflet does not have any page images associated with it.");
            return;
        }

        List<LeafletPageChewed> pages;
        // When getCurrentPage returns 2 the pages are grouped into spreads; otherwise each image
        // becomes its own page.
        if (getView().getCurrentPage() == 2) {
            pages = buildSpreadPages(leaflet);
        } else {
            pages = buildSinglePages(leaflet);
        }

        // Passes the heap check result together with the pages and the requested start page, which
        // may be null.
        getView().showPages(leaflet, pages, pageNumber, hasEnoughMemory());

        updateFavoriteState(leaflet);

        // The hint shows only for leaflets with children, only while the hot menu has never been
        // triggered (trackLeafletExit sets that flag), and at most once every 50 minutes. The
        // timestamp is written before the hint is shown, so reopening within that window skips it.
        if (leaflet.getChildren().size() > 0 && !globalPrefsRepository.isLeafletHotMenuTriggered() &&
                globalPrefsRepository.getLeafletHotMenuHintShownTimestamp() < (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(50))) {
            globalPrefsRepository.setLeafletHotMenuHintShownTimestamp(System.currentTimeMillis());
            getView().showHotMenuHint();
        }
        // The leaflet's flight is marked viewed on every successful show.
        dataViewedStatusRepository.markViewed(leaflet.getLeafletFlightId());
    }

    /**
     * Asks the favorites repository whether the advertiser is a favorite and pushes the answer to
     * the view; errors are ignored, so the flag already on screen stays.
     */
    private void updateFavoriteState(Leaflet leaflet) {
        favoritesRepository.checkFavorite(leaflet.getAdvertiser().getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isFavorite) {
                        if (getView() != null) {
                            getView().setFavorite(isFavorite);
                        }
                    }
                });
    }

    /**
     * Groups pages for two-page viewing. Leaflets with three or fewer pages get one entry per
     * page. Otherwise page 1 stands alone; after that, a landscape page stands alone, two portrait
     * pages in a row form a pair, and a portrait page with no portrait page after it stands alone.
     * Six portrait pages give 1, 2+3, 4+5, 6. If page 3 is landscape instead, the result is 1, 2,
     * 3, 4+5, 6.
     */
    private List<LeafletPageChewed> buildSpreadPages(Leaflet leaflet) {
        List<LeafletPageChewed> result = new ArrayList<>();
        // Page numbers set on the entries are one-based, while the URL list, the metadata and
        // getChildrenForPage use the zero-based index.
        List<LeafletPageImageURL> pageImageURLs = leaflet.getPageImageURLs();
        int pageCount = pageImageURLs.size();

        if (pageCount == 0) {
            return result;
        }

        // Short leaflets are shown page by page
        if (pageCount <= 3) {
            for (int i = 1; i <= pageCount; i++) {
                int p = i - 1;
                LeafletPageSingleChewed sp = new LeafletPageSingleChewed();

                sp.setPageNumber(i);
                sp.setPageImageURL(pageImageURLs.get(p).getUrl(largeSizeName), false);
                sp.setPageImageURL(pageImageURLs.get(p).getUrl(xlargeSizeName), true);
                sp.getLeafletChildren().addAll(leaflet.getChildrenForPage(Integer.valueOf(p)));

                result.add(sp);
            }
            return result;
        }

        // Set very first image as single image
        LeafletPageSingleChewed sp = new LeafletPageSingleChewed();

        sp.setPageNumber(1);
        sp.setPageImageURL(pageImageURLs.get(0).getUrl(largeSizeName), false);
        sp.setPageImageURL(pageImageURLs.get(0).getUrl(xlargeSizeName), true);
        sp.getLeafletChildren().addAll(leaflet.getChildrenForPage(Integer.valueOf(0)));

        result.add(sp);

        int i = 1;
        // Each pass moves i forward by one or two, so the loop ends after the last index.
        while (i <= pageImageURLs.size() - 1) {
            // Metadata is read at the same index as the URL list, so it needs at least as many
            // entries as there are page image URLs.
            if (!leaflet.getPageImages().getMetadata().get(i).isAspectRatioPortrait()) {
                // Landscape pages are shown on their own
                LeafletPageSingleChewed ls = new LeafletPageSingleChewed();

                ls.setPageNumber(i + 1);
                ls.setPageImageURL(pageImageURLs.get(i).getUrl(largeSizeName), false);
                ls.setPageImageURL(pageImageURLs.get(i).getUrl(xlargeSizeName), true);
                ls.getLeafletChildren().addAll(leaflet.getChildrenForPage(Integer.valueOf(i)));

                result.add(ls);
                i = i + 1;
            } else if (leaflet.getPageImages().getMetadata().get(i).isAspectRatioPortrait()) {
                // Two portrait pages in a row form a double page
                if (i + 1 <= pageImageURLs.size() - 1 && leaflet.getPageImages().getMetadata().get(i + 1).isAspectRatioPortrait()) {
                    LeafletPageDoubleChewed dp = new LeafletPageDoubleChewed();
                    dp.setLeftPageNumber(i + 1);
                    dp.setLeftPageImageURL(pageImageURLs.get(i).getUrl(largeSizeName), false);
                    dp.setLeftPageImageURL(pageImageURLs.get(i).getUrl(xlargeSizeName), true);
                    dp.setLeftPageChildren(leaflet.getChildrenForPage(i));

                    i = i + 1;
                    dp.setRightPageNumber(i + 1);
                    dp.setRightPageImageURL(pageImageURLs.get(i).getUrl(largeSizeName), false);
                    dp.setRightPageImageURL(pageImageURLs.get(i).getUrl(xlargeSizeName), true);
                    dp.setRightPageChildren(leaflet.getChildrenForPage(i));

                    result.add(dp);
                    i = i + 1;
                } else {
                    LeafletPageSingleChewed ss = new LeafletPageSingleChewed();

                    ss.setPageNumber(i + 1);
                    ss.setPageImageURL(pageImageURLs.get(i).getUrl(largeSizeName), false);
                    ss.setPageImageURL(pageImageURLs.get(i).getUrl(xlargeSizeName), true);
                    ss.getLeafletChildren().addAll(leaflet.getChildrenForPage(Integer.valueOf(i)));

                    result.add(ss);
                    i = i + 1;
                }
            }
        }

        return result;
    }

    /**
     * Makes one entry per page image in order, numbered 1 to n, with entry n taking its children
     * from index n-1.
     */
    private List<LeafletPageChewed> buildSinglePages(Leaflet leaflet) {
        List<LeafletPageChewed> result = new ArrayList<>();
        int pageCount = leaflet.getPageImageURLs().size();

        if (pageCount == 0) {
            return result;
        }

        for (int i = 1; i <= pageCount; i++) {
            int p = i - 1;
            LeafletPageSingleChewed sp = new LeafletPageSingleChewed();

            sp.setPageNumber(i);
            sp.setPageImageURL(leaflet.getPageImageURLs().get(p).getUrl(largeSizeName), false);
            sp.setPageImageURL(leaflet.getPageImageURLs().get(p).getUrl(xlargeSizeName), true);
            sp.getLeafletChildren().addAll(leaflet.getChildrenForPage(Integer.valueOf(p)));

            result.add(sp);
        }

        return result;
    }

    /**
     * Chooses the load path from the fields set in onTakeView, in this order: an id alone, a
     * passed leaflet without extended info (fetched again by its id), a passed leaflet with
     * extended info (shown directly), flight id, flight object, then ad collection and offer. A
     * passed leaflet wins over target_leaflet_id. With none of these set, only the toolbar is
     * updated.
     */
    private void loadLeafletData() {
        if (getView() != null) {
            getView().updateToolbar();
        }
        if (leaflet == null && leafletId != null) {
            loadLeaflet(leafletId);
        } else if (leaflet != null && !leaflet.hasExtendedInfo()) {
            leafletId = leaflet.getId();
            loadLeaflet(leafletId);
        } else if (leaflet != null && leaflet.hasExtendedInfo()) {
            leafletId = leaflet.getId();
            showLeaflet(leaflet);
        } else if (flightId != null) {
            loadFlightLeaflet(flightId);
        } else if (flight != null) {
            loadFlightLeaflet(flight.getId());
        } else {
            // These two checks do not exclude each other; when both are set, both requests run and
            // whichever answers later replaces the leaflet.
            if (adCollection != null) {
                loadAdCollectionLeaflet(adCollection);
            }

            if (offer != null) {
                loadOfferLeaflet(offer);
            }
        }
    }

    /**
     * Turns the VM heap limit into MiB by dividing by 1024 twice and returns true only at 512 or
     * more; 268435456 bytes gives 256 and returns false. Any exception also gives false.
     */
    private boolean hasEnoughMemory() {
        try {
            long maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024;
            if (maxMemory >= 512) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Records the start time that trackLeafletExit uses, sends the view event and updates three
     * tracking states: the viewed count, the last view date and the advertiser name added to a
     * list. A missing industry is sent as an empty string.
     */
    public void trackLeafletView(Leaflet leaflet) {
        if (leaflet == null) return;

        leafletViewStartTime = System.currentTimeMillis();

        AppTrackingEvent event = new AppTrackingEvent(1200)
                .with("Leaflet ID", leaflet.getId())
                .with("Leaflet Flight ID", leaflet.getLeafletFlightId())
                .with("Advertiser name", leaflet.getAdvertiser().getName())
                .with("Industry name", leaflet.getIndustry() != null ? leaflet.getIndustry().getName() : "")
                .withExternalTrackingUrl(leaflet.getExternalTrackingUrl())
                .withLabel(source);
        trackingRepository.dispatchTrackingEvent(event);

        trackingRepository.updateTrackingState(new AppTrackingState("Total leaflets viewed").add());
        trackingRepository.updateTrackingState(new AppTrackingState("Last leaflet viewed date").withCurrentDate().set());
        trackingRepository.updateTrackingState(new AppTrackingState("Last advertisers viewed").withStringValue(leaflet.getAdvertiser().getName()).add());
    }

    /**
     * The label holds the advertiser name, the leaflet id and the page number padded to three
     * digits, so page 7 becomes "007"; orientation goes into a separate dimension.
     */
    public void trackPageFlip(Leaflet leaflet, int pageNumber, boolean landscapeOrientation) {
        String eventLabel = String.format(LocalConfig.LOCALE,
                "Page flip: Adv: %s, LID: %d, PI: %s;",
                leaflet.getAdvertiser().getName(),
                leaflet.getId(),
                String.format(LocalConfig.LOCALE, "%03d", pageNumber));

        AppTrackingEvent event = new AppTrackingEvent(1202)
                .with("Custom Dimension 1", landscapeOrientation ? "landscape" : "portrait")
                .withLabel(eventLabel);
        trackingRepository.dispatchTrackingEvent(event);
    }

    /**
     * Sends the statistics for one viewing session. Any hotspot hit, right or wrong, sets the
     * hot-menu-triggered flag, and that flag stops further hints in showLeaflet.
     */
    public void trackLeafletExit(Leaflet leaflet,
                                 long totalDuration,
                                 int pagesDisplayed,
                                 int pageEnteredAtNumber,
                                 int pageExitedAtNumber,
                                 int correctHotspotsTriggeredCount,
                                 int wrongHotspotsTriggeredCount,
                                 List<String> hotspotsTriggeredCorrect,
                                 int wishlistCount,
                                 List<String> wishlistItems,
                                 boolean landscapeOrientationActivated) {

        if (leaflet == null) return;

        if (correctHotspotsTriggeredCount + wrongHotspotsTriggeredCount > 0) {
            globalPrefsRepository.setLeafletHotMenuTriggered(true);
        }

        AppTrackingEvent event = new AppTrackingEvent(1201)
                .with("Leaflet ID", leaflet.getId())
                .with("Leaflet Flight ID", leaflet.getLeafletFlightId())
                .with("Advertiser name", leaflet.getAdvertiser().getName())
                .with("Industry name", leaflet.getIndustry() != null ? leaflet.getIndustry().getName() : "")
                .with("Duration", totalDuration)
                .with("Total pages", leaflet.getPageImages().getCount())
                .with("Total displayed pages", pagesDisplayed)
                .with("Pageflip entered at page", pageEnteredAtNumber)
                .with("Pageflip exited at page", pageExitedAtNumber)
                .with("Total successful tooltips", correctHotspotsTriggeredCount)
                .with("Total failed tooltips", wrongHotspotsTriggeredCount)
                .with("Successful tooltips", hotspotsTriggeredCorrect)
                .with("Total items put on reminder list", wishlistCount)
                .with("Items put on reminder list", wishlistItems)
                .with("Landscape activated", landscapeOrientationActivated)
                .withLabel(source);

        trackingRepository.dispatchTrackingEvent(event);

        if (leafletViewStartTime != null) {
            // Milliseconds since trackLeafletView, rounded up to whole seconds before being added;
            // 1500 ms adds 2.
            long currentTime = System.currentTimeMillis() - leafletViewStartTime;

            trackingRepository.updateTrackingState(new AppTrackingState("Total time in leaflets (in hours)")
                    .withIntValue((int)Math.round(Math.ceil((double)currentTime / 1000))).add());
        }
    }

    /**
     * Tells the attached view to hide its loading indicator.
     */
    public void getLoading() {
        if (getView() == null) return;
        getView().hideLoading();
    }

    /**
     * Shows again whatever page the view reports as current.
     */
    public void reselectCurrentPage() {
        if (getView() == null) return;
        getView().showPage(getView().getPageNumber());
    }

    /**
     * On success it sends a tracking event and queries the favorite state again. showAdvertiser
     * gets code 1 here (code 2 in removeFromFavorites), with false on failure or error.
     */
    public void addToFavorites() {
        if (getView() == null) return;
        if (leaflet == null || leaflet.getAdvertiser() == null) return;

        favoritesRepository.addFavorite(leaflet.getAdvertiser().getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showAdvertiser(false, 1, leaflet.getAdvertiser().getName());
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (getView() == null) return;

                        if (isSuccess) {
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1700)
                                    .with("Action", "added")
                                    .with("Advertiser name", leaflet.getAdvertiser().getName())
                                    .with("Advertorial ID", leaflet.getId())
                                    .with("Advertorial type", "leaflet")
                                    .with("Leaflet Flight ID", leaflet.getLeafletFlightId())
                                    .withLabel(source));
                            updateFavoriteState(leaflet);
                        }

                        getView().showAdvertiser(isSuccess, 1, leaflet.getAdvertiser().getName());
                    }
                });
    }

    /**
     * Works like addToFavorites, but with action "removed" and code 2.
     */
    public void removeFromFavorites() {
        if (getView() == null) return;
        if (leaflet == null || leaflet.getAdvertiser() == null) return;

        favoritesRepository.removeFavorite(leaflet.getAdvertiser().getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showAdvertiser(false, 2, leaflet.getAdvertiser().getName());
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (getView() == null) return;

                        if (isSuccess) {
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1700)
                                    .with("Action", "removed")
                                    .with("Advertiser name", leaflet.getAdvertiser().getName())
                                    .with("Advertorial ID", leaflet.getId())
                                    .with("Advertorial type", "leaflet")
                                    .with("Leaflet Flight ID", leaflet.getLeafletFlightId())
                                    .withLabel(source));
                            updateFavoriteState(leaflet);
                        }

                        getView().showAdvertiser(isSuccess, 2, leaflet.getAdvertiser().getName());
                    }
                });
    }

    /**
     * Opens the leaflet info screen for the current leaflet id with the flag true; unlike
     * shareLeafletAdvertorial, no tracking event is sent.
     */
    public void shareLeaflet() {
        if (getView() == null) return;
        if(leaflet == null) return;
        navigationManager.openLeafletInfo(getView(), leaflet.getId(), true);

    }

    public void shareLeafletAdvertorial() {
        if (leaflet == null) return;
        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1600)
                .with("Advertiser name", leaflet.getAdvertiser().getName())
                .with("Shared advertorial type", "leaflet")
                .with("Advertorial name", leaflet.getName())
                .with("Advertorial ID", leaflet.getId())
                .with("Leaflet Flight ID", leaflet.getLeafletFlightId()));

        // The view's page number minus one is passed on, so page 3 goes as 2.
        navigationManager.shareLeaflet(getView(), leaflet, getView().getPageNumber() - 1);
    }

    /**
     * Clears every target field first so a reattached view cannot show the previous target, then
     * reads the extras. Several keys can be present at once; loadLeafletData settles which one
     * wins.
     */
    @Override
    protected void onTakeView(LeafletPageViewBase view) {
        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Leaflet pageflip page"));

        flight = null;
        flightId = null;
        leaflet = null;
        leafletId = null;
        pageNumber = null;
        adCollection = null;
        offer = null;

        Bundle bundle = getView().getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("common_source")) {
                source = bundle.getString("common_source");
                getView().showTitle(source);
            }

            if (bundle.containsKey("target_leaflet")) {
                leaflet = (Leaflet) bundle.getSerializable("target_leaflet");
            }
            if (bundle.containsKey("target_leaflet_id")) {
                leafletId = bundle.getInt("target_leaflet_id");
            }
            if (bundle.containsKey("page_number")) {
                // Shifts the zero-based extra to the one-based pageNumber.
                pageNumber = bundle.getInt("page_number") + 1;
            }
            if (bundle.containsKey("target_flight")) {
                flight = (Flight) bundle.getSerializable("target_flight");
            }
            if (bundle.containsKey("target_ad_collection")) {
                adCollection = (AdCollection) bundle.getSerializable("target_ad_collection");
            }
            if (bundle.containsKey("target_offer")) {
                offer = (Offer) bundle.getSerializable("target_offer");
            }
            if (bundle.containsKey("target_flight_id")) {
                flightId = bundle.getInt("target_flight_id");
            }
        }

        loadLeafletData();

        EventBus.getDefault().register(this);
        inContentPromptRepository.markLeafletViewUsed();
    }

    @Override
    protected void onDropView2() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reload entry point that runs the same path choice again; a leaflet with extended info is
     * shown without a new request.
     */
    @Override
    public void loadData() {
        loadLeafletData();
    }

    /**
     * Called through EventBus when a page is selected elsewhere; shows that page on the attached
     * view.
     */
    @Subscribe
    public void onEvent(LeafletPageViewEvents.LeafletPageSelectedEvent event) {
        if (getView() == null) {
            return;
        }

        getView().showPage(event.pageNumber);
    }
}
