/*
 * Holds a set of app configuration values in one immutable data class. Every property carries
 * Gson's Expose annotation, imported under the alias SerializedField, so Gson includes these
 * fields when it is set to handle only exposed fields.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as SerializedField
import java.util.ArrayList

data class Configuration(
    @field:SerializedField
    val mediaHostAddress: String? = null,
    @field:SerializedField
    val apiVersion: Int? = null,
    @field:SerializedField
    val apiMinorVersion: Int,
    @field:SerializedField
    val currency: String? = null,
    @field:SerializedField
    val defaultLanguage: String? = null,
    @field:SerializedField
    val supportedLanguages: List<String> = ArrayList(),
    @field:SerializedField
    val defaultTimeZone: String? = null,
    @field:SerializedField
    val defaultPagingLimit: Int? = null,
    @field:SerializedField
    val maximumPagingLimit: Int? = null,
    @field:SerializedField
    val maximumFavouriteItems: Int? = null,
    @field:SerializedField
    val maximumShoppingLists: Int? = null,
    @field:SerializedField
    val maximumShoppingListItems: Int? = null,
    @field:SerializedField
    val maximumSearchSubscriptionItems: Int,
    @field:SerializedField
    val detailedUserTracking: Int? = null,
    @field:SerializedField
    val adexTrackingPercentage: Int? = null,
    @field:SerializedField
    val pushNotificationQuestionTimespanDays: Int? = null,
    @field:SerializedField
    val pushNotificationQuestionTimespanSeconds: Int? = null,
    @field:SerializedField
    val ratingQuestionTimespanSeconds: Int? = null,
    @field:SerializedField
    val publicTracking: Boolean,
    @field:SerializedField
    val minimumBuild: Int? = null,
    @field:SerializedField
    val noBrandName: String? = null,
    @field:SerializedField
    val topLeafletsOnHomeScreen: Int? = null,
    @field:SerializedField
    val topStackedLeafletsOnHomeScreen: Int? = null,
    @field:SerializedField
    val currentTermsVersion: Int? = null,
    @field:SerializedField
    val mgmBonusAmount: Double? = null,
    @field:SerializedField
    val mgmQuestionTimespanSeconds: Int? = null,
    @field:SerializedField
    val mgmQuestionTimespanRepeatSeconds: Int? = null,
    @field:SerializedField
    val mgmQuestionRepeatTimes: Int? = null,
    @field:SerializedField
    val homeRepeatedBlockCount: Int? = null,
    @field:SerializedField
    val accountRemovalScheduleHours: Double? = null,
    @field:SerializedField
    val payoutSoftWarningLimit: Double? = null,
    @field:SerializedField
    val payoutHardWarningLimit: Double? = null,
    @field:SerializedField
    val externalTrackingTcfVendors: String? = null,
    @field:SerializedField
    val industryPageTeaserPosition: Int? = null,
    @field:SerializedField
    val bcsMinimumIncentiveValue: Double? = null
)
