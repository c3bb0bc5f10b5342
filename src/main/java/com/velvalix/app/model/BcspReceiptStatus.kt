package com.velvalix.app.model

import com.google.gson.annotations.Expose as a_2

/**
 * Receipt status model.
 *
 * @property status The status of the receipt.
 */

@Suppress("unused")
data class BcspReceiptStatus(
    @a_2
    val status: String
)
