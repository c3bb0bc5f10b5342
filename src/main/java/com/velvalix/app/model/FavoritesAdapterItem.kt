/*
 * Models the row kinds of a favorites list as a sealed hierarchy, so a when over an item can cover
 * every kind.
 */
package com.velvalix.app.model

import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser

import kotlin.random.Random

/**
 * Each instance, including each copy(), draws a fresh random id, and since id lies outside the
 * data classes' constructors, equals ignores it.
 */
sealed class FavoritesAdapterItem(val id: Long = Random.nextLong()) {
    data class Footer(val popularLeaflets: List<LeafletRepresentation>): FavoritesAdapterItem()
    data class Header(val advertisers: List<Advertiser>): FavoritesAdapterItem()
    data class EmptyRetailers(val hiddenRetailersCount: Int): FavoritesAdapterItem()
    data class Leaflet(val flight: FlightsForFavoriteAdvertiser): FavoritesAdapterItem()
    data class Filter(val emptyRetailersHidden: Boolean):FavoritesAdapterItem()
}
