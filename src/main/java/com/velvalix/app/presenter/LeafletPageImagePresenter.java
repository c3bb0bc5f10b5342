/*
 * Displays one leaflet page image, either a single page or a side-by-side spread, and handles taps
 * on its hotspots. On attach it reads a tracking source and the page data from the view's i()
 * bundle, starts the image load and sends the linkify hotspots to the view. For a spread, the two
 * page bitmaps are loaded together and merged into one. A tap is mapped from view-relative
 * coordinates to a page's children and opens an offer menu or an external link. The loading flag
 * and the image subscription are shared by the loader and onDropView2, which cancels a running
 * load.
 */
package com.velvalix.app.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.LeafletCoordinates;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.model.manip.LeafletPageDoubleChewed;
import com.velvalix.app.model.manip.LeafletPageSingleChewed;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.LeafletPageImageBase;
import app.ui.HotMenuFailEvent;
import app.ui.ItemAddedToShoppingListEvent;
import app.ui.TargetOfferHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LeafletPageImagePresenter extends LCEPresenterBase<LeafletPageImageBase> {

    BaseAPIClient apiClient3;

    ReminderListRepository reminderListRepository;

    TrackingRepository trackingRepository;

    private Subscription imageSubscription;
    /**
     * Guards loadPageImage against overlapping loads. It is set before subscribing and cleared in
     * onNext, in onError, or when onDropView2 cancels a live subscription.
     */
    private boolean loading2 = false;
    /**
     * Holds either the single-page or the double-page variant, and the tap, hotspot and load code
     * branch on its runtime type. When it is null, loadPageImage does nothing.
     */
    private LeafletPageChewed pageData = null;
    private String commonSource;
    /**
     * Set only by the single-page load and cleared in onDestroy2.
     */
    private Bitmap cachedBitmap;

    @Override

    protected void onTakeView(LeafletPageImageBase mvpView) {
        // The arguments are read again on every attach, so the page data and source follow the
        // view's current bundle. Hotspots are built right after the asynchronous image load
        // starts, without waiting for the image.
        if (getView() != null) {
            if (getView().i() != null) {
                commonSource = getView().i().getString("common_source");
                pageData = (LeafletPageChewed) getView().i().getParcelable("leaflet_page_data");
                loadPageImage(false);

                buildHotspots();
            }
        }
    }

    @Override
    protected void onDestroy2() {
        if (cachedBitmap != null) {
            cachedBitmap = null;
        }
        Timber.a("::onDestroy() %s", this.toString());
        super.onDestroy2();
    }

    @Override
    protected void onDropView2() {
        Timber.a("::onDropView()");
        super.onDropView2();
        // The flag is reset only when a live subscription was cancelled, because a load that
        // already finished has cleared it in its own callback.
        if (imageSubscription != null && !imageSubscription.isUnsubscribed()) {
            imageSubscription.unsubscribe();
            loading2 = false;
        }
    }

    /**
     * Tap coordinates are fractions of the displayed image. For a spread, the half is chosen at
     * 0.5 and x is rescaled to that page while y is kept. For example, x 0.75 becomes (0.75 - 0.5)
     * * 2 = 0.5 on the right page. The first child whose bounds contain the point is opened. If
     * none does, a failure event is posted and the view shows the page index and the coordinates.
     */
    @SuppressLint("DefaultLocale")
    public void handleTap(float sourceX, float sourceY) {
        float tapX = sourceX;
        float tapY = sourceY;
        int index = -1;
        List<LeafletChild> pageChildren = null;
        if (pageData instanceof LeafletPageDoubleChewed) {
            if (tapX <= (.5f)) {
                tapX = tapX * 2;
                index = ((LeafletPageDoubleChewed) pageData).getLeftPageNumber();
                pageChildren = ((LeafletPageDoubleChewed) pageData).getLeftPageChildren();
            } else {
                tapX = (tapX - (.5f)) * 2;
                index = ((LeafletPageDoubleChewed) pageData).getRightPageNumber();
                pageChildren = ((LeafletPageDoubleChewed) pageData).getRightPageChildren();
            }
        } else if (!(pageData instanceof LeafletPageSingleChewed)) {
            // Page data of neither type, including null, leaves no children to search. The failure
            // message then reports index -1 and coordinates -1, -1.
            tapX = -1f;
            tapY = -1f;
        }
        if (pageData instanceof LeafletPageSingleChewed) {
            index = ((LeafletPageSingleChewed) pageData).getPageNumber();
            pageChildren = ((LeafletPageSingleChewed) pageData).getLeafletChildren();
        }
        if (pageChildren != null) {
            for (LeafletChild singleChild : pageChildren) {
                if (singleChild.getCoordinates().isCoordinateInBounds(tapX, tapY)) {
                    openHotspot(singleChild);
                    return;
                }
            }
        }
        if (getView() != null) {
            EventBus.getDefault().post(new HotMenuFailEvent());
            getView().showNoOfferMessage(String.format(LocalConfig.LOCALE, "Page: %d; X:%f; Y:%f", index, tapX, tapY));
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
    }

    /**
     * Draws the left bitmap at x 0 and the right one at the left bitmap's width, so two 600x800
     * images give a 1200x800 result. The height comes from the first bitmap only. Both inputs are
     * recycled afterwards, so callers must not use them again.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2, Bitmap.Config config, boolean dither) {
        Bitmap result = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), bitmap1.getHeight(), config);

        @SuppressLint("DrawAllocation") Canvas canvas = new Canvas(result);

        // A null paint draws with default settings, so dithering needs an explicit Paint.
        Paint paint = null;
        if (dither) {
            paint = new Paint();
            paint.setDither(true);
        }

        canvas.drawBitmap(bitmap1, 0f, 0f, paint);
        canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, paint);

        // Memory optimization
        if (!bitmap1.isRecycled()) {
            bitmap1.recycle();
        }

        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }

        return result;
    }

    @Override
    public void loadData() {
        loadPageImage(false);
    }

    public void getLoading() {
        loadPageImage(true);
    }

    /**
     * A false flag is the normal load used by onTakeView and loadData, while getLoading passes
     * true. The flag selects which image URL the page data returns. On failure, a false flag puts
     * the view into an error state; with true, the view is only switched back to its content.
     */
    private void loadPageImage(boolean ignoreResolution) {
        if (pageData == null) return;
        if (loading2) return;
        loading2 = true;
        if (getView() != null) {
            getView().showLoading();
        }
        final boolean finalIgnoreResolution = ignoreResolution;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory.
        // Dithering softens the lower colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        Observable<Bitmap> imageObservable;
        Subscriber<Bitmap> imageSubscriber;
        if (pageData instanceof LeafletPageDoubleChewed) {
            LeafletPageDoubleChewed doublePageData = (LeafletPageDoubleChewed) pageData;
            Observable<Bitmap> leftImageObserver = apiClient3.loadBitmap(doublePageData.getLeftPageImageURL(finalIgnoreResolution), options);
            Observable<Bitmap> rightImageObserver = apiClient3.loadBitmap(doublePageData.getRightPageImageURL(finalIgnoreResolution), options);
            // zip waits for both bitmaps and emits one merged image, and if either load fails,
            // onError runs instead. The subscription starts on the io scheduler and results are
            // delivered on the main thread.
            imageObservable = Observable.zip(leftImageObserver, rightImageObserver, new Func2<Bitmap, Bitmap, Bitmap>() {
                @Override
                public Bitmap call(Bitmap leftBitmap, Bitmap rightBitmap) {
                    Bitmap image = mergeBitmaps(leftBitmap, rightBitmap, Bitmap.Config.RGB_565, false);
                    return image;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            imageSubscriber = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        if (!finalIgnoreResolution) {
                            getView().setStateError("Unable to load image: " + ErrorDisplayHelper.getErrorMessage(e));
                        } else {
                            getView().showContent();
                        }
                    }
                    loading2 = false;
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    if (getView() != null) {
                        getView().showPageImage(bitmap, finalIgnoreResolution);
                        getView().setMaxZoom(pageData.getMaxZoomLevel());
                    }
                    loading2 = false;
                }
            };
        } else {
            // Any page data that is not the double type is cast to the single type here. pageData
            // is non-null at this point because of the guard at the top of the method.
            LeafletPageSingleChewed singlePageData = (LeafletPageSingleChewed) pageData;
            imageObservable = apiClient3.loadBitmap(singlePageData.getPageImageURL(finalIgnoreResolution), options);
            imageObservable = imageObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            imageSubscriber = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        if (!finalIgnoreResolution) {
                            getView().setStateError("Unable to load image: " + ErrorDisplayHelper.getErrorMessage(e));
                        } else {
                            getView().showContent();
                        }
                    }
                    loading2 = false;
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    cachedBitmap = bitmap;
                    if (getView() != null) {
                        getView().showPageImage(bitmap, finalIgnoreResolution);
                        getView().setMaxZoom(pageData.getMaxZoomLevel());
                    }
                    loading2 = false;
                }
            };
        }
        // Kept so that onDropView2 can cancel the load if the view detaches before it finishes.
        imageSubscription = imageObservable.subscribe(imageSubscriber);
    }

    public void openOffer(Offer offer) {
        if (getView() == null) return;
        trackAndOpenOffer(offer, false);
    }

    /**
     * Offers without an external URL are ignored, so no counter or event is recorded for them.
     * Otherwise both clickout counters are incremented, a clickout event with the offer's
     * advertiser, type, name, ids and target is tracked under commonSource, and the URL is opened.
     * linkOffer only changes the recorded type, "linkoffer" versus "offer".
     */
    private void trackAndOpenOffer(final Offer offer, boolean linkOffer) {
        if (getView() == null) return;
        if (TextUtils.isEmpty(offer.getExternalUrl())) return;

        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts from tooltip").increment());
        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts").increment());
        trackingRepository.trackEvent(new AppTrackingEvent(1500)
                .put("Advertiser name", offer.getAdvertiser().getName())
                .put("Advertorial type", (linkOffer) ? "linkoffer" : "offer")
                .put("Advertorial name", offer.getTrackingFullName())
                .put("Advertorial ID", offer.getId())
                .put("Advertorial Flight ID", offer.getLeafletFlightId())
                .put("Target", offer.getExternalUrl())
                .withSource(commonSource));

        navigationManager.openExternalUrl(getView(), offer.getExternalUrl());

    }

    /**
     * The view receives the repository's boolean result, or false on error, with code 2.
     * addToShoppingList uses code 1 for its updates.
     */
    public void addToReminderList(final Offer offer) {
        reminderListRepository.removeOffer(offer.getId(), commonSource)
                .compose(reminderListRepository.ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().updateReminderList(false, 2);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (getView() == null) return;
                        getView().updateReminderList(aBoolean, 2);
                    }
                });
    }

    /**
     * The shopping-list event is posted before the repository call, so it is sent even if adding
     * the offer then fails.
     */
    public void addToShoppingList(final Offer offer) {
        EventBus.getDefault().post(new ItemAddedToShoppingListEvent());
        reminderListRepository.addOffer(offer, commonSource)
                .compose(reminderListRepository.ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().updateReminderList(false, 1);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (getView() == null) return;
                        getView().updateReminderList(aBoolean, 1);
                    }
                });

    }

    /**
     * Needs both an offer and an attached view. It tracks a share event and then lets the
     * navigation manager share the offer.
     */
    public void trackOfferShared(Offer offer) {
        if (offer == null) return;
        if (getView() == null) return;
        trackingRepository.trackEvent(new AppTrackingEvent(1600)
                .put("Advertiser name", offer.getAdvertiser().getName())
                .put("Shared advertorial type", "offer")
                .put("Advertorial name", offer.getTrackingFullName())
                .put("Advertorial ID", offer.getId())
                .put("Leaflet Flight ID", offer.getLeafletFlightId())
        );
        navigationManager.shareOffer(getView(), offer);
    }

    /**
     * Offer and linkify hotspots both fetch the offer details by plain id while the view shows a
     * progress indicator, which onCompleted or onError hides. An offer hotspot then checks the
     * reminder list and shows the offer menu. A linkify hotspot tracks a clickout and opens the
     * external URL. Each fetched offer is also posted on the default EventBus as a
     * TargetOfferHolder. The tooltip counter is incremented when the request starts, not when it
     * succeeds.
     */
    public void openHotspot(final LeafletChild child) {
        if (getView() == null) return;
        if (child.isTypeOffer()) {
            ((LeafletPageImageBase) getView()).showChildMapProgress(true);
            apiClient3.fetchOfferDetails(child.getPlainId(), true)
                    .compose(apiClient3.applySchedulers())
                    .subscribe(new Subscriber<Offer>() {
                        @Override
                        public void onCompleted() {
                            if (getView() != null) {
                                ((LeafletPageImageBase) getView()).showChildMapProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) return;
                            ((LeafletPageImageBase) getView()).showChildMapProgress(false);
                        }

                        @Override
                        public void onNext(Offer offer) {
                            if (getView() == null) return;
                            EventBus.getDefault().post(new TargetOfferHolder(offer));
                            refreshOfferState(offer);
                        }
                    });
            trackingRepository.updateTrackingState(new AppTrackingState("Total tooltips opened in leaflet").increment());
        }
        if (child.isTypeLinkify()) {
            ((LeafletPageImageBase) getView()).showChildMapProgress(true);
            apiClient3.fetchOfferDetails(child.getPlainId(), true)
                    .compose(apiClient3.applySchedulers())
                    .subscribe(new Subscriber<Offer>() {
                        @Override
                        public void onCompleted() {
                            if (getView() != null) {
                                ((LeafletPageImageBase) getView()).showChildMapProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) return;
                            ((LeafletPageImageBase) getView()).showChildMapProgress(false);
                        }

                        @Override
                        public void onNext(Offer offer) {
                            if (getView() == null) return;
                            EventBus.getDefault().post(new TargetOfferHolder(offer));
                            trackAndOpenOffer(offer, true);
                        }
                    });
            trackingRepository.updateTrackingState(new AppTrackingState("Total tooltips opened in leaflet").increment());
        }
    }

    /**
     * Only linkify children are kept. For a spread, each page's x range is squeezed into half the
     * width, and the right page is shifted by 0.5, so a right-page box from x 0.2 to 0.4 becomes
     * 0.6 to 0.7. The y values are unchanged. The copies carry just the id, the page index and the
     * new coordinates. Single-page children are passed on as they are.
     */
    private void buildHotspots() {
        List<LeafletChild> hotSpots = new ArrayList<>();
        if (pageData instanceof LeafletPageDoubleChewed) {
            List<LeafletChild> leftHotspots = ((LeafletPageDoubleChewed) pageData).getLeftPageChildren();
            List<LeafletChild> rightHotspots = ((LeafletPageDoubleChewed) pageData).getRightPageChildren();
            for (LeafletChild hotspot : leftHotspots) {
                if (!hotspot.isTypeLinkify()) continue;
                LeafletChild singleHotspot = new LeafletChild();
                LeafletCoordinates coordinates = new LeafletCoordinates(hotspot.getCoordinates().getFromX() * 0.5, hotspot.getCoordinates().getFromY(), hotspot.getCoordinates().getToX() * 0.5, hotspot.getCoordinates().getToY());
                singleHotspot.setId(hotspot.getId());
                singleHotspot.setPageIndex(hotspot.getPageIndex());
                singleHotspot.setCoordinates(coordinates);
                hotSpots.add(singleHotspot);
            }

            for (LeafletChild hotspot : rightHotspots) {
                if (!hotspot.isTypeLinkify()) continue;
                LeafletChild singleHotspot = new LeafletChild();
                LeafletCoordinates coordinates = new LeafletCoordinates(0.5 + hotspot.getCoordinates().getFromX() * 0.5, hotspot.getCoordinates().getFromY(), 0.5 + hotspot.getCoordinates().getToX() * 0.5, hotspot.getCoordinates().getToY());
                singleHotspot.setId(hotspot.getId());
                singleHotspot.setPageIndex(hotspot.getPageIndex());
                singleHotspot.setCoordinates(coordinates);
                hotSpots.add(singleHotspot);
            }
        }
        if (pageData instanceof LeafletPageSingleChewed) {
            for (LeafletChild hotspot : ((LeafletPageSingleChewed) pageData).getLeafletChildren()) {
                if (!hotspot.isTypeLinkify()) continue;
                hotSpots.add(hotspot);
            }
        }
        if (getView() != null) {
            ((LeafletPageImageBase) getView()).showLinkifyOffers(hotSpots);
        }
    }

    /**
     * Errors are ignored, so if the lookup fails no offer menu appears.
     */
    private void refreshOfferState(final Offer offer) {
        reminderListRepository.isInReminderList(offer.getId())
                .compose(reminderListRepository.ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isInList) {
                        if (getView() == null) return;
                        ((LeafletPageImageBase) getView()).showOfferMenu(offer, isInList);
                    }
                });
    }
}
