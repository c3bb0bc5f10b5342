package app.consent;

import app.presenter2.ContentPresenter;
import app.presenter2.AllThemeWorldsPresenter;
import app.presenter2.ContentStatePresenter;
import app.presenter2.ContentStatePresenter2;
import app.presenter2.FavoriteCampaignsPresenter;
import app.presenter2.FlightSelectionPresenter;
import app.presenter2.LeafletListPresenter;
import app.shopping.TrackingRepository;
import app.ui.LeafletScannerListPresenter;
import app.ui.SearchResultsFragment2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.FlightSelectionActivity;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.TapCampaignPartView;
import com.velvalix.app.ui.TapWorldsOfPartView;
import com.velvalix.app.ui.TapWorldsOfPartViewNew;
import com.velvalix.app.ui.WorldsOfListActivity;

import events.TcfConsentEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * One-argument callbacks; the kind picks what target and payload are and what the value does:
 * <ul>
 * <li>0 (INSTANCE): the TCF data after a consent change, posted as a TcfConsentEvent.</li>
 * <li>4: the scanner's flashlight switched (a Boolean), kept in the scanner's flag (a BooleanRef)
 * that the scan handler reads.</li>
 * <li>5, 6, 8 to 12: a list position that became visible, tracked as an impression of the entry
 * there: ad collections (teasers, campaigns, theme worlds) and leaflet or retailer-feed thumbnails,
 * under the screen's tracking source.</li>
 * <li>7: the scanned barcode of an offer was accepted, so the offer leaves the scanner list.</li>
 * <li>20: the result of the consent layer, handed to the requester's callback that the banner
 * (target) holds; 23 and the rest: handed on to the callback that payload holds.</li>
 * </ul>
 */
public final class ConsentCallbacks extends Lambda implements Function1 {
    public static final ConsentCallbacks INSTANCE = new ConsentCallbacks(null, 0, null);

    public final Object target;
    public final int kind;
    public final Object payload;

    public ConsentCallbacks(Object target, int kind, Object payload) {
        super(1);
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                TCFData tcfData = (TCFData) value;
                EventBus.getDefault().post(new TcfConsentEvent(tcfData, tcfData.g));
                return Unit.INSTANCE;
            }
            case 4: {
                // The torch belongs to the camera; the flag tells the scan handler that the
                // flashlight was on for the code it reads.
                ((kotlin.jvm.internal.Ref.BooleanRef) this.payload).element = (Boolean) value;
                return Unit.INSTANCE;
            }
            case 5: {
                SearchResultsFragment2 fragment = (SearchResultsFragment2) this.target;
                AdCollection collection = (AdCollection) entryAt((List) this.payload, value);
                FavoriteCampaignsPresenter presenter = (FavoriteCampaignsPresenter) fragment.presenterHolder.getPresenter();
                if (collection != null) {
                    presenter.trackingRepo.trackAdCollectionImpression(collection, presenter.category);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FlightSelectionActivity activity = (FlightSelectionActivity) this.payload;
                LeafletRepresentation leaflet = (LeafletRepresentation) entryAt((List) this.target, value);
                FlightSelectionPresenter presenter = (FlightSelectionPresenter) activity.presenterHolder.getPresenter();
                trackThumbnail(presenter.trackingRepository, leaflet, presenter.category);
                return Unit.INSTANCE;
            }
            case 7: {
                LeafletScannerListPresenter presenter = (LeafletScannerListPresenter) this.target;
                presenter.removeOffer(((Offer) this.payload).getId());
                return Unit.INSTANCE;
            }
            case 8: {
                LeafletSushiPartView view = (LeafletSushiPartView) this.target;
                LeafletRepresentation leaflet = (LeafletRepresentation) entryAt(view.leaflets, value);
                LeafletListPresenter presenter = (LeafletListPresenter) view.getPresenter();
                trackThumbnail(presenter.trackingRepository, leaflet, (String) this.payload);
                return Unit.INSTANCE;
            }
            case 9: {
                TapCampaignPartView view = (TapCampaignPartView) this.target;
                AdCollection collection = (AdCollection) entryAt(view.campaignData, value);
                ContentPresenter presenter = (ContentPresenter) view.getPresenter();
                if (collection != null) {
                    presenter.trackingRepository.trackAdCollectionImpression(collection, (String) this.payload);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                TapWorldsOfPartView view = (TapWorldsOfPartView) this.target;
                AdCollection collection = (AdCollection) entryAt(view.adCollections, value);
                ContentStatePresenter presenter = (ContentStatePresenter) view.getPresenter();
                if (collection != null) {
                    presenter.notificationRepository.trackingRepository.trackAdCollectionImpression(collection, (String) this.payload);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                TapWorldsOfPartViewNew view = (TapWorldsOfPartViewNew) this.target;
                AdCollection collection = (AdCollection) entryAt(view.adCollections, value);
                ContentStatePresenter2 presenter = (ContentStatePresenter2) view.getPresenter();
                if (collection != null) {
                    presenter.trackingRepository.trackAdCollectionImpression(collection, (String) this.payload);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                WorldsOfListActivity activity = (WorldsOfListActivity) this.target;
                AdCollection collection = (AdCollection) entryAt((List) this.payload, value);
                AllThemeWorldsPresenter presenter = (AllThemeWorldsPresenter) activity.presenterHolder.getPresenter();
                if (collection != null) {
                    presenter.trackingRepository.trackAdCollectionImpression(collection, "All theme worlds page");
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // The consent layer's result goes to the requester's callback, which its banner holds.
                ((Function1) ((i6.p_2) this.target).e).invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                // 23 wraps 20 and hands the consent layer's result on to it.
                if (this.payload instanceof Function1) {
                    ((Function1) this.payload).invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** The entry at the visible position, or null when the list has none there. */
    private static Object entryAt(List list, Object position) {
        int index = ((Number) position).intValue();
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Leaflets whose impression flag is off are not reported; retailer feeds go to the
     * retailer-feed thumbnail event and the other leaflets to the flight thumbnail event.
     */
    private static void trackThumbnail(TrackingRepository trackingRepository, LeafletRepresentation leaflet, String source) {
        if (leaflet == null || !leaflet.getTrackFlightImpression()) {
            return;
        }
        Advertiser advertiser = leaflet.getAdvertiser();
        String name = advertiser != null ? advertiser.getName() : null;
        Integer nativeId = advertiser != null ? advertiser.getNativeId() : null;
        if (leaflet instanceof RetailerFeed) {
            trackingRepository.trackRetailerFeedThumbnailImpression(leaflet.getId(), name, nativeId, source);
        } else {
            trackingRepository.trackFlightThumbnailImpression(leaflet.getId(), name, nativeId, source);
        }
    }
}
