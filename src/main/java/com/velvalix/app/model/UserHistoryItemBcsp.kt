/*
 * History entry of type TYPE whose fields are all immutable and default to null.
 */
package com.velvalix.app.model

import java.util.Date

data class UserHistoryItemBcsp(
    val itemCount: Int? = null,
    val amount: Double? = null,
    val createdDate: Date? = null,
    val state: String? = null,
) : UserHistoryItem() {

    companion object {
        const val TYPE = "bcs+"

        const val STATE_CREATED = "created"
    }
}
