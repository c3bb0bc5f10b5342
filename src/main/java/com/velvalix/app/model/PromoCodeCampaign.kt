/*
 * Holds a promo code campaign's id and name, mapped from JSON keys of the same names.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeCampaign(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("name") val name: String
)
