package com.velvalix.app.model

import java.util.Date

/**
 * A receipt cashback in the user's history. Only id is required; the image URL is set by the
 * client from cashbackOfferId after loading.
 */
data class UserHistoryItemCashback(
    var id: Int,
    var name: String? = null,
    var cashbackOfferId: Int? = null,
    var state: String? = null,
    var amount: Double? = null,
    var rejectReason: String? = null,
    var freeText: String? = null,
    var createdDate: Date? = null,
    var modifiedDate: Date? = null,
    var cashbackImageURL: CashbackImageURL? = null,
    var cashbackTicketId: Int? = null,
) : UserHistoryItem()
