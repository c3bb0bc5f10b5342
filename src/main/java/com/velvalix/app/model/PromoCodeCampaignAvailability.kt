/*
 * Reports whether promo code campaigns are available and which types, read from JSON keys
 * promoCodeCampaigns and promoCodeCampaignTypes.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeCampaignAvailability(
    @Expose @SerializedName("promoCodeCampaigns") var promoCodeCampaignsAvailable: Boolean,
    @Expose @SerializedName("promoCodeCampaignTypes") var promoCodeCampaignAvailableTypes: List<String>
)
