package com.velvalix.app.model

import java.util.Date

/**
 * Leaflet-scanner items of the user's history: how many were scanned, the amount and the state.
 */
data class UserHistoryItemLeafletScanner(
    val itemCount: Int,
    val amount: Double,
    val createdDate: Date? = null,
    val state: String? = null,
) : UserHistoryItem()
