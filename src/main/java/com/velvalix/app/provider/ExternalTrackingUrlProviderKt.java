/*
 * Builds tracking URL objects for leaflets, offers, cashbacks, retailer feeds, ad collections and
 * interstitial messages. Every public function first passes a raw URL through
 * createEventIfExternalTrackingUrlExists, which yields null for a missing or empty URL, and then
 * returns null without reading the rest of the model. When a URL exists, the function fills named
 * placeholders such as {{mg-advertiser}} from the model, passing null wherever the related object
 * is absent. Functions that take a tracking type search the model's list of trackings for that
 * type; the others use a single click URL.
 */
package com.velvalix.app.provider;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletClosestStore;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.repository.model.ExternalUrl;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mf.j;

public final class ExternalTrackingUrlProviderKt {
    /**
     * Shared entry point: null or "" returns null, while any other string, for example "x",
     * returns a new ExternalUrl built around it, so callers need only one null check.
     */
    private static final ExternalUrl createEventIfExternalTrackingUrlExists(String url) {
        CharSequence charSequence = url;

        if (charSequence == null || charSequence.length() <= 0) {
            charSequence = null;
        }
        if (charSequence != null) {
            return new ExternalUrl().withExternalUrl(url);
        }
        return null;
    }

    /**
     * Only the interstitial id is filled in; the URL itself comes from the caller, not from the
     * message.
     */
    public static final ExternalUrl eventForInterstitialMessage(InterstitialMessage interstitialMessage, String externalTrackingUrl) {
        Intrinsics.checkNotNullParameter(interstitialMessage, "interstitialMessage");
        ExternalUrl url = createEventIfExternalTrackingUrlExists(externalTrackingUrl);
        if (url != null) {
            url.withParam("{{mg-interstitial-id}}", interstitialMessage.getId());
        }
        return url;
    }


    /**
     * Returns null when the feed is null, has no tracking list, or has no tracking of the given
     * type.
     */
    public static final ExternalUrl eventForRetailerFeed(RetailerFeed retailerFeed, String trackingType) {
        Intrinsics.checkNotNullParameter(trackingType, "trackingType");

        ExternalUrl externalUrl = null;
        if (retailerFeed != null && retailerFeed.getExternalTrackings() != null) {
            for (ExternalTracking externalTracking : retailerFeed.getExternalTrackings()) {
                // Only the first tracking of the requested type is used
                if (Intrinsics.areEqual(externalTracking.getType(), trackingType)) {
                    // If that first match has a null or empty URL, null is returned at once,
                    // because the loop is left whether or not a URL object was built.
                    if ((externalUrl = createEventIfExternalTrackingUrlExists(externalTracking.getUrl())) != null) {
                        externalUrl.withParam("{{mg-retailer-feed-id}}", retailerFeed.getId());
                        externalUrl.withParam("{{mg-external-id}}", retailerFeed.getExternalId());
                        // A feed without an advertiser still gets the placeholder, set to null.
                        Advertiser advertiser = retailerFeed.getAdvertiser();
                        String str = null;
                        if (advertiser != null) {
                            str = advertiser.getName();
                        }
                        externalUrl.withParam("{{mg-advertiser}}", str);
                    }
                    return externalUrl;
                }
            }
        }
        return externalUrl;

    }

    /**
     * The offer supplies the trackings and its own id; the feed and details may each be null and
     * then leave their placeholders null, and {{mg-external-id}} is taken from the details, not
     * from the feed.
     */
    public static final ExternalUrl eventForRetailerFeedOffer(RetailerFeedOffer retailerFeedOffer, RetailerFeed retailerFeed, RetailerFeedOfferDetails retailerFeedOfferDetails, String trackingType) {
        Intrinsics.checkNotNullParameter(trackingType, "trackingType");

        ExternalUrl externalUrl = null;
        if (retailerFeedOffer != null && retailerFeedOffer.getExternalTrackings() != null) {
            for (ExternalTracking externalTracking : retailerFeedOffer.getExternalTrackings()) {
                // Only the first tracking of the requested type is used
                if (Intrinsics.areEqual(externalTracking.getType(), trackingType)) {
                    if ((externalUrl = createEventIfExternalTrackingUrlExists(externalTracking.getUrl())) != null) {
                        externalUrl.withParam("{{mg-retailer-feed-id}}", retailerFeed != null ? Integer.valueOf(retailerFeed.getId()) : null);
                        Advertiser advertiser = retailerFeed != null ? retailerFeed.getAdvertiser() : null;
                        externalUrl.withParam("{{mg-advertiser}}", advertiser != null ? advertiser.getName() : null);
                        externalUrl.withParam("{{mg-retailer-feed-offer-id}}", retailerFeedOffer.getId());
                        externalUrl.withParam("{{mg-external-id}}", retailerFeedOfferDetails != null ? retailerFeedOfferDetails.getExternalId() : null);
                    }
                    return externalUrl;
                }
            }
        }
        return externalUrl;
    }

