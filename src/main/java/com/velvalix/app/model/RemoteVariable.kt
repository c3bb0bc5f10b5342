/*
 * The value is declared Any, so Gson picks its runtime type from the JSON.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as a_2

data class RemoteVariable(
    @a_2
    val name: String,
    @a_2
    val value: Any
)
