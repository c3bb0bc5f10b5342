/*
 * Pairs a flag name with a non-nullable Boolean value for Gson.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as a_2

data class RemoteFeatureFlag(
    @a_2
    val name: String,
    @a_2
    val value: Boolean
)