    /**
     * Unlike the feed variants, the collection itself must be non-null, and only the advertiser
     * placeholder is filled.
     */
    public static final ExternalUrl urlForAdCollection(AdCollection adCollection, String trackingType) {
        Intrinsics.checkNotNullParameter(adCollection, "adCollection");
        Intrinsics.checkNotNullParameter(trackingType, "trackingType");

        ExternalUrl externalUrl = null;
        if (adCollection.getExternalTrackings() != null) {
            for (ExternalTracking externalTracking : adCollection.getExternalTrackings()) {
                // Only the first tracking of the requested type is used
                if (Intrinsics.areEqual(externalTracking.getType(), trackingType)) {
                    if ((externalUrl = createEventIfExternalTrackingUrlExists(externalTracking.getUrl())) != null) {
                        Advertiser advertiser = adCollection.getAdvertiser();
                        String str = null;
                        if (advertiser != null) {
                            str = advertiser.getName();
                        }
                        externalUrl.withParam("{{mg-advertiser}}", str);
                    }
                    return externalUrl;
                }
            }
        }
        return externalUrl;
    }

    /**
     * Uses the cashback's own click tracking URL and the advertiser name stored on the cashback,
     * without any Advertiser object.
     */
    public static final ExternalUrl urlForCashbackOpened(Cashback cashback) {
        Intrinsics.checkNotNullParameter(cashback, "cashback");
        ExternalUrl url = createEventIfExternalTrackingUrlExists(cashback.getClickTrackingUrl());
        if (url != null) {
            url.withParam("{{mg-advertiser}}", cashback.getAdvertiserName());
        }

        return url;
    }

    /**
     * A leaflet without a click tracking, or with an empty click URL, yields null.
     */
    public static final ExternalUrl urlForLeafletOpened(Leaflet leaflet) {
        Intrinsics.checkNotNullParameter(leaflet, "leaflet");
        ExternalUrl externalUrl = null;
        ExternalTracking clickExternalTracking = leaflet.getClickExternalTracking();
        // Each placeholder is set even when its source is missing; a leaflet with no closest
        // store, for instance, still gets {{mg-store-zip}} with a null value.
        if ((externalUrl = createEventIfExternalTrackingUrlExists((clickExternalTracking == null ? null : clickExternalTracking.getUrl()))) != null) {
            externalUrl.withParam("{{mg-flight-id}}", leaflet.getLeafletFlightId());
            externalUrl.withParam("{{mg-leaflet-id}}", Integer.valueOf(leaflet.getId()));
            Advertiser advertiser = leaflet.getAdvertiser();
            externalUrl.withParam("{{mg-advertiser}}", advertiser == null ? null : advertiser.getName());
            Industry industry = leaflet.getIndustry();
            externalUrl.withParam("{{mg-industry}}", industry == null ? null : industry.getName());
            externalUrl.withParam("{{mg-external-id}}", leaflet.getExternalId());
            LeafletClosestStore closestStore = leaflet.getClosestStore();
            externalUrl.withParam("{{mg-store-zip}}", closestStore == null ? null : closestStore.getZipCode());
        }
        return externalUrl;
    }

    public static final ExternalUrl urlForOfferOpened(Offer offer) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        ExternalUrl externalUrl = null;
        ExternalTracking clickExternalTracking = offer.getClickExternalTracking();
        if ((externalUrl = createEventIfExternalTrackingUrlExists((clickExternalTracking == null ? null : clickExternalTracking.getUrl()))) != null) {
            String str = null;
            externalUrl.withParam("{{mg-flight-id}}", offer.getLeafletFlightId());
            Advertiser advertiser = offer.getAdvertiser();
            externalUrl.withParam("{{mg-advertiser}}", advertiser == null ? null : advertiser.getName());
            List<Category> categories = offer.getCategories();
            Category category = categories == null ? null : (Category) j.x(categories);
            externalUrl.withParam("{{mg-category-first}}", category == null ? null : category.getName());
            // The categories are joined through the helper, and the function below wraps each name
            // in single quotes, so a category named Food contributes 'Food'; with no category list
            // the placeholder is null.
            externalUrl.withParam("{{mg-categories}}", offer.getCategories() != null ? j.B((Iterable) offer.getCategories(), null, null, null, new Function1<Category, CharSequence>() {
                @Override
                public CharSequence invoke(Category category) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    StringBuilder sb = new StringBuilder();
                    sb.append('\'');
                    sb.append(category.getName());
                    sb.append('\'');
                    return sb.toString();

                }
            }, 31) : null);
            externalUrl.withParam("{{mg-external-id}}", offer.getExternalId());
            Advertiser brand = offer.getBrand();


            // Unlike the other placeholders, {{mg-brand}} is set only when the brand has a
            // non-empty name; otherwise it is left unset rather than set to null.
            if (brand != null) {
                str = brand.getName();

            }
            if (str != null && str.length() > 0) {
                externalUrl.withParam("{{mg-brand}}", offer.getBrand().getName());
            }
        }
        return externalUrl;
    }
}
