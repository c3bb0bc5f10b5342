/*
 * Drives an offer details screen from the arguments of its bound view. initView reads the
 * arguments and then takes one of two paths: it fetches the offer by id when no offer was passed
 * or the passed one lacks extended info, or it loads the cashback status and renders the offer at
 * once. When the view already has data, it records the view time, posts a change event and sends
 * offer-viewed tracking; otherwise it subscribes to location updates, which onStop disposes.
 * showBarcode and addOfferToShoppingList act on the same targetOffer and commonSource that
 * initView fills in.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserLogoURL;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferImageURL;
import com.velvalix.app.model.Product;
import com.velvalix.app.model.Unit;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.AdvertiserLogoPartView;

import app.callbacks.BranchedLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.lib.version.ComponentHolder;
import events.EventHub;
import app.presenter.AppUtilsKt;
import handlers.ErrorHandler;
import com.squareup.picasso.RequestCreator;
import app.ui.list.LayoutSizeListener;
import app.util.DurationUtils;
import app.navigation.FavoriteChangedEvent;
import app.navigation.Navigator;
import presentation.ContentActivity;
import presentation.NotificationPermissionFragment;
import presentation.StatefulActivity;
import presentation.StatefulView;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.PromptScheduler;
import app.shopping.ShoppingListManager;
import app.shopping.ViewedStatusStore;
import app.support.BundleUtils;
import app.support.DateFormatter;
import image.transform.DrawableBlendTransformation;
import image.transform.GreyScaleOrNoOpTransformation;
import app.ui.OfferDetailClickListener;
import app.ui.PlaceholderHolder;
import app.ui.ProgressDialogHelper;
import app.ui.ScanOfferDialogFragment;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Presenter for the offer details screen. It takes the offer from the view's arguments or loads it
 * by id, renders it, and sends the offer-viewed tracking. The repository fields are null until
 * VelvalixApp.inject runs in onStart, and the guarded getters throw until then.
 */
public final class OfferDetailsFragment extends TrackedPresenter {
    /**
     * Receives the offer-viewed event and the advertiser, count and date tracking states; the code
     * reads it through getTrackingRepository, which throws while the field is null.
     */
    public TrackingRepository trackingRepository;
    public PromptScheduler inContentPromptRepository;
    public AppPreferences globalPrefsRepository;
    public LocationRepository locationRepository;
    public ShoppingListManager shoppingListRepository;
    public NotificationPromptHelper offerRepository;
    public ViewedStatusStore dataViewedStatusRepository;
    /**
     * Set only when the "target_leaflet_scanning_mode" argument is present, so it keeps its
     * earlier value across rebinds without that key; renderOffer passes it into the scan-hint
     * decision.
     */
    public boolean leafletScanningMode;
    /**
     * Source label from the "common_source" argument. Tracking passes it on as is, and
     * addOfferToShoppingList replaces null with "".
     */
    public String commonSource;
    public Leaflet targetLeaflet;
    /**
     * Offer shown on the screen. It comes from the "target_offer" argument; tracking, the barcode
     * scanner and the shopping-list action all read it.
     */
    public Offer targetOffer;
    /**
     * Id used to fetch the offer. initView overwrites it with the passed offer's id whenever an
     * offer is present, so it may differ from the "target_offer_id" argument.
     */
    public Integer targetOfferId;
    /**
     * Read with getBoolean and no presence check, so it becomes false on every bind whose
     * arguments lack the key; showBarcode forwards it to the scanner.
     */
    public boolean bcspFromLeaflet;
    /**
     * Subscription to location updates, made only in initView's no-data branch. It is kept after
     * disposal, and onStop's isDisposed check skips a second dispose.
     */
    public Ge.c_2 locationDisposable;

    @Override
    public final void onStart() {
        // Injection has to happen here, before initView and the other methods read the repository
        // fields.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.2.reminder.list", "Offer details page", 1);
    }

