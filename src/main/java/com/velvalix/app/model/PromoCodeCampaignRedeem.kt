/*
 * Pairs a PromoCodeCampaignTarget with a PromoCodeCampaign, read from JSON keys target and
 * promoCodeCampaign.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeCampaignRedeem(
    @Expose @SerializedName("target") val target: PromoCodeCampaignTarget,
    @Expose @SerializedName("promoCodeCampaign") val promoCodeCampaign: PromoCodeCampaign
)
