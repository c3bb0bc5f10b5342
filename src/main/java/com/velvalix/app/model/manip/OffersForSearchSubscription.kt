/*
 * Pairs one search subscription with its offer list; both default to null.
 */
package com.velvalix.app.model.manip

import com.velvalix.app.model.Offer
import com.velvalix.app.model.SearchSubscription

data class OffersForSearchSubscription(var searchSubscription: SearchSubscription? = null, var offers: List<Offer>? = null)
