/*
 * Holds a reward amount and a product count as immutable values.
 */
package com.velvalix.app.model

data class BcspBanner(
    val reward: Double,
    val productCount: Int,
)
