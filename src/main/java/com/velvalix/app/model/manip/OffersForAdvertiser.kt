package com.velvalix.app.model.manip

import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.Offer

data class OffersForAdvertiser(var offersList: List<Offer> = ArrayList(), var skippedResultsCount: Int = 0, var advertiser: Advertiser? = null) {
	// Industry of the first offer's first industry, if any
	fun getIndustryId(): Int? {
		// Null when the list is empty or the first offer has no industries; later offers are never
		// checked.
		return offersList.firstOrNull()?.industries?.firstOrNull()?.id
	}
}
