/*
 * Balance-removal history entry; only id is required, other fields default to null.
 */
package com.velvalix.app.model

import java.util.Date

data class UserHistoryItemBalanceRemoval(
  var id: Int,
  var state: String? = null,
  var amount: Double? = null,
  var failedReason: String? = null,
  var createdDate: Date? = null,
  var modifiedDate: Date? = null,

) : UserHistoryItem() {

    companion object {
        const val TYPE = "bafindeduct"

        /**
         * Known values for state, which as a plain String accepts others too.
         */
        const val STATE_EXPIRED = "expired"
        const val STATE_WARNING = "warning"
    }
}
