/*
 * Bonus history entry that can report whether its bonusType is one it recognises.
 */
package com.velvalix.app.model

import java.util.Date

data class UserHistoryItemBonus(
    var id: Int,
    var bonusType: String? = null,
    var amount: Double? = null,
    var createdDate: Date? = null
) : UserHistoryItem() {

    /**
     * Returns true only for "blind" or "mgm"; null or any other value gives false.
     */
    fun isBonusTypeKnown(): Boolean {
        return KNOWN_BONUS_TYPES.contains(bonusType)
    }

    companion object {
        const val TYPE = "bonus"

        const val BONUS_TYPE_MGM = "mgm"
        const val BONUS_TYPE_BLIND = "blind"

        val KNOWN_BONUS_TYPES = listOf(
            BONUS_TYPE_BLIND,
            BONUS_TYPE_MGM
        )
    }
}
