/*
 * Holds a URL template that contains {{mg-...}} placeholder tokens, together with a map from token
 * to value, and renders them into a final address. The with* methods change this instance and
 * return it, so calls can be chained, as in ExternalUrlProvider. withExternalUrl must run before
 * renderExternalUrl, because the lateinit field throws if it is read unset. Two helpers build maps
 * of app and device values that callers merge in with withParams.
 */
package com.velvalix.app.repository.model

import android.content.Context
import android.os.Build
import com.adjust.sdk.Adjust
import com.velvalix.app.R
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.ADID
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.ADJUST_TRACKER
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.APP_ID
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.APP_VERSION
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.CACHE_BUSTER
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.CACHE_BUSTER_BC
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.CITY
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.CONNECTION_TYPE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.DEVICE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.DEVICE_TYPE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.INSTALL_STORE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.LANGUAGE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.OS
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.OS_VERSION
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.TC_STRING
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.TIMESTAMP
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.TIME_ZONE
import com.velvalix.app.repository.model.ExternalUrl.SystemParams.ZIP
import org.threeten.bp.ZonedDateTime
import app.presenter.getInstallerPackage
import app.presenter.getNetworkTypeName
import presenter.randomId
import java.util.Locale

class ExternalUrl {
    /**
     * These tokens are for app, device and session values. CACHE_BUSTER_BC has no braces, so it
     * matches that plain word wherever it appears in the template.
     */
    object SystemParams {
        const val APP_ID = "{{mg-app-id}}"
        const val APP_VERSION = "{{mg-app-version}}"
        const val INSTALL_STORE = "{{mg-install-store}}"
        const val DEVICE = "{{mg-device}}"
        const val DEVICE_TYPE = "{{mg-device-type}}"
        const val OS = "{{mg-os}}"
        const val OS_VERSION = "{{mg-os-ver}}"
        const val ADJUST_TRACKER = "{{mg-adjust-tracker}}"
        const val CONNECTION_TYPE = "{{mg-conn-type}}"
        const val ADID = "{{mg-adid}}"
        const val CITY = "{{mg-city}}"
        const val ZIP = "{{mg-zip}}"
        const val LANGUAGE = "{{mg-lang}}"
        const val TIME_ZONE = "{{mg-time-zone}}"
        const val TIMESTAMP = "{{mg-timestamp}}"
        const val CACHE_BUSTER = "{{mg-cachebuster}}"
        const val CACHE_BUSTER_BC = "VelvalixCacheBusterTimestamp"
        const val TC_STRING = "{{mg-tc-string}}"
    }

    /**
     * These tokens are filled from the clicked item's own data.
     */
    object ContentParams {
        const val FLIGHT_ID = "{{mg-flight-id}}"
        const val CATEGORY_NAME_FIRST = "{{mg-category-first}}"
        const val CATEGORY_NAMES = "{{mg-categories}}"
        const val EXTERNAL_ID = "{{mg-external-id}}"
        const val BRAND_NAME = "{{mg-brand}}"
        const val INDUSTRY_NAME = "{{mg-industry}}"
        const val LEAFLET_ID = "{{mg-leaflet-id}}"
        const val CLOSEST_STORE_ZIP_CODE = "{{mg-store-zip}}"
        const val INTERSTITIAL_ID = "{{mg-interstitial-id}}"
        const val ADVERTISER_NAME = "{{mg-advertiser}}"
        const val RETAILER_FEED_ID = "{{mg-retailer-feed-id}}"
        const val RETAILER_FEED_OFFER_ID = "{{mg-retailer-feed-offer-id}}"
    }

    private lateinit var externalUrl: String
    /**
     * Keys are placeholder tokens, and a later write to the same key replaces the earlier value.
     * Null values render as empty strings.
     */
    private val params: MutableMap<String, Any?> = mutableMapOf()

    fun withExternalUrl(externalTrackingUrl: String) = apply { this.externalUrl = externalTrackingUrl }

    fun withParam(key: String, value: String?) = apply { this.params[key] = value }

    /**
     * This overload takes Int ids, which the string template in renderExternalUrl renders as
     * decimal text.
     */
    fun withParam(key: String, value: Int?) = apply { this.params[key] = value }

    /**
     * putAll overwrites any keys that are already in params.
     */
    fun withParams(params: Map<String, String>) = apply { this.params.putAll(params) }

    /**
     * Each call reads the current time and makes two fresh randomId values, so two calls never
     * share cache busters. Any argument left at its default empty string renders the matching
     * token as empty.
     */
    fun getExternalUrlSystemParams(
        context: Context,
        placeName: String = "",
        zipCode: String = "",
        gAdId: String = "",
        tcString: String = ""
    ): Map<String, String> {
        // This version text also appears in getExternalUrlGeneralSystemParams, so both must be
        // changed together.
        val appVersionName = "2024.12.676"

        // TIME_ZONE strips colons from the offset id, so an offset of +01:00 gives UTC+0100. A
        // zero offset has the id Z, which gives UTCZ.
        return mapOf(
            APP_ID to "com.velvalix.android",
            APP_VERSION to appVersionName,
            INSTALL_STORE to getInstallerPackage(context = context).orEmpty(),
            DEVICE to "${Build.MANUFACTURER} ${Build.MODEL}",
            DEVICE_TYPE to if (context.resources.getBoolean(R.bool.is_tablet)) "Tablet" else "Phone",
            OS to "Android",
            OS_VERSION to Build.VERSION.RELEASE,
            ADJUST_TRACKER to "${Adjust.getAttribution()?.trackerName ?: ""}",
            CONNECTION_TYPE to getNetworkTypeName(context = context),
            ADID to gAdId,
            CITY to placeName,
            ZIP to zipCode,
            LANGUAGE to Locale.getDefault().toLanguageTag(),
            TIME_ZONE to "UTC" + ZonedDateTime.now().offset.id.replace(":", ""),
            TIMESTAMP to System.currentTimeMillis().toString(),
            CACHE_BUSTER to randomId(),
            CACHE_BUSTER_BC to randomId(),
            TC_STRING to tcString
        )
    }

    /**
     * This returns a subset of getExternalUrlSystemParams that needs no Context, which is why the
     * provider builders can call it from inside apply.
     */
    fun getExternalUrlGeneralSystemParams(
        tcString: String = ""
    ): Map<String, String> {
        return mapOf(
            APP_VERSION to "2024.12.676",
            DEVICE to "${Build.MANUFACTURER} ${Build.MODEL}",
            OS to "Android",
            OS_VERSION to Build.VERSION.RELEASE,
            TC_STRING to tcString
        )
    }

    /**
     * Entries are replaced in the order they were inserted, and every occurrence is replaced. If a
     * value contains the text of a token handled later, that token is replaced inside the value
     * too. Tokens with no entry are left as they are.
     */
    fun renderExternalUrl(): String {
        var renderedUrl = externalUrl
        // Placeholders are matched regardless of case
        params.forEach { (param, value) ->
            renderedUrl = renderedUrl.replace(param, "${value ?: ""}", ignoreCase = true)
        }
        return renderedUrl
    }
}
