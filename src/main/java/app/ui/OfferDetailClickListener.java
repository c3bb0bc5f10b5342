/*
 * Handles clicks on the buttons of the offer details screen, with one listener instance per button
 * chosen by the action code. Each click looks up the offer details presenter lazily from the host
 * fragment and reads its current offer, source and view. Depending on the branch it then opens a
 * screen, starts a shopping-list or barcode flow, dispatches tracking events, or shares the offer.
 * Most branches do nothing when the presenter has no target offer. The report-issue branch always
 * opens feedback, and the clickout branch always records its counters and event.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.OfferDetailsImageViewActivity;
import com.velvalix.app.ui.StoresListActivity;

import java.util.Collection;
import java.util.List;

import app.callbacks.BranchedLambda;
import app.navigation.Navigator;
import app.presenter2.ConsumerAdapter2;
import app.presenter2.OfferDetailsFragment;
import app.presenter2.PresenterAction;
import app.presenter2.BarcodeScanCallback;
import app.shopping.AppPreferences;
import app.shopping.ShoppingListManager;
import app.shopping.TrackingRepository;
import app.holder.AppTrackingEvents;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseStateFragment;

/**
 * Has no state of its own besides the action code and host fragment fixed at construction, so the
 * same instance can handle repeated clicks.
 */
public final class OfferDetailClickListener implements View.OnClickListener {
    // Selects which button of the offer details screen this listener serves.
    public final int action;
    /**
     * Host fragment whose presenterLazy supplies the presenter on every click; the barcode and
     * shopping-list branches also read its result launcher or activity.
     */
    public final ScanOfferDialogFragment fragment;

