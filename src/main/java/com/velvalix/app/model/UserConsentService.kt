/*
 * One consent service whose checked and essential flags stay mutable after creation.
 */
package com.velvalix.app.model

data class UserConsentService(
    val name: String,
    val serviceDescription: String,
    val tagId: String,

    var isChecked: Boolean,
    var isEssential: Boolean,
)
