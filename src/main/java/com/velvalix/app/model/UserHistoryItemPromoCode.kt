package com.velvalix.app.model

import java.util.Date

/**
 * A redeemed promo code in the user's history, with the campaign it targets.
 */
data class UserHistoryItemPromoCode(
    var id: Int,
    var name: String? = null,
    var promoCode: String? = null,
    var target: PromoCodeCampaignTarget? = null,
    var createdDate: Date? = null,
) : UserHistoryItem()
