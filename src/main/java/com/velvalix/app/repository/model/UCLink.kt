/*
 * Pairs a display name with a URL, used in UCChanged's link list.
 */
package com.velvalix.app.repository.model

data class UCLink(
    val name: String,
    val url: String
)
