/*
 * Builds click-tracking ExternalUrl objects for interstitial messages, offers, ad collections and
 * retailer feeds. Each builder passes its link to createEventIfExternalUrlExists, which gives null
 * for a missing or empty link. Otherwise it fills in the content placeholders for that item and
 * then adds the general system values from getExternalUrlGeneralSystemParams. The caller gets the
 * final address later from renderExternalUrl.
 */
package com.velvalix.app.provider

import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.InterstitialMessage
import com.velvalix.app.model.Offer
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.RetailerFeedOffer
import com.velvalix.app.model.RetailerFeedOfferDetails
import com.velvalix.app.repository.model.ExternalUrl
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.ADVERTISER_NAME
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.BRAND_NAME
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.CATEGORY_NAMES
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.CATEGORY_NAME_FIRST
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.EXTERNAL_ID
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.FLIGHT_ID
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.INTERSTITIAL_ID
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.RETAILER_FEED_ID
import com.velvalix.app.repository.model.ExternalUrl.ContentParams.RETAILER_FEED_OFFER_ID

/**
 * Every builder here returns null, with no parameters set, when its link is null or empty, so
 * callers must handle a null ExternalUrl.
 */
private fun createEventIfExternalUrlExists(url: String?): ExternalUrl? {
    if (url.isNullOrEmpty()) {
        return null
    }

    return ExternalUrl().withExternalUrl(url)
}

fun urlForInterstitialMessageClick(
    interstitialMessage: InterstitialMessage?,
    tcString: String = ""
): ExternalUrl? = createEventIfExternalUrlExists(interstitialMessage?.actionUrl)?.apply {
    // A null message or id stores a null value, and renderExternalUrl turns that into an empty
    // string.
    withParam(INTERSTITIAL_ID, interstitialMessage?.id)
    withParams(getExternalUrlGeneralSystemParams(tcString))
}

fun urlForOfferClicked(
    offer: Offer,
    tcString: String = ""
): ExternalUrl? = createEventIfExternalUrlExists(offer.externalUrl)?.apply {
    withParam(FLIGHT_ID, offer.leafletFlightId)
    withParam(ADVERTISER_NAME, offer.advertiser?.name)
    // A null category list gives null, and an empty list gives null through firstOrNull.
    withParam(CATEGORY_NAME_FIRST, offer.categories?.firstOrNull()?.name)
    // joinToString uses its default ", " separator and quotes each name, so categories A and B
    // give 'A', 'B'. An empty list gives an empty string.
    withParam(
        CATEGORY_NAMES,
        offer.categories?.joinToString { "'" + it.name + "'" }
    )
    withParam(EXTERNAL_ID, offer.externalId)
    // With no brand name the key is never added, so the brand placeholder stays unchanged in the
    // rendered URL.
    if (!offer.brand?.name.isNullOrEmpty()) {
        withParam(BRAND_NAME, offer.brand!!.name)
    }
    // The system values are added last, and their keys never match the content keys set above.
    withParams(getExternalUrlGeneralSystemParams(tcString))
}

fun urlForAdCollectionClick(
    adCollection: AdCollection?,
    tcString: String = ""
): ExternalUrl? =
    createEventIfExternalUrlExists(adCollection?.command?.url)?.apply {
        withParam(ADVERTISER_NAME, adCollection?.getAdvertiser()?.name)
        withParams(getExternalUrlGeneralSystemParams(tcString))
    }

fun urlForRetailerFeedClick(
    retailerFeed: RetailerFeed?,
    retailerFeedOfferDetails: RetailerFeedOfferDetails?,
    tcString: String = ""
): ExternalUrl? =
    createEventIfExternalUrlExists(retailerFeedOfferDetails?.link)?.apply {
        // The feed and the offer details are each nullable, so each missing value renders as
        // empty.
        withParam(RETAILER_FEED_ID, retailerFeed?.id)
        withParam(RETAILER_FEED_OFFER_ID, retailerFeedOfferDetails?.id)
        withParam(EXTERNAL_ID, retailerFeedOfferDetails?.externalId)
        withParam(ADVERTISER_NAME, retailerFeed?.advertiser?.name)
        withParams(getExternalUrlGeneralSystemParams(tcString))
    }

fun urlForRetailerFeedHeaderClick(
    retailerFeed: RetailerFeed?,
    headerImageUrl: String,
    tcString: String = ""
): ExternalUrl? =
    createEventIfExternalUrlExists(headerImageUrl)?.apply {
        withParam(RETAILER_FEED_ID, retailerFeed?.id)
        withParam(EXTERNAL_ID, retailerFeed?.externalId)
        withParam(ADVERTISER_NAME, retailerFeed?.advertiser?.name)
        withParams(getExternalUrlGeneralSystemParams(tcString))
    }

fun urlForRetailerFeedOfferClick(
    retailerFeed: RetailerFeed?,
    retailerFeedOffer: RetailerFeedOffer?,
    tcString: String = ""
): ExternalUrl? =
    createEventIfExternalUrlExists(retailerFeedOffer?.link)?.apply {
        // These are the same keys as urlForRetailerFeedClick, but they are read from a
        // RetailerFeedOffer instead of its details.
        withParam(RETAILER_FEED_ID, retailerFeed?.id)
        withParam(RETAILER_FEED_OFFER_ID, retailerFeedOffer?.id)
        withParam(EXTERNAL_ID, retailerFeedOffer?.externalId)
        withParam(ADVERTISER_NAME, retailerFeed?.advertiser?.name)
        withParams(getExternalUrlGeneralSystemParams(tcString))
    }
