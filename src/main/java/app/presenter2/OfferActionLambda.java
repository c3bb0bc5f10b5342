/*
 * Acts on an Offer tapped on a leaflet page, on behalf of LeafletPageFragmentPresenter. Both paths
 * do work only while the presenter has a view: they post a TargetOfferHolder through Tg.d_2 and
 * end by hiding the loading dialog. Mode 0 computes a flag from the scan and saved-offer state and
 * subscribes to the shopping list manager's cashback status for the offer. The flag and the offer
 * go to a CompositeCallback. The other path, for an offer with a non-empty external URL, bumps two
 * click-out counters and sends a detailed tracking event, then opens a URL built from the stored
 * consent string or the offer's own link.
 */
package app.presenter2;

import presenter.LeafletPageFragmentPresenter;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;

import java.util.Set;

import app.navigation.Navigator;
import app.shopping.TrackingRepository;
import app.shopping.ShoppingListManager;
import app.shopping.AppPreferences;
import app.ui.LeafletPageFragment;
import app.ui.TargetOfferHolder;

/**
 * One-argument callback whose work depends on mode. Mode 0 checks the tapped offer against the
 * shopping lists and opens its details. Any other mode records a click-out and opens the offer's link. Every path returns
 * lf.x_2.a.
 */
public final class OfferActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final LeafletPageFragmentPresenter presenter;
    /**
     * The page child that was tapped: its id feeds the flag in mode 0, and its linkify type picks
     * the tracking source in the other mode.
     */
    public final LeafletChild leafletChild;

    public OfferActionLambda(LeafletPageFragmentPresenter presenter, LeafletChild leafletChild, int mode) {
        super(1);
        this.mode = mode;
        this.presenter = presenter;
        this.leafletChild = leafletChild;
    }

    @Override
    public final Object invoke(Object offer) {
        switch (this.mode) {
            case 0:
                Offer offer2 = (Offer) offer;
                LeafletPageFragmentPresenter presenter = this.presenter;
                // This flag stays false unless canScan() is false and this child's id is among the
                // scannable ids (the test LeafletPageFragment.isChildHighlighted makes).
                boolean z = false;
                if (!presenter.canScan() && presenter.scannableOfferIds.contains(this.leafletChild.getId())) {
                    Set set = presenter.getSavedOfferIds();
                    if (set != null && set.contains(offer2.getId())) {
                        z = true;
                    }
                    // Inverts the saved check: offer id 7 found in the saved set ends as false,
                    // while an id missing from it, or a null set, ends as true.
                    z = !z;
                }
                // With no attached view, nothing is posted or tracked and the loading dialog is
                // left as it is.
                if (presenter.view != null) {
                    Tg.d_2.b().e(new TargetOfferHolder(offer2));
                    ShoppingListManager manager = presenter.shoppingListRepository;

                    if (manager == null) {
                        // Reached only when the repository was never assigned; the call throws, so
                        // the throw null after it never runs.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
                        throw null;
                    }
                    // The list-check result is delivered through the scheduler from ze.b_2.a().
                    Le.d_2 flow = manager.getCashbackStatus(offer2.getId()).g(if_.f_2.b);
                    ze.d_2 scheduler = ze.b_2.a();
                    xe.r_2 single = new Le.d_2(flow, 2, scheduler);

                    // The success handler gets the presenter, the offer and the computed flag, and
                    // failures go to the separate ErrorConsumer.
                    CompositeCallback g = new CompositeCallback(presenter, offer2, z, 2);
                    FunctionConsumer w1 = new FunctionConsumer(g, 6);
                    ErrorConsumer u2 = new ErrorConsumer(12);
                    single.e(new Ge.b_2(w1, 1, u2));
                    LeafletPageFragment fragment =
                            (LeafletPageFragment) presenter.view;
                    if (fragment != null) {
                        // Hidden right after subscribing; this code does not wait for the cashback
                        // result.
                        fragment.setLoadingDialogVisible(false);
                    }
                }
                break;
            default:
                Offer offer3 = (Offer) offer;
                LeafletPageFragmentPresenter fragment = this.presenter;

                if (fragment.view != null) {
                    Tg.d_2.b().e(new TargetOfferHolder(offer3));
                    // Goes into the Advertorial type parameter: linkify children report
                    // "linkoffer", and all others report "actionregion".
                    String source = this.leafletChild.isTypeLinkify() ? "linkoffer" : "actionregion";

                    String externalUrl = offer3.getExternalUrl();
                    // An offer with a null or empty external URL is neither tracked nor opened;
                    // only the loading dialog is hidden.
                    if (externalUrl != null && externalUrl.length() != 0) {
                        // Both counters are bumped before the event is sent, once per click-out.
                        fragment.getTrackingRepository().updateTrackingState(new AppTrackingState("Total clickouts from tooltip").asIncremental());
                        fragment.getTrackingRepository().updateTrackingState(new AppTrackingState("Total clickouts").asIncremental());
                        TrackingRepository tracker = fragment.getTrackingRepository();
                        AppTrackingEvent event = new AppTrackingEvent(1500);
                        Advertiser advertiser = offer3.getAdvertiser();
                        // The advertiser may be null, in which case the name and ID parameters are
                        // sent as null.
                        String advName = advertiser != null ? advertiser.getName() : null;

                        AppTrackingEvent e2 = event.withParam("Advertiser name", advName);
                        Advertiser advertiser2 = offer3.getAdvertiser();

                        AppTrackingEvent e3 = e2.withParam("Advertiser ID", advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null)
                                .withParam("Advertorial type", source)
                                .withParam("Advertorial name", offer3.getTrackingFullName())
                                .withParam("Advertorial ID", Integer.valueOf(offer3.getId()))
                                .withParam("Advertorial Flight ID", offer3.getLeafletFlightId())
                                .withParam("Target", offer3.getExternalUrl())
                                .withParam("Offer source", "page flip")
                                .withSource(fragment.commonSource);

                        tracker.dispatchTrackingEvent(e3);

                        AppPreferences prefs = fragment.globalPrefsRepository;
                        if (prefs == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        String countryCode = prefs.getConsentString();
                        // A missing consent string is passed as an empty string.
                        ExternalUrl url = ExternalUrlProviderKt.urlForOfferClicked(offer3, countryCode == null ? "" : countryCode);
                        String externalUrl2 = url != null ? url.renderExternalUrl() : null;
                        Navigator navigator = fragment.navigator;
                        // Fails here if the presenter's navigator field is null, before any URL is
                        // opened.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                        Object obj = fragment.view;

                        // Fall back to the offer's own link when no click-out URL could be built
                        if (externalUrl2 == null) {
                            externalUrl2 = offer3.getExternalUrl();
                            // The outer check already proved the offer's external URL non-null and
                            // non-empty, provided getExternalUrl() returns the same value on each
                            // call.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(externalUrl2);
                        }

                        Navigator.openExternalUrl(obj, externalUrl2);
                    }
                    // The view is read again at the end, and hiding is skipped if it has been
                    // detached.
                    LeafletPageFragment fragment2 = (LeafletPageFragment) fragment.view;
                    if (fragment2 != null) {
                        fragment2.setLoadingDialogVisible(false);
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