    @Override
    public final void onStop() {
        // Disposes only when a subscription exists and is still active. The field is not reset, so
        // a later onStop finds it already disposed and does nothing.
        Ge.c_2 disposable = this.locationDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            Ge.c_2 disposable2 = this.locationDisposable;
            Intrinsics.checkNotNull(disposable2);
            DisposableHelper.dispose(disposable2);
        }
    }

    /**
     * Both entry points route to initView. A view that is not a ScanOfferDialogFragment fails the
     * cast with ClassCastException.
     */
    @Override
    public final void attachView(Object view) {
        initView((ScanOfferDialogFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        initView((ScanOfferDialogFragment) view);
    }

    /**
     * Needs targetOfferId to be set, from the arguments or from a passed offer in initView; if it
     * is null, checkNotNull throws before any request is made.
     */
    @Override
    public final void loadData() {
        Integer num = this.targetOfferId;
        Intrinsics.checkNotNull(num);
        loadOffer(num);
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    public final ShoppingListManager getShoppingListRepository() {
        ShoppingListManager shoppingListManager = this.shoppingListRepository;
        if (shoppingListManager != null) {
            return shoppingListManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
        throw null;
    }

    /**
     * Binds the view, copies the arguments into fields and then chooses between fetching and
     * rendering. After that it either tracks the view, when data is present, or waits for location
     * updates. Each call also marks content as viewed on the prompt scheduler.
     */
    public final void initView(ScanOfferDialogFragment scanOfferDialogFragment) {
        Intrinsics.checkNotNullParameter(scanOfferDialogFragment, "view");
        // The superclass binding is expected to set this.view. If it is still null, nothing below
        // runs and no tracking or prompt state changes.
        super.showLoading(scanOfferDialogFragment);
        Object obj = this.view;
        if (obj == null) {
            return;
        }
        Bundle arguments = ((ScanOfferDialogFragment) obj).getArguments();
        if (arguments != null) {
            if (arguments.containsKey("common_source")) {
                this.commonSource = arguments.getString("common_source");
            }
            if (arguments.containsKey("target_offer")) {
                this.targetOffer = (Offer) arguments.getParcelable("target_offer");
            }
            if (arguments.containsKey("target_offer_id")) {
                this.targetOfferId = Integer.valueOf(arguments.getInt("target_offer_id"));
            }
            if (arguments.containsKey("target_leaflet_scanning_mode")) {
                this.leafletScanningMode = arguments.getBoolean("target_leaflet_scanning_mode");
            }
            if (arguments.containsKey("target_leaflet")) {
                this.targetLeaflet = (Leaflet) BundleUtils.getParcelable(arguments, "target_leaflet", Leaflet.class);
            }
            this.bcspFromLeaflet = arguments.getBoolean("target_bcsp_from_leaflet");
        }
        // No offer object but an id: fetch it. This does not exclude the next branch, but that
        // branch needs a non-null targetOffer, so only one of the two fetch paths runs per call.
        if (this.targetOffer == null) {
            Integer num = this.targetOfferId;
            if (num != null) {
                loadOffer(num);
            }
        }
        Offer offer = this.targetOffer;
        // A passed offer without extended info is replaced by fetching the full offer by its own
        // id. That id also becomes targetOfferId, so a later loadData requests the same offer.
        if (offer != null && !offer.hasExtendedInfo()) {
            Offer offer2 = this.targetOffer;
            Intrinsics.checkNotNull(offer2);
            int id = offer2.getId();
            this.targetOfferId = Integer.valueOf(id);
            loadOffer(id);
        }
        Offer offer3 = this.targetOffer;
        // A complete offer needs no fetch. Cashback status is requested separately, and the offer
        // renders straight away.
        if (offer3 != null && offer3.hasExtendedInfo()) {
            Offer offer4 = this.targetOffer;
            Intrinsics.checkNotNull(offer4);
            this.targetOfferId = Integer.valueOf(offer4.getId());
            loadExtendedInfo(this.targetOffer);
            Offer offer5 = this.targetOffer;
            Intrinsics.checkNotNull(offer5);
            renderOffer(offer5);
        }
        // The view is also treated as a NotificationPermissionFragment. Its hasData flag picks
        // between tracking the view now and subscribing to location below.
        NotificationPermissionFragment fragment = (NotificationPermissionFragment) scanOfferDialogFragment;
        if (fragment.hasData) {
            fragment.setStateContent();
            // Tracking fires only when the view is bound and no refresh is pending. The flag is
            // cleared below, so the next bind with data tracks again.
            if (scanOfferDialogFragment.getBinding() != null && !scanOfferDialogFragment.getPendingRefresh()) {
                Offer offer6 = this.targetOffer;
                if (offer6 != null) {
                    ViewedStatusStore viewedStatusStore = this.dataViewedStatusRepository;
                    if (viewedStatusStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                        throw null;
                    }
                    // Stores the current time under the offer id. The event posted next lets other
                    // subscribers of EventHub react to the change.
                    viewedStatusStore.getOfferTimes().put(offer6.getId(), System.currentTimeMillis());
                    EventHub.getInstance().post(new FavoriteChangedEvent());
                    SystemClock.elapsedRealtime();
                    TrackingRepository trackingRepository = getTrackingRepository();
                    // Category names for the event. Null names are skipped, and an offer without
                    // categories yields an empty list.
                    ArrayList<String> arrayList = new ArrayList<>();
                    List<Category> categories = offer6.getCategories();
                    if (categories != null) {
                        for (Category category : categories) {
                            if (category.getName() != null) {
                                String name = category.getName();
                                Intrinsics.checkNotNull(name);
                                arrayList.add(name);
                            }
                        }
                    }
                    // Discount in whole percent, 0 when either price is missing. Example: price
                    // 8.0 and old price 10.0 give 800 / 10 = 80 after rounding, so i = 100 - 80 =
                    // 20.
                    int i = 0;
                    if (offer6.getOldPrice() != null && offer6.getPrice() != null) {
                        Double price = offer6.getPrice();
                        Intrinsics.checkNotNull(price);
                        double doubleValue = price.doubleValue() * 100.0d;
                        Double oldPrice = offer6.getOldPrice();
                        Intrinsics.checkNotNull(oldPrice);
                        i = 100 - DurationUtils.roundToInt(doubleValue / oldPrice);
                    }
                    ExternalTracking clickExternalTracking = offer6.getClickExternalTracking();
                    // Three states: null when the offer has no click tracking, otherwise the
                    // result of shouldBeFired for the stored user group id.
                    Boolean openTrackedExternally;
                    if (clickExternalTracking != null) {
                        AppPreferences appPreferences = this.globalPrefsRepository;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        openTrackedExternally = clickExternalTracking.shouldBeFired(appPreferences.getLocalUserGroupId());
                    } else {
                        openTrackedExternally = null;
                    }
                    // The opened-offer URL is attached unless the flag is explicitly FALSE, so
                    // offers without click tracking (null flag) still get a URL.
                    ExternalUrl url = !Intrinsics.areEqual(openTrackedExternally, Boolean.FALSE) ? ExternalTrackingUrlProviderKt.urlForOfferOpened(offer6) : null;
                    AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1100);
                    // Missing advertiser or product values go in as null parameters rather than
                    // being left out.
                    appTrackingEvent.withParam("Offer ID", Integer.valueOf(offer6.getId()));
                    Advertiser advertiser = offer6.getAdvertiser();
                    appTrackingEvent.withParam("Advertiser name", advertiser != null ? advertiser.getName() : null);
                    Advertiser advertiser2 = offer6.getAdvertiser();
                    appTrackingEvent.withParam("Advertiser ID", advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null);
                    Product product = offer6.getProduct();
                    appTrackingEvent.withParam("Product name", product != null ? product.getName() : null);
                    appTrackingEvent.withParam("Advertorial name", offer6.getTrackingFullName());
                    appTrackingEvent.withParam("Categories", arrayList);
                    appTrackingEvent.withParam("Leaflet Flight ID", offer6.getLeafletFlightId());
                    // Prices go through withParamFinancial, unlike the other values, and may be
                    // null.
                    appTrackingEvent.withParamFinancial("Offerprice", offer6.getPrice());
                    appTrackingEvent.withParamFinancial("Recommended retail price", offer6.getOldPrice());
                    appTrackingEvent.withParam("Discount", Integer.valueOf(i));
                    appTrackingEvent.withParam("Type", offer6.getType());
                    appTrackingEvent.withParam("Loyalty membership required", offer6.getRequiresLoyalityMembership());
                    appTrackingEvent.withParam("Interaction", "tap");
                    appTrackingEvent.withParam("Tracked externally", openTrackedExternally);
                    appTrackingEvent.withExternalTrackingUrl(url);
                    appTrackingEvent.withParam("Presentation source", "Offer details page");
                    appTrackingEvent.withSource(this.commonSource);
                    // Brand name is added only when the brand exists and its name is non-empty.
                    Advertiser brand = offer6.getBrand();
                    if (brand != null) {
                        String name2 = brand.getName();
                        if (name2 != null && name2.length() > 0) {
                            appTrackingEvent.withParam("Brand name", name2);
                        }
                    }
                    trackingRepository.dispatchTrackingEvent(appTrackingEvent);
                    // The "Last advertisers viewed" state is updated incrementally with the
                    // advertiser name. The update is skipped when the advertiser or its name is
                    // null.
                    if (offer6.getAdvertiser() != null) {
                        Advertiser advertiser3 = offer6.getAdvertiser();
                        Intrinsics.checkNotNull(advertiser3);
                        if (advertiser3.getName() != null) {
                            Advertiser advertiser4 = offer6.getAdvertiser();
                            Intrinsics.checkNotNull(advertiser4);
                            String.format(Locale.US, "Offer: Adv: %s, OID: %d;", Arrays.copyOf(new Object[]{advertiser4.getName(), offer6.getId()}, 2));
                            TrackingRepository stateTracker = getTrackingRepository();
                            AppTrackingState state = new AppTrackingState("Last advertisers viewed");
                            Advertiser advertiser5 = offer6.getAdvertiser();
                            Intrinsics.checkNotNull(advertiser5);
                            String advertiserName = advertiser5.getName();
                            Intrinsics.checkNotNull(advertiserName);
                            stateTracker.updateTrackingState(state.withStringArray20Value(advertiserName).asIncremental());
                        }
                    }
                    // The view counter is incremented, while the last-viewed date is set
                    // absolutely to now on each tracked view.
                    getTrackingRepository().updateTrackingState(new AppTrackingState("Total offers viewed").asIncremental());
                    getTrackingRepository().updateTrackingState(new AppTrackingState("Last offer viewed date").withDateValueNow().asAbsolute());
                }
            }
            scanOfferDialogFragment.setPendingRefresh(false);
        } else {
            // Without data, the view waits for location updates. The resulting subscription is
            // stored so that onStop can dispose it.
            LocationRepository locationRepository = this.locationRepository;
            if (locationRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                throw null;
            }
            Context context = scanOfferDialogFragment.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            xe.i_2 locationStream = locationRepository.observeLocation(context);
            Ge.c_2 disposable = new Ge.c_2(new LambdaConsumer(new BranchedLambda(this, 20, scanOfferDialogFragment), 12), new CallbackDispatcher(5));
            locationStream.c(disposable);
            this.locationDisposable = disposable;
        }
        // Throws while the scheduler is not injected; otherwise it sets contentViewed on every
        // initView call that gets past the view check, whichever branch ran.
        PromptScheduler promptScheduler = this.inContentPromptRepository;
        if (promptScheduler != null) {
            promptScheduler.contentViewed = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
            throw null;
        }
    }

    /**
     * A null offer is ignored. Otherwise the offer's cashback status is requested from the
     * shopping list repository, the result goes to a BarcodeScanCallback, and errors go to
     * Preconditions.defaultHandler.
     */
    public final void loadExtendedInfo(Offer offer) {
        if (offer == null) {
            return;
        }
        Le.d_2 single = getShoppingListRepository().getCashbackStatus(offer.getId()).g(if_.f_2.b);
        xe.r_2 task = new Le.d_2(single, 2, ze.b_2.a());
        LambdaConsumer onSuccess = new LambdaConsumer(new BarcodeScanCallback(this, 8), 21);
        ErrorHandler errorHandler = Preconditions.defaultHandler;
        task.e(new Ge.b_2(onSuccess, 1, errorHandler));
    }

    /**
     * Does nothing without a bound view. Otherwise it switches the view to its loading state,
     * requests the offer by id through the API client and routes success and failure to separate
     * BarcodeScanCallback consumers.
     */
    public final void loadOffer(int offerId) {
        Object obj = this.view;
        if (obj == null) {
            return;
        }
        NotificationPermissionFragment fragment = (NotificationPermissionFragment) (ScanOfferDialogFragment) obj;
        fragment.setStateLoading();
        Le.d_2 single = ((APIClient) this.apiClient).getOffer(offerId).g(if_.f_2.b);
        xe.r_2 task = new Le.d_2(single, 2, ze.b_2.a());
        LambdaConsumer onSuccess = new LambdaConsumer(new BarcodeScanCallback(this, 3), 19);
        LambdaConsumer onError = new LambdaConsumer(new BarcodeScanCallback(this, 4), 20);
        task.e(new Ge.b_2(onSuccess, 1, onError));
    }

    /**
     * Fills every part of the bound view's binding from the offer, and returns early when no view
     * is bound.
     */
    public final void renderOffer(Offer offer) {
        int i;
        Object obj = this.view;
        if (obj == null) {
            return;
        }
        ScanOfferDialogFragment fragment = (ScanOfferDialogFragment) obj;
        ya.x_2 picasso = ((APIClient) this.apiClient).picasso;
        boolean z = this.leafletScanningMode;
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        View view = fragment.getBinding().scanModeView;
        // The scan hint shows (0 = View.VISIBLE) only in leaflet scanning mode and when the
        // offer has not been scanned yet; otherwise it is set to 8 (View.GONE).
        if (z && !fragment.getOfferScanned()) {
            i = 0;
        } else {
            i = 8;
        }
        view.setVisibility(i);
        // On API level 29 and above, a layout listener is added to the root layout whenever it and
        // its observer are non-null.
        if (Build.VERSION.SDK_INT >= 29) {
            View rootLayout = fragment.getBinding().rootLayout;
            if (rootLayout != null) {
                ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutSizeListener(3, fragment));
                }
            }
        }
        Date validFrom = offer.getValidFrom();
        boolean z2 = false;
        // The validity text, image and badge are handled only when both dates exist. z2 is true
        // when getPeriodStatus returns 0, and it then drives the image transformation variant, the
        // badge and the logo call.
        if (validFrom != null && offer.getValidTo() != null) {
            Date validFrom2 = offer.getValidFrom();
            Intrinsics.checkNotNull(validFrom2);
            Date validTo = offer.getValidTo();
            Intrinsics.checkNotNull(validTo);
            if (DateFormatter.getPeriodStatus(validFrom2, validTo) == 0) {
                z2 = true;
            }
            String formatDateRange = DateFormatter.formatDateRange("dd.MM.", offer.getValidFrom(), offer.getValidTo());
            fragment.getBinding().validityText.setText(formatDateRange);
            if (offer.getFrontImageURL() != null) {
                OfferImageURL frontImageURL = offer.getFrontImageURL();
                Intrinsics.checkNotNull(frontImageURL);
                boolean z3 = false;
                // Only StatefulActivity and ContentActivity report tablet width; any other or
                // missing activity keeps the "qlarge" size key.
                if (fragment.getActivity() != null) {
                    if (fragment.getActivity() instanceof StatefulActivity) {
                        z3 = ((StatefulActivity) fragment.getActivity()).isTabletWidth();
                    } else if (fragment.getActivity() instanceof ContentActivity) {
                        z3 = ((ContentActivity) fragment.getActivity()).isTabletWidth();
                    }
                }
                RequestCreator imageRequest = picasso.load(frontImageURL.getUrl(z3 ? "qxlarge" : "qlarge"));
                // Transformation variant 0 is used when z2 is true and variant 1 otherwise. After
                // it, a drawable resource is blended over the image before loading.
                if (z2) {
                    imageRequest.transform(new GreyScaleOrNoOpTransformation(0));
                } else {
                    imageRequest.transform(new GreyScaleOrNoOpTransformation(1));
                }
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // checkNotNull throws if the resource cannot be resolved to a drawable.
                Drawable b = ContextCompat.getDrawable(fragment.requireContext(), 2131230907);
                Intrinsics.checkNotNull(b);
                imageRequest.transform(new DrawableBlendTransformation(requireContext, b));
                imageRequest.into((RoundedImageView) fragment.getBinding().offerImage, null);
            }
            // The badge is only ever made visible here. No branch of renderOffer hides it.
            if (z2) {
                fragment.getBinding().validityBadge.setVisibility(0);
            }
        }
        if (offer.getAdvertiser() != null) {
            Advertiser advertiser = offer.getAdvertiser();
            Intrinsics.checkNotNull(advertiser);
            if (advertiser.getLogoURL() != null) {
                AdvertiserLogoPartView cvAdvertiserLogo = (AdvertiserLogoPartView) fragment.getBinding().advertiserLogo;
                Advertiser advertiser2 = offer.getAdvertiser();
                Intrinsics.checkNotNull(advertiser2);
                AdvertiserLogoURL logoURL = advertiser2.getLogoURL();
                Intrinsics.checkNotNull(logoURL);
                // The logo is requested at the "small" size, with z2 passed along. The logo is
                // skipped when the advertiser or its logo URL is missing.
                cvAdvertiserLogo.loadLogo(picasso, logoURL.getUrl("small"), 60.0f, 100.0f, z2);
            }
        }
        fragment.getBinding().offerName.setText(offer.getDisplayFullName(false));
        Advertiser advertiser3 = offer.getAdvertiser();
        String advertiserName;
        // A missing advertiser or advertiser name shows as an empty string.
        if (advertiser3 == null || (advertiserName = advertiser3.getName()) == null) {
            advertiserName = "";
        }
        fragment.getBinding().advertiserName.setText(advertiserName);
        // The offer must have a price: a null price makes checkNotNull throw before anything is
        // formatted.
        Double price = offer.getPrice();
        Intrinsics.checkNotNull(price);
        fragment.getBinding().price.setText(AppUtilsKt.formatEuro(price));
        if (offer.getOldPrice() != null) {
            fragment.getBinding().oldPrice.setVisibility(0);
            fragment.getBinding().oldPriceLabel.setVisibility(0);
            Double oldPrice = offer.getOldPrice();
            Intrinsics.checkNotNull(oldPrice);
            fragment.getBinding().oldPrice.setText(AppUtilsKt.formatEuro(oldPrice));
            // Adds the strike-through paint flag (16) to the old price while keeping its existing
            // flags.
            fragment.getBinding().oldPrice.setPaintFlags(fragment.getBinding().oldPrice.getPaintFlags() | 16);
        } else {
            fragment.getBinding().oldPrice.setVisibility(8);
            fragment.getBinding().oldPriceLabel.setVisibility(8);
        }
        if (offer.getOldPrice() != null && offer.getPrice() != null) {
            Double price2 = offer.getPrice();
            Intrinsics.checkNotNull(price2);
            double doubleValue = price2.doubleValue() * 100.0d;
            Double oldPrice2 = offer.getOldPrice();
            Intrinsics.checkNotNull(oldPrice2);
            // price as a rounded percentage of the old price
            int a = DurationUtils.roundToInt(doubleValue / oldPrice2);
            // The badge shows when the rounded percentage lies in 1..99. It also shows when
            // the price is zero, the old price is positive and the percentage is
            // 0, which gives " -100%". Example: 80 gives " -20%"; 100 or more is hidden.
            if ((1 > a || a >= 100) && (!Intrinsics.areEqual(offer.getPrice(), 0.0d) || offer.getOldPrice().doubleValue() <= 0.0d || a != 0)) {
                fragment.getBinding().discount.setVisibility(8);
            } else {
                fragment.getBinding().discount.setVisibility(0);
                String format = String.format(LocalConfig.DEFAULT_LOCALE, " -%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(100 - a)}, 1));
                fragment.getBinding().discount.setText(format);
            }
        } else {
            fragment.getBinding().discount.setVisibility(8);
        }
        // Shown only when the reference price, unit and unit short name all exist. The template
        // string is filled with the formatted price and the short name; with no activity the text
        // is null but the view still turns visible.
        if (offer.getReferencePrice() != null && offer.getUnit() != null) {
            Unit unit4 = offer.getUnit();
            Intrinsics.checkNotNull(unit4);
            if (unit4.getShortName() != null) {
                String string;
                Context activity = fragment.getActivity();
                if (activity != null && (string = activity.getString(R.string.reference_price)) != null) {
                    Double referencePrice = offer.getReferencePrice();
                    Intrinsics.checkNotNull(referencePrice);
                    String formatPrice = AppUtilsKt.formatPrice(referencePrice, true);
                    Unit unit5 = offer.getUnit();
                    Intrinsics.checkNotNull(unit5);
                    string = String.format(string, Arrays.copyOf(new Object[]{formatPrice, unit5.getShortName()}, 2));
                } else {
                    string = null;
                }
                fragment.getBinding().referencePrice.setText(string);
                fragment.getBinding().referencePrice.setVisibility(0);
            } else {
                fragment.getBinding().referencePrice.setVisibility(8);
            }
        } else {
            fragment.getBinding().referencePrice.setVisibility(8);
        }
        int i2 = 0;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ((ComponentHolder) fragment.getBinding().externalLink).getRoot();
        // The external link row is hidden when the URL is null or empty.
        if (TextUtils.isEmpty(offer.getExternalUrl())) {
            i2 = 8;
        }
        constraintLayout2.setVisibility(i2);
        fragment.getBinding().openInLeaflet.setOnClickListener(new OfferDetailClickListener(fragment, 1));
        fragment.getBinding().description.setText(offer.getDescription());
    }

    /**
     * Opens the barcode scanner through the navigator with the screen label, the offer, its
     * display name, the result launcher and the bcsp flag. A null offer passes null for both offer
     * and name, but a null navigator throws.
     */
    public final void showBarcode(f.b_2 barcodeResultLauncher) {
        String str;
        Intrinsics.checkNotNullParameter(barcodeResultLauncher, "barcodeResultLauncher");
        Navigator navigator = this.navigator;
        ScanOfferDialogFragment fragment = (ScanOfferDialogFragment) this.view;
        Offer offer = this.targetOffer;
        if (offer != null) {
            str = offer.getDisplayFullName(false);
        } else {
            str = null;
        }
        boolean z = this.bcspFromLeaflet;
        Intrinsics.checkNotNull(navigator);
        Navigator.openBcspScanner(navigator, fragment, null, null, "Offer details page", offer, str, barcodeResultLauncher, z, 6);
    }

    /**
     * Static entry point that acts on the given presenter. Without a target offer it does nothing.
     * Otherwise it shows the progress dialog if one is available, posts a PlaceholderHolder event
     * and adds the offer with i as the first argument.
     */
    public static final void addOfferToShoppingList(OfferDetailsFragment offerDetailsFragment, int i) {
        Offer offer = offerDetailsFragment.targetOffer;
        if (offer != null) {
            ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) offerDetailsFragment.view;
            if (scanOfferDialogFragment != null) {
                ProgressDialogHelper progressDialogHelper = scanOfferDialogFragment.getProgressHelper();
                if (progressDialogHelper != null) {
                    progressDialogHelper.showDialog();
                }
            }
            EventHub.getInstance().post(new PlaceholderHolder());
            ShoppingListManager shoppingListRepository = offerDetailsFragment.getShoppingListRepository();
            Offer offer2 = offerDetailsFragment.targetOffer;
            Intrinsics.checkNotNull(offer2);
            String str = offerDetailsFragment.commonSource;
            if (str == null) {
                str = "";
            }
            // Completion goes to PresenterAction 3 and errors to a BarcodeScanCallback, after the
            // scheduler steps applied to the completable.
            He.f_2 completable = shoppingListRepository.addOffer(i, offer2, str).g(if_.f_2.b);
            xe.a_2 task = new He.f_2(completable, ze.b_2.a(), 1);
            ze.d_2 observeScheduler = ze.b_2.a();
            PresenterAction onComplete = new PresenterAction(offerDetailsFragment, 3);
            LambdaConsumer onError = new LambdaConsumer(new BarcodeScanCallback(offerDetailsFragment, 0), 13);
            Ge.b_2 observer = new Ge.b_2(onError, 0, onComplete);
            // A NullPointerException from subscribing is rethrown as is. Any other Throwable is
            // passed to L1.l_2.k, and its result is thrown.
            try {
                task.e(new He.i_2(observer, observeScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }
}
