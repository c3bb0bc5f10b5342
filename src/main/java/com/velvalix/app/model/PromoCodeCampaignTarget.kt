/*
 * Gson maps the type and referenceId keys into this target; frontImageUrl sits outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class PromoCodeCampaignTarget(
    @a_2
    @c_2("type")
    val targetType: String,
    @a_2
    @c_2("referenceId")
    val targetReferenceId: Int?
) {
    companion object {
        const val TYPE_CASHBACK = "cashback"
        const val TYPE_MGM = "mgm"

        private val KNOWN_TYPES = listOf(TYPE_CASHBACK, TYPE_MGM)
    }

    var frontImageUrl: Any? = null

    /**
     * Exact, case-sensitive match against cashback and mgm; any other type string returns false.
     */
    fun isKnownTargetType() = KNOWN_TYPES.contains(targetType)
}