    /**
     * The action is not checked here; any value outside 0 to 8 is handled later by the share
     * branch.
     */
    public OfferDetailClickListener(ScanOfferDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dispatch on the fixed action code: 0 barcode, 1 offer page, 2 offer image or page, 3
        // stores list, 4 shopping lists, 5 remove from list, 6 clickout, 7 category search, 8
        // report issue, anything else share.
        switch (this.action) {
            case 0: {
                ScanOfferDialogFragment fragment = this.fragment;
                // The presenter is fetched from the lazy holder on each click rather than cached,
                // so every branch sees the presenter's current offer and view.
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                ActivityResultLauncher activityResultLauncher = fragment.resultLauncher;
                // The launcher is checked before the preference is read, so a missing launcher
                // throws even when the info sheet would have been shown.
                if (activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("barcodeResultLauncher");
                    throw null;
                }
                AppPreferences appPreferences = offerDetailsFragment.globalPrefsRepository;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // Once the preference records a successful scan, later clicks go straight to the
                // barcode flow through the launcher; until then, and when the key is absent, the
                // info sheet below is shown.
                if (appPreferences.prefs.getBoolean("barcode_successfully_scanned", false)) {
                    offerDetailsFragment.showBarcode((f.b_2) activityResultLauncher);
                } else {
                    // Without an attached view there is no child fragment manager to show the
                    // dialog on, so the click is silently ignored.
                    Fragment host = (ScanOfferDialogFragment) offerDetailsFragment.view;
                    if (host != null) {
                        Pair[] arguments = new Pair[4];
                        Leaflet targetLeaflet = offerDetailsFragment.targetLeaflet;
                        String commonSource = offerDetailsFragment.commonSource;
                        InfoSheetFragment scannerDialog = new InfoSheetFragment();
                        arguments[0] = new Pair<>("common_source", commonSource);
                        arguments[1] = new Pair<>("common_sub_source", "Offer details page");
                        // The flight argument is always null from this screen; only the leaflet
                        // and source identify the context.
                        arguments[2] = new Pair<>("target_flight", null);
                        arguments[3] = new Pair<>("target_leaflet", targetLeaflet);
                        scannerDialog.setArguments(BundleKt.bundleOf(arguments));
                        scannerDialog.show(host.getChildFragmentManager(), "LeafletScannerTag");
                    }
                }
                return;
            }
            case 1: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                // Offer page branch: with no target offer the click is dropped.
                Offer offer = offerDetailsFragment.targetOffer;
                if (offer != null) {
                    Navigator.openOfferPage(offerDetailsFragment.view, offer, offerDetailsFragment.commonSource);
                }
                return;
            }
            case 2: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Offer offer = offerDetailsFragment.targetOffer;
                if (offer != null) {
                    // An offer tied to a leaflet flight opens the same offer page as action 1; one
                    // without a flight id opens the full-screen image activity instead.
                    if (offer.getLeafletFlightId() != null) {
                        Navigator.openOfferPage(offerDetailsFragment.view, offer, offerDetailsFragment.commonSource);
                    } else {
                        Object host = offerDetailsFragment.view;
                        // A null context means the view cannot start activities yet, and nothing
                        // happens.
                        Context resolveContext = Navigator.resolveContext(host);
                        if (resolveContext != null) {
                            Intent intent = new Intent(resolveContext, OfferDetailsImageViewActivity.class);
                            intent.putExtra("target_offer", offer);
                            resolveContext.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 3: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Offer offer = offerDetailsFragment.targetOffer;
                if (offer != null) {
                    Object host = offerDetailsFragment.view;
                    int id = offer.getId();
                    // The flight id may be null and is passed to the stores list as is; the other
                    // flags pin the list to the offer's own stores with the information tab first.
                    Integer leafletFlightId = offer.getLeafletFlightId();
                    Context resolveContext = Navigator.resolveContext(host);
                    if (resolveContext != null) {
                        Intent intent = new Intent(resolveContext, StoresListActivity.class);
                        intent.putExtra("target_offer_id", id);
                        intent.putExtra("is_store_chain", false);
                        intent.putExtra("target_flight_id", leafletFlightId);
                        intent.putExtra("target_store_hide_all_stores_option", false);
                        intent.putExtra("target_is_information_tab_first", true);
                        resolveContext.startActivity(intent);
                    }
                }
                return;
            }
            case 4: {
                ScanOfferDialogFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Context activity = fragment.getActivity();
                String string;
                // Falls back to an empty string when the fragment has no activity or the resource
                // lookup yields null, so the success handler always receives a non-null string.
                if (activity == null || (string = activity.getString(2132018120)) == null) {
                    string = "";
                }
                // Only fetches shopping lists when an offer is shown; the fetched lists reach the
                // presenter-built success handler, and failures reach its error handler.
                if (offerDetailsFragment.targetOffer != null) {
                    Le.d_2 subscribed = offerDetailsFragment.getShoppingListRepository().fetchShoppingLists().g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observed = new Le.d_2(subscribed, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    BranchedLambda onSuccess = new BranchedLambda(offerDetailsFragment, 19, string);
                    ConsumerAdapter2 successConsumer = new ConsumerAdapter2(onSuccess, 22);
                    BarcodeScanCallback onError = new BarcodeScanCallback(offerDetailsFragment, 2);
                    ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(onError, 23);
                    Ge.b_2 observer = new Ge.b_2(successConsumer, 1, errorConsumer);
                    // A NullPointerException from subscribing is rethrown unchanged, while any
                    // other throwable is wrapped with a message before being rethrown.
                    try {
                        observed.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw L1.l_2.j(e, "subscribeActual failed", e);
                    }
                }
                return;
            }
            case 5: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                if (offerDetailsFragment.targetOffer != null) {
                    // The progress dialog is shown before the removal starts; both the view and
                    // its helper may be absent, in which case the removal runs without a dialog.
                    ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) offerDetailsFragment.view;
                    if (scanOfferDialogFragment != null) {
                        ProgressDialogHelper progressDialogHelper = scanOfferDialogFragment.getProgressHelper();
                        if (progressDialogHelper != null) {
                            progressDialogHelper.showDialog();
                        }
                    }
                    ShoppingListManager shoppingListRepository = offerDetailsFragment.getShoppingListRepository();
                    Offer offer = offerDetailsFragment.targetOffer;
                    // Re-reads the offer from the presenter and asserts it non-null, which holds
                    // because the enclosing check used the same field on this thread.
                    Intrinsics.checkNotNull(offer);
                    String str = offerDetailsFragment.commonSource;
                    // A null source is sent to the repository as an empty string; completion runs
                    // the presenter action, and errors go to the presenter callback.
                    He.f_2 subscribed = shoppingListRepository.removeOffer(offer, str == null ? "" : str).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.a_2 observed = new He.f_2(subscribed, mainScheduler, 1);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    PresenterAction onComplete = new PresenterAction(offerDetailsFragment, 2);
                    BarcodeScanCallback onError = new BarcodeScanCallback(offerDetailsFragment, 11);
                    ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(onError, 24);
                    Ge.b_2 observer = new Ge.b_2(errorConsumer, 0, onComplete);
                    try {
                        // Same error handling as the shopping-list branch: NullPointerException
                        // passes through, other throwables are wrapped.
                        observed.e(new He.i_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw AppTrackingEvents.wrapSubscribeError(e, e, "Actually not, but can't pass out an exception otherwise...", e);
                    }
                }
                return;
            }
            case 6: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                // Both clickout counters are incremented on every click, even without a target
                // offer.
                offerDetailsFragment.getTrackingRepository().updateTrackingState(new AppTrackingState("Total clickouts from offer").asIncremental());
                offerDetailsFragment.getTrackingRepository().updateTrackingState(new AppTrackingState("Total clickouts").asIncremental());
                TrackingRepository trackingRepository = offerDetailsFragment.getTrackingRepository();
                AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1500);
                Offer offerForAdvertiserName = offerDetailsFragment.targetOffer;
                String url = null;
                Advertiser advertiser;
                // Each parameter re-reads the target offer and becomes null when the offer or its
                // advertiser is missing, so the event is still dispatched with empty fields.
                AppTrackingEvent withAdvertiserName = appTrackingEvent.withParam("Advertiser name", (offerForAdvertiserName == null || (advertiser = offerForAdvertiserName.getAdvertiser()) == null) ? null : advertiser.getName());
                Offer offerForAdvertiserId = offerDetailsFragment.targetOffer;
                AppTrackingEvent withAdvertiserId = withAdvertiserName.withParam("Advertiser ID", (offerForAdvertiserId == null || (advertiser = offerForAdvertiserId.getAdvertiser()) == null) ? null : advertiser.getNativeId()).withParam("Advertorial type", "offer");
                Offer offerForName = offerDetailsFragment.targetOffer;
                AppTrackingEvent withName = withAdvertiserId.withParam("Advertorial name", offerForName != null ? offerForName.getTrackingFullName() : null);
                Offer offerForId = offerDetailsFragment.targetOffer;
                AppTrackingEvent withId = withName.withParam("Advertorial ID", offerForId != null ? Integer.valueOf(offerForId.getId()) : null);
                Offer offerForFlight = offerDetailsFragment.targetOffer;
                AppTrackingEvent withFlightId = withId.withParam("Advertorial Flight ID", offerForFlight != null ? offerForFlight.getLeafletFlightId() : null);
                Offer offerForTarget = offerDetailsFragment.targetOffer;
                AppTrackingEvent withTarget = withFlightId.withParam("Target", offerForTarget != null ? offerForTarget.getExternalUrl() : null).withParam("Offer source", "offer detail");
                // The event carries the presenter's common source, which may be null.
                trackingRepository.dispatchTrackingEvent(withTarget.withSource(offerDetailsFragment.commonSource));
                Offer offerForUrl = offerDetailsFragment.targetOffer;
                if (offerForUrl != null) {
                    AppPreferences appPreferences = offerDetailsFragment.globalPrefsRepository;
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                        throw null;
                    }
                    // A missing consent string is replaced by an empty string before the clickout
                    // URL is built.
                    String consentString = appPreferences.getConsentString();
                    ExternalUrl urlForOfferClicked = ExternalUrlProviderKt.urlForOfferClicked(offerForUrl, consentString != null ? consentString : "");
                    if (urlForOfferClicked != null) {
                        url = urlForOfferClicked.renderExternalUrl();
                    }
                }
                Navigator navigationManager = offerDetailsFragment.navigator;
                Object host = offerDetailsFragment.view;
                // Prefers the rendered clickout URL; if none could be built, falls back to the
                // offer's raw external URL. For example, an offer whose clickout URL is null but
                // whose external URL is set still opens in a custom tab. When both are null, the
                // click ends after tracking.
                if (url == null) {
                    Offer fallbackOffer = offerDetailsFragment.targetOffer;
                    url = fallbackOffer != null ? fallbackOffer.getExternalUrl() : null;
                    if (url == null) {
                        return;
                    }
                }
                Navigator.openCustomTab(navigationManager, host, url);
                return;
            }
            case 7: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Offer offer = offerDetailsFragment.targetOffer;
                if (offer != null) {
                    // The offer's category list may be null or empty, and either case skips the
                    // search.
                    Collection<Category> categories = offer.getCategories();
                    if (categories != null && !categories.isEmpty()) {
                        Offer targetOffer = offerDetailsFragment.targetOffer;
                        Intrinsics.checkNotNull(targetOffer);
                        List<Category> offerCategories = targetOffer.getCategories();
                        Intrinsics.checkNotNull(offerCategories);
                        // Only the first category's name is used as the search term, and an empty
                        // or null name opens nothing.
                        String name = offerCategories.get(0).getName();
                        if (name != null && name.length() > 0) {
                            Navigator.openSearchWithDescription(offerDetailsFragment.navigator, offerDetailsFragment.view, name, offerDetailsFragment.commonSource, null, 24);
                        }
                    }
                }
                return;
            }
            case 8: {
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Object host = offerDetailsFragment.view;
                String commonSource = offerDetailsFragment.commonSource;
                Offer offer = offerDetailsFragment.targetOffer;
                // Feedback opens even without a target offer, with a null offer id.
                Integer offerId = offer != null ? Integer.valueOf(offer.getId()) : null;
                Navigator.openFeedback(offerId, host, commonSource, "reportissue");
                return;
            }
            default: {
                // Share branch, also reached by any unknown action code; it tracks and shares only
                // when an offer is present.
                BaseStateFragment fragment = this.fragment;
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) fragment.presenterLazy.getValue();
                Offer offer = offerDetailsFragment.targetOffer;
                if (offer != null) {
                    TrackingRepository trackingRepository = offerDetailsFragment.getTrackingRepository();
                    AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1600);
                    Advertiser advertiser = offer.getAdvertiser();
                    AppTrackingEvent withAdvertiserName = appTrackingEvent.withParam("Advertiser name", advertiser != null ? advertiser.getName() : null);
                    Advertiser idAdvertiser = offer.getAdvertiser();
                    // Unlike the clickout event, this share event reads the advertiser's native id
                    // through Integer.valueOf. Its flight id parameter may be null.
                    trackingRepository.dispatchTrackingEvent(withAdvertiserName.withParam("Advertiser ID", idAdvertiser != null ? Integer.valueOf(idAdvertiser.getNativeId()) : null).withParam("Shared advertorial type", "offer").withParam("Advertorial name", offer.getTrackingFullName()).withParam("Advertorial ID", Integer.valueOf(offer.getId())).withParam("Leaflet Flight ID", offer.getLeafletFlightId()));
                    Object host = offerDetailsFragment.view;
                    Navigator.shareOffer(host, offer);
                }
                return;
            }
        }
    }
}
