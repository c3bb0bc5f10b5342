package com.velvalix.app.model

import java.util.Date

/**
 * A payout in the user's history. Only id is required; state, amount, failedReason and the dates
 * default to null. state is one of created, submitted, failed or externalFailed.
 */
data class UserHistoryItemPayout(
  var id: Int,
  var state: String? = null,
  var amount: Double? = null,
  var failedReason: String? = null,
  var createdDate: Date? = null,
  var modifiedDate: Date? = null,
  var payoutFailedDate: Date? = null,
  var submittedDate: Date? = null,
) : UserHistoryItem()
