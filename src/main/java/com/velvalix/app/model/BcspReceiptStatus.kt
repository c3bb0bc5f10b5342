package com.velvalix.app.model

import u6.a_2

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
