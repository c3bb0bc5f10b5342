/*
 * Groups consent services under a labelled category flagged essential or not.
 */
package com.velvalix.app.model

data class UserConsentCategory(
    val defaultCategoryLabel: String,
    val categoryDescription: String,

    val isEssential: Boolean,
    var serviceList: List<UserConsentService>,
)
