/*
 * Pairs a retailer feed category with its mutable offer list.
 */
package com.velvalix.app.model

data class RetailerFeedOffersForCategory(
    var category: RetailerFeedCategory,
    var retailerFeedOffers: MutableList<RetailerFeedOffer>
)
