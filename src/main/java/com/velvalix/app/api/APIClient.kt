/*
 * Builds and holds the app's network stack: three OkHttp clients (main API, asset images, long
 * operations) with disk caches sized from free space, two image loaders over those clients, a Gson
 * set up for the API models, and endpoint clients made lazily under the API base URL. Callers need
 * initialize() before most fetches, because it loads the configuration that assetsBaseUrl (when no
 * assets URL is set) and the leaflet, flight and representation image builders read with !!. The
 * fetch methods wrap a request task in createObservable with two tries and pair it with a
 * ResultsPostProcessor and ResultMapper. The companion helpers then fill image and logo URL
 * templates on the returned models. The stored client key, user token and device info hash live in
 * one preference store, and event handlers keep the stored location and token in step.
 */
package com.velvalix.app.api

import api.ConfigApi
import api.DeviceApiClient
import api.LongOpsApiClient
import api.LongOpsApiClient2
import api.SecondaryApiClient
import api.EventsApiClient
import api.TypedApiClient
import api.client.BaseApiClient
import api.client.JsonResourceClient
import connectivity.NetworkStateCallback
import com.velvalix.app.helper.PrefsHelper as PreferenceStore
import app.navigation.ClientKeyEvent
import app.navigation.ConfigurationEvent
import app.navigation.ConsentChangedEvent
import app.navigation.LocationChangedEvent
import app.navigation.RefreshConfig
import app.navigation.RemoteConfigurationEvent
import app.navigation.TokenChangedEvent
import app.presenter.getLanguageCode
import app.presenter.isLowEndDevice
import app.shopping.AppPreferences
import contracts.ApiClientContract
import net.AuthInterceptor
import com.velvalix.app.api.interceptors.RemoteErrorLoggingInterceptor
import com.velvalix.app.api.interceptors.UserAgentInterceptor
import com.velvalix.app.api.interceptors.RetryInterceptor
import net.TimeoutConfig
import net.TimeoutInterceptor
import app.consent2.ConsentBackgroundTask as SupportRequestTask
import app.inappmessage.MessageTask as RequestTask
import app.task.OperationTask as UserDataUpdateTask

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velvalix.app.LocalConfig
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.AdCollectionImageURL
import com.velvalix.app.model.AdCollectionReference
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.AdvertiserFlightCollectionDeserializer
import com.velvalix.app.model.AdvertiserLogoURL
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.CashbackImageURL
import com.velvalix.app.model.Configuration
import com.velvalix.app.model.FavoriteItemDeserializer
import com.velvalix.app.model.Flight
import com.velvalix.app.model.ImageMetaDataContainer
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.LeafletPageImageURL
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.Offer
import com.velvalix.app.model.OfferImageURL
import com.velvalix.app.model.RemoteConfiguration
import com.velvalix.app.model.SearchResultsOffersFiltersSet
import com.velvalix.app.model.ShoppingListItemDataDeserializer
import com.velvalix.app.model.Store
import com.velvalix.app.model.StoreLogoImageURL
import com.velvalix.app.model.UserHistoryDeserializer
import com.velvalix.app.repository.model.LocationData

import java.io.File
import okhttp3.Cache
import com.squareup.picasso.OkHttp3Downloader
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.io.IOException
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class APIClient(val mContext: Context) : ApiClientContract {
    /**
     * Read from LocalConfig at construction; the raw value also forms the preference keys of the
     * client key and user token, so a different base URL finds none of the stored ones.
     */
    @JvmField val mApiBaseUrl: String = LocalConfig.MG2_API_BASE_URL
    /**
     * Passed unchanged to every endpoint client built here.
     */
    @JvmField val mApiKey: String = LocalConfig.MG2_API_KEY
    /**
     * When null or empty, assetsBaseUrl builds the asset host from the fetched configuration
     * instead, which then must not be null.
     */
    val assetsUrl: String? = LocalConfig.MG2_API_ASSETS_URL
    // A local API base URL (-Dvelvalix.api.base_url) is used as given, http included.
    val sslOn: Boolean = LocalConfig.MG2_API_SSL_ON && LocalConfig.LOCAL_API_BASE_URL == null
    val sevenPassResourceEndpoint: String? = LocalConfig.SEVEN_PASS_RESOURCE_API_EP

    /**
     * Filled by VelvalixApp.inject(this) as the first step of init; the support request, device
     * info and initialize read it.
     */
    @Inject
    lateinit var mGlobalPrefs: AppPreferences

    /**
     * Preference store on the file "api_client_prefs"; it holds the client key, the user token and
     * the device info hash.
     */
    val prefsHelper: PreferenceStore
    /**
     * Built once in init and handed to every endpoint client, so all of them share the same
     * deserializers.
     */
    @JvmField val gson: Gson
    /**
     * Re-read from isLowEndDevice in init, initialize and refreshTimeouts; when true, each client
     * gets the shorter timeout of its pair.
     */
    @JvmField var lowEndDevice = false
    /**
     * Null when createHttpCache failed; the main client then has no cache and the
     * TokenChangedEvent handler skips eviction.
     */
    @JvmField val mainCache: Cache?
    @JvmField val authenticatorInterceptor: AuthInterceptor?
    @JvmField val mainHttpClient: OkHttpClient
    // The main client, as the internal tracking call names it.
    @JvmField val okHttpClient: OkHttpClient
    // The internal tracking events endpoint, made on first use by the tracking call.
    @JvmField var eventsApi: EventsApiClient? = null
    /**
     * Null on failure like mainCache; capped at 495 MB against the 5 MB cap of the main cache.
     */
    @JvmField val assetsCache: Cache?
    @JvmField val assetsHttpClient: OkHttpClient
    /**
     * Has no cache and timeouts of 120 or 240 seconds; it carries the same auth, user agent, error
     * logging and pinning as the main client.
     */
    @JvmField val longOperationHttpClient: OkHttpClient
    /**
     * Downloads through assetsHttpClient, which has neither the auth interceptor nor certificate
     * pinning.
     */
    @JvmField val assetsImageLoader: ya.x_2
    /**
     * Downloads through mainHttpClient, so its requests pass the auth interceptor and the pin of
     * the API host.
     */
    @JvmField val mainImageLoader: ya.x_2
    // The image loader of the assets host (logos, leaflet and offer images), as the presenters name it.
    @JvmField val picasso: ya.x_2

    /**
     * Null until initialize fetches it; the image URL builders read it with !!, while
     * clearBrandNameIfNoBrand returns early on null.
     */
    @JvmField var configuration: Configuration? = null
    /**
     * Set only at the very end of initialize, so a failed configuration fetch leaves it false and
     * the next call tries again.
     */
    @JvmField var initialized = false
    /**
     * Set only by the LocationChangedEvent handler; the support request and fillDeviceInfo read it
     * and skip location data while it is null.
     */
    @JvmField var location: LocationData? = null

    /**
     * The endpoint clients below stay null until their getter first builds them from apiBaseUrl,
     * mApiKey, a client and gson; later calls get that same instance.
     */
    var leafletsApi: TypedApiClient? = null
    private var leafletFlightsApi: TypedApiClient? = null
    var retailerFeedsApi: TypedApiClient? = null
    var storesApi: TypedApiClient? = null
    var searchFiltersApi: JsonResourceClient? = null
    var shoppingListApi: TypedApiClient? = null
    var favouritesApi: TypedApiClient? = null
    var configurationsCachedApi: ConfigApi? = null
    var advertisementCollectionsApi: TypedApiClient? = null
    var advertiserSearchApi: ConfigApi? = null
    var locationsApi: TypedApiClient? = null
    private var deviceInfoApi: DeviceApiClient? = null
    var cashbacksApi: LongOpsApiClient2? = null
    var secondaryConfigApi: ConfigApi? = null
    var promoCodeCampaignsApi: ConfigApi? = null
    var searchSubscriptionsApi: TypedApiClient? = null
    var storesSecondaryApi: TypedApiClient? = null
    var brandsApi: TypedApiClient? = null
    var profileApi: LongOpsApiClient? = null
    // The support ticket endpoint, made on first use by the support request.
    @JvmField var mSupportClient: LongOpsApiClient? = null
    @JvmField var productsApi: TypedApiClient? = null
    var retailersApi: JsonResourceClient? = null
    var interstitialsApi: TypedApiClient? = null
    var receiptsApi: SecondaryApiClient? = null
    private var configurationsApi: ConfigApi? = null
    private var experimentsApi: ConfigApi? = null
    var advertisersApi: ConfigApi? = null
    var globalPrefsApi: TypedApiClient? = null
    var infoPagesApi: JsonResourceClient? = null
    var industriesApi: JsonResourceClient? = null
    var categoriesApi: TypedApiClient? = null
    var offersApi: TypedApiClient? = null
    @JvmField var advertisementsApi: BaseApiClient? = null
    @JvmField var sevenPassApi: BaseApiClient? = null
    @JvmField var storeChainsApi: JsonResourceClient? = null

    /**
     * Replaces the stored location; the event's zip code must not be null, since !! throws
     * otherwise.
     */
    @Tg.i_2
    fun onEvent(event: LocationChangedEvent) {
        val locationZipCode = event.zipCode!!
        val placeName = event.placeName
        val coordinates = event.location
        location = LocationData(coordinates, locationZipCode, placeName)
    }

    /**
     * Logs the new consent, then drops the stored user token through clearUserSession.
     */
    @Tg.i_2
    fun onEvent(event: ConsentChangedEvent) {
        d2.d_2.I(arrayOf<Any?>(event.consent))
        clearUserSession()
    }

    /**
     * After a token change, cached main responses are dropped so replies fetched under the old
     * token are not served again; a null cache is skipped.
     */
    @Tg.i_2
    fun onEvent(event: TokenChangedEvent) {
        d2.d_2.C(arrayOf<Any?>(event.toString()))
        val cache = mainCache
        if (cache != null) {
            // Removes every entry of the main HTTP cache
            cache.evictAll()
        }
    }

    init {
        VelvalixApp.inject(this)
        d2.d_2.C(arrayOf<Any?>())
        val trimmedAppPrefsFileName =
            if (TextUtils.isEmpty("api_client_prefs")) mContext.packageName else "api_client_prefs"
        // The store must exist before the auth interceptor below reads the saved client key and
        // token from it.
        prefsHelper = PreferenceStore(mContext, trimmedAppPrefsFileName, 0, true)
        Tg.d_2.b().j(this)
        // Nulls are written out, complex map keys are serialised as JSON values, and Date plus
        // four collection types get their own deserializers.
        val builder = GsonBuilder()
        builder.serializeNulls()
        builder.enableComplexMapKeySerialization()
        // Only fields marked @Expose are read and written.
        builder.excludeFieldsWithoutExposeAnnotation()
        builder.registerTypeAdapter(Date::class.java, `APIClient$DateDeserializer`())
        builder.registerTypeAdapter(UserHistoryTypeToken().type, UserHistoryDeserializer())
        builder.registerTypeAdapter(FavoriteItemListTypeToken().type, FavoriteItemDeserializer())
        builder.registerTypeAdapter(
            AdvertiserFlightTypeToken().type,
            AdvertiserFlightCollectionDeserializer()
        )
        builder.registerTypeAdapter(
            ShoppingListDetailsTypeToken().type,
            ShoppingListItemDataDeserializer()
        )
        gson = builder.create()
        lowEndDevice = isLowEndDevice(mContext)
        // Main cache is 1% of the usable space, capped at 5 MB: with 4096 MB usable, 4096 × 0.01 =
        // 40.96 rounds to 41, so min(41, 5) gives 5 MB; with 300 MB usable it gives 3 MB.
        mainCache = createHttpCache(
            Math.min((getAvailableCacheMegabytes() * 0.01f).roundToInt(), 5.0f.roundToInt()),
            "http_cache_main"
        )
        // getClientKey rebuilds the same client key id, so the id format must stay identical in
        // both places.
        val clientKeyStoreId = "authenticator_interceptor_client_key_$mApiBaseUrl"
        val userTokenStoreId = "authenticator_interceptor_user_token_$mApiBaseUrl"
        val x = AuthInterceptor()
        x.mPrefsHelper = prefsHelper
        x.mClientKeyStoreId = clientKeyStoreId
        x.mUserTokenStoreId = userTokenStoreId
        x.clientKey = prefsHelper.getString(clientKeyStoreId, null)
        x.userToken = prefsHelper.getString(userTokenStoreId, null)
        // A client key already stored is announced right at start-up; with none stored, no
        // ClientKeyEvent is posted.
        if (x.clientKey != null) {
            Tg.d_2.b().e(ClientKeyEvent(x.clientKey!!))
        }
        authenticatorInterceptor = x

        // Main client timeouts are 10 s on low-end devices and 20 s otherwise, the same values
        // that initialize and refreshTimeouts apply later.
        val mainBuilder = OkHttpClient.Builder()
        mainBuilder.connectTimeout(if (lowEndDevice) 10L else 20L, TimeUnit.SECONDS)
        mainBuilder.readTimeout(if (lowEndDevice) 10L else 20L, TimeUnit.SECONDS)
        mainBuilder.writeTimeout(if (lowEndDevice) 10L else 20L, TimeUnit.SECONDS)
        mainBuilder.cache(mainCache)
        // Interceptors are added in this order: authentication, user agent, then error logging.
        mainBuilder.addInterceptor(authenticatorInterceptor!!)
        mainBuilder.addInterceptor(UserAgentInterceptor(RefreshConfig.value))
        mainBuilder.addInterceptor(RemoteErrorLoggingInterceptor())
        // Per-path timeout entries go to TimeoutInterceptor: five minutes for the Android
        // configuration path, 30 seconds for the user profile path.
        mainBuilder.addInterceptor(
            TimeoutInterceptor(
                arrayOf(
                    TimeoutConfig("/configurations/android", 5, TimeUnit.MINUTES),
                    TimeoutConfig("/users/profile", 30, TimeUnit.SECONDS),
                )
            )
        )
        // The pin is bound to the host of mApiBaseUrl; the assets client never gets a pinner.
        if (LocalConfig.MG2_API_SSL_CERT_PIN_ENABLED) {
            mainBuilder.certificatePinner(createCertificatePinner())
        }
        // The same hg.a_2.a instance goes last on the main and the long-operation client, and on
        // no other client.
        val m = hg.a_2.a
        mainBuilder.addInterceptor(m)
        mainHttpClient = mainBuilder.build()
        okHttpClient = mainHttpClient

        // Assets cache is 99% of the usable space, capped at 495 MB: 4096 MB usable gives 4055, so
        // 495 MB; 300 MB usable gives 297 MB.
        assetsCache = createHttpCache(
            Math.min((getAvailableCacheMegabytes() * 0.99f).roundToInt(), 495.0f.roundToInt()),
            "http_cache_assets"
        )
        // Assets client: 15 or 30 s timeouts, RetryInterceptor(1) added first, and no auth
        // interceptor.
        val assetsBuilder = OkHttpClient.Builder()
        assetsBuilder.connectTimeout(if (lowEndDevice) 15L else 30L, TimeUnit.SECONDS)
        assetsBuilder.readTimeout(if (lowEndDevice) 15L else 30L, TimeUnit.SECONDS)
        assetsBuilder.writeTimeout(if (lowEndDevice) 15L else 30L, TimeUnit.SECONDS)
        assetsBuilder.cache(assetsCache)
        assetsBuilder.addInterceptor(RetryInterceptor(1))
        assetsBuilder.addInterceptor(UserAgentInterceptor(RefreshConfig.value))
        assetsBuilder.addInterceptor(RemoteErrorLoggingInterceptor())
        assetsHttpClient = assetsBuilder.build()

        // Long-operation client: 120 or 240 s timeouts and no cache; getCashbacksApi is the only
        // getter here that hands it to an endpoint client.
        val longOperationBuilder = OkHttpClient.Builder()
        longOperationBuilder.connectTimeout(if (lowEndDevice) 120L else 240L, TimeUnit.SECONDS)
        longOperationBuilder.readTimeout(if (lowEndDevice) 120L else 240L, TimeUnit.SECONDS)
        longOperationBuilder.writeTimeout(if (lowEndDevice) 120L else 240L, TimeUnit.SECONDS)
        longOperationBuilder.addInterceptor(authenticatorInterceptor!!)
        longOperationBuilder.addInterceptor(UserAgentInterceptor(RefreshConfig.value))
        longOperationBuilder.addInterceptor(RemoteErrorLoggingInterceptor())
        if (LocalConfig.MG2_API_SSL_CERT_PIN_ENABLED) {
            longOperationBuilder.certificatePinner(createCertificatePinner())
        }
        longOperationBuilder.addInterceptor(m)
        longOperationHttpClient = longOperationBuilder.build()

        // Both loaders decode to RGB_565, two bytes a pixel against four for ARGB_8888, halving
        // bitmap memory but dropping alpha.
        val i = ya.u_2(mContext)
        i.f = Bitmap.Config.RGB_565
        val downloader = OkHttp3Downloader(assetsHttpClient)
        // check throws IllegalStateException if this builder already has a downloader, rather than
        // silently replacing it.
        check(i.b == null) { "Downloader already set." }
        i.b = downloader
        assetsImageLoader = i.a()
        assetsImageLoader.picasso.setIndicatorsEnabled(LocalConfig.DEBUG_CORNERS)
        assetsImageLoader.picasso.isLoggingEnabled = LocalConfig.DEBUG_PICASSO
        picasso = assetsImageLoader

        // Second loader, built the same way but downloading through the main client.
        val i2 = ya.u_2(mContext)
        i2.f = Bitmap.Config.RGB_565
        val downloader2 = OkHttp3Downloader(mainHttpClient)
        check(i2.b == null) { "Downloader already set." }
        i2.b = downloader2
        mainImageLoader = i2.a()
        mainImageLoader.picasso.setIndicatorsEnabled(LocalConfig.DEBUG_CORNERS)
        mainImageLoader.picasso.isLoggingEnabled = LocalConfig.DEBUG_PICASSO

        // Network changes are reported to NetworkStateCallback with this client; if registration
        // throws an Exception, the timeouts are instead set once from the current device state.
        try {
            val systemService = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            (systemService as ConnectivityManager).registerDefaultNetworkCallback(NetworkStateCallback(2, this))
        } catch (e: Exception) {
            refreshTimeouts()
        }
    }

    /**
     * Builds an HTML-style text: the message followed by two <br> when it isn't empty, then a
     * metadata block where each missing id shows as n/a. It runs through newSingleRequest with six
     * tries and the flag true, more than the two tries of the fetch methods.
     */
    fun sendSupportRequest(
        senderEmail: String?,
        subject: String?,
        message: String?,
        attachment: ArrayList<*>,
    ): He.b_2 {
        val body = StringBuilder().append(if (message != null && message.length != 0) message + "<br><br>" else "")
        val metadata = StringBuilder("--- Request metadata ---<br>")
        // Ids come from the global preferences; the client key comes from this client's own
        // preference store through getClientKey.
        val supportKey = mGlobalPrefs.prefs.getString("mg_user_support_key", null)
        metadata.append("Support id: " + (supportKey ?: "n/a") + "<br>")
        val clientKey = getClientKey()
        metadata.append("Client key: " + (clientKey ?: "n/a") + "<br>")
        val mixpanelId = mGlobalPrefs.prefs.getString("mixpanel_distinct_id", null)
        metadata.append("Mixpanel: " + (mixpanelId ?: "n/a") + "<br>")
        val release = Build.VERSION.RELEASE
        metadata.append("Platform: Android $release ($release)<br>")
        metadata.append("Device: " + Build.BRAND + " " + Build.MODEL + " (" + Build.MANUFACTURER + ")<br>")
        metadata.append("Application: AT 2024.12.676 (676)<br>")
        // The location line appears only after a LocationChangedEvent has set location.
        val data = location
        if (data != null) {
            val automaticLocation: Boolean? = null
            val locationMode = if (automaticLocation == false) "automatically" else "manually"
            metadata.append("Location:  " + data.zipCode + " " + data.placeName + " (" + locationMode + ")<br>")
        }
        // The language line closes the metadata, and the whole block is appended after the message
        // body.
        val metadataText = metadata.append("Language: " + getLanguageCode() + "<br>").toString()
        val text = body.append(metadataText).toString()
        return newSingleRequest(6, true, SupportRequestTask(this, senderEmail, subject, text, attachment, 2))
    }

    // The support request, under the names the feedback and cashback screens use.
    fun sendFeedback(senderEmail: String?, subject: String?, message: String?, attachment: ArrayList<*>) =
        sendSupportRequest(senderEmail, subject, message, attachment)

    fun createSupportRequest(senderEmail: String?, subject: String?, message: String?, attachment: ArrayList<*>) =
        sendSupportRequest(senderEmail, subject, message, attachment)

    /**
     * A collection of type leaflet or leafletCampaign with at least one reference takes the page
     * image of its first reference. Every other collection, and a leaflet one with a null or empty
     * reference list, gets its own default images with {{index}} left in the template. Because &&
     * binds tighter than ||, an empty reference list alone selects the default path. Example: type
     * leaflet, first reference leaflet 7 page 2, gives
     * …/leaflets/7/images/pages/2/{{profile}}{{extension}}. A null collection is left alone.
     */
    fun setAdCollectionFrontImage(collection: AdCollection?) {
        if (collection == null) {
            return
        }
        if (!collection.type.equals("leaflet", true)
            && !collection.type.equals("leafletCampaign", false) || collection.references.isNullOrEmpty()
        ) {
            collection.frontImageURL = AdCollectionImageURL(
                assetsBaseUrl + "/advertisementcollections/" + collection.id +
                    "/images/default/{{index}}/{{profile}}{{extension}}"
            )
        } else {
            collection.frontImageURL = AdCollectionImageURL(
                assetsBaseUrl + "/leaflets/" +
                    (collection.references!![0] as AdCollectionReference).leafletId + "/images/pages/" +
                    (collection.references!![0] as AdCollectionReference).pageIndex +
                    "/{{profile}}{{extension}}"
            )
        }
    }

    /**
     * actualType 1 selects retailers and 2 selects brands; any other type returns the advertiser
     * with its logo URL untouched. Example: type 2, nativeId 42 gives assetsBaseUrl +
     * /brands/42/images/logos/0/{{profile}}{{extension}}.
     */
    fun setAdvertiserLogo(advertiser: Advertiser?): Advertiser? {
        if (advertiser == null) {
            return null
        }
        val nativeId: Int
        val segment: String
        if (advertiser.actualType == 1) {
            nativeId = advertiser.nativeId
            segment = "retailers"
        } else {
            if (advertiser.actualType != 2) {
                return advertiser
            }
            nativeId = advertiser.nativeId
            segment = "brands"
        }
        val builder = StringBuilder()
        builder.append(assetsBaseUrl)
        val locale = Locale.US
        // Locale.US keeps the id in ASCII digits whatever the device locale.
        builder.append(String.format(locale, "/%s", segment))
        builder.append(String.format(locale, "/%d", nativeId))
        val url = builder.append("/images/logos/0/{{profile}}{{extension}}").toString()
        advertiser.logoURL = AdvertiserLogoURL(url)
        return advertiser
    }

    /**
     * Always page 0 of the leaflet; apiMinorVersion comes from configuration, so calling this
     * before initialize throws.
     */
    fun setLeafletFrontPageImage(leaflet: Leaflet?) {
        if (leaflet == null) {
            return
        }
        val url = assetsBaseUrl + "/leaflets/" + leaflet.id + "/images/pages/0/{{profile}}{{extension}}"
        val apiMinorVersion = configuration!!.apiMinorVersion
        leaflet.frontPageImageURL = LeafletPageImageURL(url, apiMinorVersion)
    }

    /**
     * Image type offer uses the offer id under offers; type product uses productId under products,
     * ignoring case. A null type, any other type, or a product without productId leaves
     * frontImageURL as it was.
     */
    fun setOfferFrontImage(offer: Offer?) {
        if (offer == null) {
            return
        }
        if (offer.imageType == null) {
            return
        }
        val id: Int
        val segment: String
        if (offer.imageType.equals("offer", true)) {
            id = offer.id
            segment = "offers"
        } else {
            if (!offer.imageType.equals("product", true)) {
                return
            }
            if (offer.productId == null) {
                return
            }
            id = offer.productId!!
            segment = "products"
        }
        val builder = StringBuilder()
        builder.append(assetsBaseUrl)
        val locale = Locale.US
        builder.append(String.format(locale, "/%s", segment))
        builder.append(String.format(locale, "/%d", id))
        val url = builder.append("/images/default/0/{{profile}}{{extension}}").toString()
        offer.frontImageURL = OfferImageURL(url)
    }

    /**
     * Two tries with the flag false, the results mapped through post-processor 8 with mapper 29.
     */
    fun fetchByCodes(first: String?, second: String?): Le.f_2 {
        val single = createObservable(2, false, ApiRequestTask2(first, second, this))
        // The ad collections found go through the same post-processing as every ad collection fetch.
        val mapper = ResultsPostProcessor(this, 8)
        return Le.f_2(single, ResultMapper(mapper, 29), 0)
    }

    /**
     * Two-try task with the flag false, returned without a post-processor.
     */
    fun loadPrimaryData() = createObservable(2, false, ApiRequestTask(this, 1))

    /**
     * Pins only the host part of mApiBaseUrl, and !! throws if that URL has no host. A new pinner
     * is built for each client that asks for one.
     */
    fun createCertificatePinner(): CertificatePinner {
        val host = Uri.parse(mApiBaseUrl).host!!
        return CertificatePinner.Builder().add(host, LocalConfig.MG2_API_SSL_CERT_PIN).build()
    }

    /**
     * Takes the same instance lock as the lazy getters, although the field never changes after
     * init.
     */
    @Synchronized
    fun getAssetsCache(): Cache? {
        return assetsCache
    }

    /**
     * With an assets URL set, it is returned as is. Otherwise the result is the scheme (https when
     * sslOn), then configuration's mediaHostAddress, then /api/v2.0; that branch throws while
     * configuration is null.
     */
    val assetsBaseUrl: String
        get() {
            val version = "v2.0".ifEmpty { "v1" }
            val url: String
            if (TextUtils.isEmpty(assetsUrl)) {
                url = (if (sslOn) "https://" else "http://") + configuration!!.mediaHostAddress + "/api/" + version
            } else {
                url = assetsUrl!!
            }
            return url
        }

    /**
     * Usable space is the smaller of half the free bytes and a quarter of the total bytes of the
     * cache directory, in whole MiB. Example: 6 GiB free of 64 GiB gives min(3 GiB, 16 GiB) =
     * 3221225472 bytes, divided by 1048576 gives 3072. The directory is created first if it is
     * missing.
     */
    fun getAvailableCacheMegabytes(): Long {
        val file = File(mContext.applicationContext.cacheDir, "")
        if (!file.exists()) {
            file.mkdirs()
        }
        var availableMegabytes = 0L
        try {
            val statFs = StatFs(file.absolutePath)
            val totalBytes = statFs.totalBytes
            // If StatFs throws IllegalArgumentException, the result stays 0, which makes both
            // cache sizes 0.
            availableMegabytes = Math.min(statFs.availableBytes * 0.5f, totalBytes * 0.25f).toLong() / 1048576
        } catch (e: IllegalArgumentException) {
            // the cache directory may not be readable; report no space
        }
        return availableMegabytes
    }

    /**
     * One try instead of the two the fetch methods use.
     */
    fun loadBitmap(s: String?, options: BitmapFactory.Options?) =
        createObservable(1, false, RequestTask(s, this, options, 4))

    /**
     * Same RetryingCallback as createObservable except for its last argument (0 here, 1 there),
     * wrapped in He.b_2 rather than Le.b_2.
     */
    fun newSingleRequest(tries: Int, retry: Boolean, block: () -> Any?): He.b_2 {
        val task = RetryingCallback(tries, this, block, retry, 0)
        return He.b_2(0, task)
    }

    /**
     * Built on first call at apiBaseUrl + /configurations with the main client; initialize and the
     * configuration requests all share this instance.
     */
    @Synchronized
    fun getConfigurationsApi(): ConfigApi {
        if (configurationsApi == null) {
            configurationsApi = ConfigApi(
                /* baseURL = */ apiBaseUrl + "/configurations",
                /* apiKey = */ mApiKey,
                /* okHttpClient = */ mainHttpClient,
                /* gson = */ gson
            )
        }
        return configurationsApi!!
    }

    val apiBaseUrl: String
        get() {
            var base = mApiBaseUrl
            if (sslOn) {
                if (base.startsWith("http://")) {
                    base = Regex("http://").replaceFirst(base, "https://")
                }
            }
            return base.replace("/v1", "/v2.0")
        }

    /** The API base address, as apiBaseUrl gives it. */
    fun getBaseUrl(): String = apiBaseUrl

    /**
     * 0 is the main client, 1 the assets client and 2 the long-operation one; any other value
     * gives an empty string. The getters read the live fields, so values changed by
     * setClientTimeouts show up, for example "Main: C: 20s; R: 20s; W: 20s;".
     */
    fun describeTimeouts(i: Int): String {
        return when (i) {
            0 -> String.format(
                LocalConfig.DEFAULT_LOCALE,
                "Main: C: %ds; R: %ds; W: %ds;",
                TimeUnit.MILLISECONDS.toSeconds(mainHttpClient.connectTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(mainHttpClient.readTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(mainHttpClient.writeTimeoutMillis.toLong())
            )
            1 -> String.format(
                LocalConfig.DEFAULT_LOCALE,
                "Asset: C: %ds; R: %ds; W: %ds;",
                TimeUnit.MILLISECONDS.toSeconds(assetsHttpClient.connectTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(assetsHttpClient.readTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(assetsHttpClient.writeTimeoutMillis.toLong())
            )
            2 -> String.format(
                LocalConfig.DEFAULT_LOCALE,
                "LongOp: C: %ds; R: %ds; W: %ds;",
                TimeUnit.MILLISECONDS.toSeconds(longOperationHttpClient.connectTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(longOperationHttpClient.readTimeoutMillis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(longOperationHttpClient.writeTimeoutMillis.toLong())
            )
            else -> ""
        }
    }

    fun fetchDeals() = createObservable(2, false, ApiRequestTask(this, 3))

    /**
     * Reads the preference store on each call rather than the interceptor's field, so it returns
     * what was last persisted.
     */
    fun getClientKey(): String? {
        val clientKeyStoreId = "authenticator_interceptor_client_key_$mApiBaseUrl"
        return prefsHelper.getString(clientKeyStoreId, null)
    }

    /**
     * The same pattern as the other fetches: a two-try ApiCall, with results mapped through a
     * post-processor and mapper numbered for this call.
     */
    fun fetchById(type: Int): Le.f_2 {
        val b_ = createObservable(2, false, ApiCall(this, type, 11))
        val postProcessor = ResultsPostProcessor(this, 3)
        return Le.f_2(b_, ResultMapper(postProcessor, 10), 0)
    }

    /**
     * The query and location go to the request task; a null location is passed through unchanged.
     */
    fun searchNearby(location: Location?, query: String): Le.f_2 {
        val b_ = createObservable(2, false, RequestTask(location, this, query, 5))
        val postProcessor = ResultsPostProcessor(this, 5)
        return Le.f_2(b_, ResultMapper(postProcessor, 21), 0)
    }

    /**
     * Private field, reachable only through this getter; it uses the main client with type index
     * 5.
     */
    @Synchronized
    fun getLeafletFlightsApi(): TypedApiClient {
        if (leafletFlightsApi == null) {
            leafletFlightsApi = TypedApiClient(
                /* baseUrl = */ apiBaseUrl + "/leafletflights",
                /* apiKey = */ mApiKey,
                /* okHttpClient = */ mainHttpClient,
                /* gson = */ gson,
                5
            )
        }
        return leafletFlightsApi!!
    }

    /**
     * Shares ItemUpdateRequest with fetchStoreOffers and fetchSearchSubscriptions; only the last
     * argument (0, 1 or 2) and the post-processor differ.
     */
    fun fetchOfferPage(
        recalculatedMerchantId: Int,
        recalculatedRetailerId: Int,
        pageCount: Int,
    ): Le.f_2 {
        val b_ = createObservable(
            2, false,
            ItemUpdateRequest(this, recalculatedMerchantId, recalculatedRetailerId, pageCount, 0)
        )
        val postProcessor = ResultsPostProcessor(this, 9)
        return Le.f_2(b_, ResultMapper(postProcessor, 7), 0)
    }

    @Synchronized
    fun getMainCache(): Cache? {
        return mainCache
    }

    /**
     * ApiCall with index 16 and the id passed through unchanged.
     */
    fun fetchRetailerFeed(storeChainId: Int): Le.f_2 {
        val b_ = createObservable(2, false, ApiCall(this, storeChainId, 16))
        val postProcessor = ResultsPostProcessor(this, 11)
        return Le.f_2(b_, ResultMapper(postProcessor, 1), 0)
    }

    // One offer by its id: the same call as fetchRetailerFeed, under the name the offer details use.
    fun getOffer(offerId: Int) = fetchRetailerFeed(offerId)

    /**
     * The filter set and search term go into one StoresRequest together with both ids.
     */
    fun searchOffers(
        recalculatedMerchantId: Int,
        recalculatedRetailerId: Int,
        searchTerm: String,
        filterSet: SearchResultsOffersFiltersSet,
    ): Le.f_2 {
        val b_ = createObservable(
            2, false,
            StoresRequest(filterSet, this, recalculatedMerchantId, recalculatedRetailerId, searchTerm)
        )
        val postProcessor = ResultsPostProcessor(this, 12)
        return Le.f_2(b_, ResultMapper(postProcessor, 24), 0)
    }

    /**
     * Same request as fetchOfferPage with last argument 1, so the third value is a store id here.
     */
    fun fetchStoreOffers(
        recalculatedMerchantId: Int,
        recalculatedRetailerId: Int,
        storeId: Int,
    ): Le.f_2 {
        val b_ = createObservable(
            2, false,
            ItemUpdateRequest(this, recalculatedMerchantId, recalculatedRetailerId, storeId, 1)
        )
        val postProcessor = ResultsPostProcessor(this, 13)
        return Le.f_2(b_, ResultMapper(postProcessor, 19), 0)
    }

    /**
     * Shares mapper 19 with fetchStoreOffers but has its own post-processor 14.
     */
    fun fetchFavourites(itemId: Int, itemCount: Int): Le.f_2 {
        val b_ = createObservable(2, false, OpenIntervalsRequest(this, itemId, itemCount, 2))
        val postProcessor = ResultsPostProcessor(this, 14)
        return Le.f_2(b_, ResultMapper(postProcessor, 19), 0)
    }

    /**
     * An empty advertiserId is passed on unchanged, as getTopOffers does.
     */
    fun fetchAdvertiserOffers(
        recalculatedMerchantId: Int,
        recalculatedRetailerId: Int,
        advertiserId: String,
    ): Le.f_2 {
        val b_ = createObservable(
            2, false,
            ApiQueryTask(advertiserId, this, recalculatedMerchantId, recalculatedRetailerId, 1)
        )
        val postProcessor = ResultsPostProcessor(this, 15)
        return Le.f_2(b_, ResultMapper(postProcessor, 26), 0)
    }

    /**
     * Arguments pass straight into ItemUpdateRequest in the order given, with last argument 2.
     */
    fun fetchSearchSubscriptions(i1: Int, i2: Int, i3: Int): Le.f_2 {
        val b_ = createObservable(2, false, ItemUpdateRequest(this, i1, i2, i3, 2))
        val postProcessor = ResultsPostProcessor(this, 16)
        return Le.f_2(b_, ResultMapper(postProcessor, 25), 0)
    }

    // The offer pages under the names and argument orders that OffersProvider uses.
    // Without an advertiser id the offers are not filtered by advertiser.
    fun getTopOffers(limit: Int, offset: Int) = fetchAdvertiserOffers(limit, offset, "")

    fun getAdvertiserOffers(limit: Int, offset: Int, advertiserId: String) = fetchAdvertiserOffers(limit, offset, advertiserId)

    fun getStoreOffers(limit: Int, offset: Int, storeId: Int) = fetchStoreOffers(storeId, limit, offset)

    fun getSearchSubscriptionOffers(searchSubscriptionId: Int, limit: Int, offset: Int) =
        fetchSearchSubscriptions(limit, offset, searchSubscriptionId)

    /**
     * Built on first call at apiBaseUrl + /experiments; initialize reads the remote configuration
     * through it.
     */
    @Synchronized
    fun getExperimentsApi(): ConfigApi {
        if (experimentsApi == null) {
            experimentsApi = ConfigApi(
                /* baseURL = */ apiBaseUrl + "/experiments",
                /* apiKey = */ mApiKey,
                /* okHttpClient = */ mainHttpClient,
                /* gson = */ gson
            )
        }
        return experimentsApi!!
    }

    /**
     * The query goes to ApiCall2 with index 5 and the results through post-processor 20.
     */
    fun searchPromo(query: String): Le.f_2 {
        val b_ = createObservable(2, false, ApiCall2(this, query, 5))
        val postProcessor = ResultsPostProcessor(this, 20)
        return Le.f_2(b_, ResultMapper(postProcessor, 22), 0)
    }

    // The retailer feeds matching the search text (near the client's zip code when it has one), which the
    // search's results read as its retailer feed pages.
    fun searchAdvertisers(query: String) = searchPromo(query)

    /**
     * ApiCall with index 21 and the chain id passed unchanged.
     */
    fun fetchCashbacksForStore(chainId: Int): Le.f_2 {
        val b_ = createObservable(2, false, ApiCall(this, chainId, 21))
        val postProcessor = ResultsPostProcessor(this, 21)
        return Le.f_2(b_, ResultMapper(postProcessor, 5), 0)
    }

    // The calls below are those the presenters make, under their names.
    // The store with its logo URL set, as fetchShoppingList gives it.
    fun getStore(storeId: Int) = fetchShoppingList(storeId)

    // A fresh configuration from the configurations endpoint (the stored one is not replaced).
    fun getConfiguration() = createObservable(2, false) { getConfigurationsApi().fetchConfiguration() }

    // The store map overview reads the configuration (its API version tells whether the map may
    // be refreshed).
    fun fetchStoreMapData() = getConfiguration()

    // The onboarding's limit on chosen favourite keywords (search subscriptions), from a fresh
    // configuration.
    fun requestOnboardingDetails() = createObservable(2, false) { getConfigurationsApi().fetchConfiguration().maximumSearchSubscriptionItems }

    // The stores of an offer or a cashback, nearest first when a location is given; offset is the
    // number of stores already loaded.
    fun getStoresForOffer(offset: Int, offerId: Int, location: Location?) =
        createObservable(2, false, StoresRequest(this, offerId, location?.latitude, location?.longitude, offset, 3))

    /**
     * Same StoresRequest as getStoresForOffer but with last argument 0; a null location sends null
     * coordinates.
     */
    fun getStoresForCashback(offset: Int, cashbackId: Int, location: Location?) =
        createObservable(2, false, StoresRequest(this, cashbackId, location?.latitude, location?.longitude, offset, 0))

    // Stores whose name or address matches the search text.
    fun searchByKeyword(query: String) = createObservable(2, false) {
        // Up to 32 stores from offset 0 with the "mobile" argument; each result gets its store
        // logo URL, so a configuration is needed when no assets URL is set.
        val filters = HashMap<String, String>()
        filters["q"] = query
        val container = getStoresApi(this).fetch(32, 0, "mobile", filters)
        container.results?.forEach { setStoreLogoUrl(this, it as Store) }
        container
    }

    // Advertisers of the given type (for example "leaflet") matching the search text; a null text
    // filters by type only.
    fun searchByType(type: String, query: String?) = createObservable(2, false) {
        // A new advertisers client is built on each call, using the main client and type index 1.
        // A result's logo is always set under retailers, through addAdvertiserLogoUrl.
        val filters = HashMap<String, String>()
        filters["type"] = type
        if (query != null) {
            filters["q"] = query
        }
        val advertisersSearchApi = TypedApiClient(apiBaseUrl + "/advertisers", mApiKey, mainHttpClient, gson, 1)
        val container = advertisersSearchApi.fetch(32, 0, "mobile", filters)
        container.results?.forEach { addAdvertiserLogoUrl(this, it as Advertiser) }
        container
    }

    /**
     * Every fetch above passes through here; tries, flag and block go unchanged into
     * RetryingCallback, with 1 as its last argument.
     */
    fun createObservable(tries: Int, b: Boolean, block: () -> Any?) =
        Le.b_2(0, RetryingCallback(tries, this, block, b, 1))

    // The same call task as createObservable, under the names its callers use.
    fun createRequest(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun executeRequest(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun executeCall(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    // The newsletter subscription runs it as a Completable, like newSingleRequest.
    fun execute(tries: Int, b: Boolean, block: () -> Any?) = newSingleRequest(tries, b, block)
    fun requestSingle(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun createSingle(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun getSpecSingle(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun buildRequest(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun fetchFavoriteAdvertiserList(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun requestOnboardingList(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)
    fun createCall(tries: Int, b: Boolean, block: () -> Any?) = createObservable(tries, b, block)

    /**
     * ApiCall with index 24, results through post-processor 22 and mapper 15.
     */
    fun fetchShoppingList(i: Int): Le.f_2 {
        val b_ = createObservable(2, false, ApiCall(this, i, 24))
        val postProcessor = ResultsPostProcessor(this, 22)
        return Le.f_2(b_, ResultMapper(postProcessor, 15), 0)
    }

    /**
     * Without a location both coordinates are null; the count and item id are passed into
     * StoresRequest in the order shown.
     */
    fun fetchLeafletsNearby(itemCount: Int, itemId: Int, location: Location?): Le.f_2 {
        val longitude: Double?
        val latitude: Double?
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        } else {
            latitude = null
            longitude = null
        }
        val b_ = createObservable(2, false, StoresRequest(this, itemId, latitude, longitude, itemCount, 0))
        val postProcessor = ResultsPostProcessor(this, 23)
        return Le.f_2(b_, ResultMapper(postProcessor, 12), 0)
    }

    /**
     * Coordinates are taken from location or left null, as in fetchLeafletsNearby; last argument 3
     * matches getStoresForOffer.
     */
    fun fetchRetailersNearby(
        recalculatedRetailerId: Int,
        recalculatedZipCode: Int,
        location: Location?,
    ): Le.f_2 {
        val longitude: Double?
        val latitude: Double?
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        } else {
            latitude = null
            longitude = null
        }
        val b_ = createObservable(
            2, false,
            StoresRequest(this, recalculatedZipCode, latitude, longitude, recalculatedRetailerId, 3)
        )
        val postProcessor = ResultsPostProcessor(this, 26)
        return Le.f_2(b_, ResultMapper(postProcessor, 18), 0)
    }

    /**
     * Unlike the other endpoint clients, this one uses apiBaseUrl itself with no path suffix.
     */
    @Synchronized
    fun getDeviceInfoApi(): DeviceApiClient {
        if (deviceInfoApi == null) {
            deviceInfoApi = DeviceApiClient(
                /* baseURL = */ apiBaseUrl,
                /* apiKey = */ mApiKey,
                /* okHttpClient = */ mainHttpClient,
                /* gson = */ gson
            )
        }
        return deviceInfoApi!!
    }

    /**
     * Runs once per instance under the instance lock; concurrent callers wait, and later calls
     * return at once after a success.
     */
    @Synchronized
    @Throws(IOException::class)
    fun initialize() {
        if (initialized) {
            return
        }
        // The device class is checked again, and all three clients get their timeouts rewritten in
        // place.
        lowEndDevice = isLowEndDevice(mContext)
        setClientTimeouts(mainHttpClient, if (lowEndDevice) 10 else 20)
        setClientTimeouts(assetsHttpClient, if (lowEndDevice) 15 else 30)
        setClientTimeouts(longOperationHttpClient, if (lowEndDevice) 120 else 240)
        d2.d_2.C(arrayOf<Any?>())
        // An IOException from this fetch leaves initialize before initialized is set, so a later
        // call repeats the whole sequence.
        configuration = getConfigurationsApi().fetchConfiguration()
        d2.d_2.c(arrayOf<Any?>(configuration))
        // Device info goes out right after the configuration arrives and before the
        // ConfigurationEvent is posted.
        syncDeviceInfo()
        if (configuration != null) {
            Tg.d_2.b().h(ConfigurationEvent(configuration!!))
        }
        // A failing experiments fetch is only logged; initialization still completes without a
        // RemoteConfigurationEvent.
        try {
            val remoteConfiguration: RemoteConfiguration =
                getExperimentsApi().fetchRemoteConfiguration(mGlobalPrefs.getUserId())
            Tg.d_2.b().h(RemoteConfigurationEvent(remoteConfiguration))
        } catch (e: Exception) {
            d2.d_2.v(arrayOf<Any?>())
        }
        initialized = true
    }

    /**
     * If the brand name matches the configuration's noBrandName ignoring case, it is blanked.
     * Example: noBrandName "No brand" and brand "NO BRAND" give "". A missing offer, brand or
     * configuration changes nothing.
     */
    fun clearBrandNameIfNoBrand(offer: Offer?) {
        if (offer == null) {
            return
        }
        if (offer.brand == null) {
            return
        }
        if (configuration == null) {
            return
        }
        val brand = offer.brand!!
        val name = brand.name
        if (name.equals(configuration!!.noBrandName, true)) {
            offer.brand!!.name = ""
        }
    }

    /**
     * Sends device info only when its hash differs from the one last sent successfully. A success
     * stores the new hash; a failure removes it, so the next call sends again.
     */
    fun syncDeviceInfo() {
        val deviceInfo = HashMap<String, Any?>()
        fillDeviceInfo(deviceInfo)
        // HashMap's hash sums the hashes of its entries, so changing any key or value normally
        // changes it.
        val hashCode = deviceInfo.hashCode()
        val prefs = prefsHelper
        // contains is checked first so a real hash of -1 can't be mistaken for the missing-key
        // default.
        if (prefs.contains("device_info_data_hash") && hashCode == prefs.getInt("device_info_data_hash", -1)) {
            return
        }
        try {
            getDeviceInfoApi().sendDevices(deviceInfo as HashMap<String, String>)
            prefs.putInt("device_info_data_hash", hashCode)
        } catch (e: Exception) {
            prefs.remove("device_info_data_hash")
            d2.d_2.v(arrayOf<Any?>())
        }
    }

    /**
     * Same timeout pairs as init: 10/20 s main, 15/30 s assets, 120/240 s long operations, chosen
     * by the fresh low-end check.
     */
    fun refreshTimeouts() {
        lowEndDevice = isLowEndDevice(mContext)
        val mainTimeout = if (lowEndDevice) 10 else 20
        setClientTimeouts(mainHttpClient, mainTimeout)
        val assetsTimeout = if (lowEndDevice) 15 else 30
        setClientTimeouts(assetsHttpClient, assetsTimeout)
        val longOperationTimeout = if (lowEndDevice) 120 else 240
        setClientTimeouts(longOperationHttpClient, longOperationTimeout)
    }

    /**
     * Fills the map in place with fixed app version, build number and OS fields, the language with
     * an _AT suffix, and optional ids only when they are stored.
     */
    fun fillDeviceInfo(deviceInfo: HashMap<String, Any?>) {
        val applicationLocales = i.n_2.c()
        val language: String?
        if (!applicationLocales.isEmpty) {
            val locale = applicationLocales.get(0)
            language = locale?.language
        } else {
            val languageTags = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags()
            // Takes the language of the first system locale tag: "de-AT,en-US" gives "de",
            // "en,de-AT" gives "en", and "fr-FR" gives "fr", which then becomes "en".
            var systemLanguage = if (languageTags.substringBefore(",").contains("-", false)) {
                languageTags.substringBefore("-")
            } else {
                languageTags.substringBefore(",").substringBefore("-")
            }
            if (systemLanguage != "de" && systemLanguage != "en") {
                systemLanguage = "en"
            }
            language = systemLanguage
        }
        // For example "de" gives "de_AT".
        val locale2 = language + "_AT"
        deviceInfo["appVersion"] = "2024.12.676"
        deviceInfo["buildNumber"] = "676"
        deviceInfo["operatingSystem"] = "Android"
        deviceInfo["operatingSystemVersion"] = Build.VERSION.RELEASE
        deviceInfo["model"] = Build.MODEL
        deviceInfo["locale"] = locale2
        val data = location
        // The zip code is sent only when a location exists and its zip code is not empty.
        if (data != null && !TextUtils.isEmpty(data.zipCode)) {
            deviceInfo["zipCode"] = location?.zipCode
        }
        // The default time zone's long display name in the default locale, not its id.
        deviceInfo["timeZone"] = TimeZone.getDefault().displayName
        // Each optional key is added only when its stored value is non-null, so absent ids never
        // appear as null entries.
        if (mGlobalPrefs.prefs.getString("push_notifications_registration_id", null) != null) {
            deviceInfo["notificationToken"] = mGlobalPrefs.prefs.getString("push_notifications_registration_id", null)
        }
        if (mGlobalPrefs.getAdvertisingId() != null) {
            deviceInfo["advertisingId"] = mGlobalPrefs.getAdvertisingId()
        }
        if (mGlobalPrefs.prefs.getString("mixpanel_distinct_id", null) != null) {
            deviceInfo["mixpanelDistinctId"] = mGlobalPrefs.prefs.getString("mixpanel_distinct_id", null)
        }
        if (mGlobalPrefs.prefs.getString("airship_channel_id", null) != null) {
            deviceInfo["channelId"] = mGlobalPrefs.prefs.getString("airship_channel_id", null)
        }
    }

    /**
     * Two tries; the ids and update map go unchanged to the task.
     */
    fun updateUserData(
        merchantId: String?,
        uaid: String,
        updateInfo: HashMap<String, Any?>?,
    ) = createObservable(2, false, UserDataUpdateTask(uaid, this, merchantId, updateInfo))

    /**
     * Clears the token both in memory and in the preference store, then posts TokenChangedEvent,
     * the event type whose handler here empties the main cache. The client key is kept.
     */
    fun clearUserSession() {
        val interceptor = authenticatorInterceptor
        if (interceptor != null) {
            interceptor.userToken = null
            interceptor.mPrefsHelper.remove(interceptor.mUserTokenStoreId)
            Tg.d_2.b().e(TokenChangedEvent())
        }
    }

    /**
     * Size in MiB becomes bytes: 5 gives 5242880. The cache lives in the named folder of the app
     * cache directory; if Cache throws, the name is logged and null returned.
     */
    fun createHttpCache(sizeMegabytes: Int, name: String): Cache? {
        val maxSize = sizeMegabytes * 1048576L
        val file = File(mContext.cacheDir.absolutePath, name)
        return try {
            Cache(file, maxSize)
        } catch (e: Exception) {
            d2.d_2.v(arrayOf<Any?>(name))
            null
        }
    }

    companion object {
        @JvmStatic
        fun addAdvertiserLogoUrl(k_: APIClient, advertiser: Advertiser?): Advertiser? {
            return if (advertiser == null) {
                null
            } else {
                val nativeId = advertiser.nativeId
                val builder = StringBuilder()
                builder.append(k_.assetsBaseUrl)
                val locale = Locale.US
                builder.append(String.format(locale, "/%s", "retailers"))
                builder.append(String.format(locale, "/%d", nativeId))
                val url = builder.append("/images/logos/0/{{profile}}{{extension}}").toString()
                advertiser.logoURL = AdvertiserLogoURL(url)
                advertiser
            }
        }

        @JvmStatic
        fun addCashbackImageUrls(k_: APIClient, cashback: Cashback?) {
            if (cashback?.images != null) {
                cashback.getCashbackImageURLs().clear()
                val images: ImageMetaDataContainer = cashback.images!!
                val count = images.count
                for (i in 0 until count) {
                    val url = CashbackImageURL(
                        k_.assetsBaseUrl + "/cashbacks/" + cashback.id + "/images/default/" + i + "/{{profile}}{{extension}}"
                    )
                    cashback.getCashbackImageURLs().add(url)
                }
            }
        }

        @JvmStatic
        fun setFlightFrontPageImage(k_: APIClient, flight: Flight?) {
            if (flight != null) {
                val frontPageImage = k_.assetsBaseUrl + "/leaflets/" + flight.mainLeafletId + "/images/pages/" +
                    flight.mainLeafletPageIndex + "/{{profile}}{{extension}}"
                val apiMinorVersion = k_.configuration!!.apiMinorVersion
                flight.frontPageImageURL = LeafletPageImageURL(frontPageImage, apiMinorVersion)
            }
        }

        @JvmStatic
        fun setLeafletPageImageUrls(k_: APIClient, leaflet: Leaflet) {
            k_.setAdvertiserLogo(leaflet.advertiser)
            if (leaflet.hasExtendedInfo() && leaflet.pageImages != null) {
                val urls = ArrayList<LeafletPageImageURL>()
                val pageImages: ImageMetaDataContainer = leaflet.pageImages!!
                val count = pageImages.count
                for (i in 0 until count) {
                    val pageTemplate = k_.assetsBaseUrl + "/leaflets/" + leaflet.id + "/images/pages/" + i +
                        "/{{profile}}{{extension}}"
                    // configuration is read once per page, so a null configuration throws on the
                    // first page.
                    val apiMinorVersion = k_.configuration!!.apiMinorVersion
                    urls.add(LeafletPageImageURL(pageTemplate, apiMinorVersion))
                }
                leaflet.pageImageURLs = urls
            }
        }

        @JvmStatic
        fun setRepresentationFrontImage(k_: APIClient, rep: LeafletRepresentation?) {
            if (rep != null) {
                val s = k_.assetsBaseUrl + "/retailerfeeds/" + rep.id + "/images/" + rep.leafletImageId +
                    "/{{profile}}{{extension}}"
                val apiMinorVersion = k_.configuration!!.apiMinorVersion
                rep.frontPageImageURL = LeafletPageImageURL(s, apiMinorVersion)
            }
        }

        @JvmStatic
        fun setStoreLogoUrl(k_: APIClient, store: Store?): Store? {
            if (store == null) {
                return null
            } else if (store.storeChainId != null) {
                store.storeLogoImageURL = StoreLogoImageURL(
                    k_.assetsBaseUrl + "/storechains/" + store.storeChainId + "/images/logos/0/{{profile}}{{extension}}"
                )
            }
            return store
        }

        @JvmStatic
        fun getAdvertisementCollectionsApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.advertisementCollectionsApi == null) {
                    k_.advertisementCollectionsApi = TypedApiClient(
                        k_.apiBaseUrl + "/advertisementcollections",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        0
                    )
                }
                return k_.advertisementCollectionsApi!!
            }
        }

        /**
         * A ConfigApi at /advertisers with the main client; it is a separate object from the
         * client that searchByType builds.
         */
        @JvmStatic
        fun getAdvertisersApi(k_: APIClient): ConfigApi {
            synchronized(k_) {
                if (k_.advertisersApi == null) {
                    k_.advertisersApi = ConfigApi(
                        k_.apiBaseUrl + "/advertisers",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson
                    )
                }
                return k_.advertisersApi!!
            }
        }

        /**
         * Receipts client on the main HTTP client, made once under the instance lock.
         */
        @JvmStatic
        fun getReceiptsApi(k_: APIClient): SecondaryApiClient {
            synchronized(k_) {
                if (k_.receiptsApi == null) {
                    k_.receiptsApi = SecondaryApiClient(
                        k_.apiBaseUrl + "/receipts",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson
                    )
                }
                return k_.receiptsApi!!
            }
        }

        /**
         * The only endpoint client given both the main and the long-operation HTTP client.
         */
        @JvmStatic
        fun getCashbacksApi(k_: APIClient): LongOpsApiClient2 {
            synchronized(k_) {
                if (k_.cashbacksApi == null) {
                    k_.cashbacksApi = LongOpsApiClient2(
                        /* baseURL = */ k_.apiBaseUrl + "/cashbacks",
                        /* apiKey = */ k_.mApiKey,
                        /* okHttpClient = */ k_.mainHttpClient,
                        /* longOperationHttpClient = */ k_.longOperationHttpClient,
                        k_.gson
                    )
                }
                return k_.cashbacksApi!!
            }
        }

        /**
         * Categories client with type index 2.
         */
        @JvmStatic
        fun getCategoriesApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.categoriesApi == null) {
                    k_.categoriesApi = TypedApiClient(
                        k_.apiBaseUrl + "/categories",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        2
                    )
                }
                return k_.categoriesApi!!
            }
        }

        /**
         * Uses the same /stores path as getStoresApi but type index 3 and its own field, so the
         * two are separate instances.
         */
        @JvmStatic
        fun getStoresSecondaryApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.storesSecondaryApi == null) {
                    k_.storesSecondaryApi = TypedApiClient(
                        k_.apiBaseUrl + "/stores",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        3
                    )
                }
                return k_.storesSecondaryApi!!
            }
        }

        /**
         * Favourites client with type index 4.
         */
        @JvmStatic
        fun getFavouritesApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.favouritesApi == null) {
                    k_.favouritesApi = TypedApiClient(
                        k_.apiBaseUrl + "/favourites",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        4
                    )
                }
                return k_.favouritesApi!!
            }
        }

        /**
         * The item type and the results type are passed as separate Gson type tokens for industry
         * data.
         */
        @JvmStatic
        fun getIndustriesApi(k_: APIClient): JsonResourceClient {
            synchronized(k_) {
                if (k_.industriesApi == null) {
                    val itemType: Type = IndustryTypeToken().type
                    val resultsType: Type = IndustryResultsTypeToken().type
                    k_.industriesApi = JsonResourceClient(
                        itemType,
                        resultsType,
                        k_.apiBaseUrl + "/industries",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson
                    )
                }
                return k_.industriesApi!!
            }
        }

        /**
         * Keeps only the first validity date: a list of three becomes its first element. Lists of
         * size 0 or 1, and a null list, are left as they are.
         */
        @JvmStatic
        fun trimValidityDates(offer: Offer?) {
            if (offer == null) {
                return
            }
            if (offer.validityDates != null) {
                val size = offer.validityDates.size
                if (size > 1) {
                    (offer.validityDates as MutableList).subList(1, size).clear()
                }
            }
        }

        /**
         * Leaflets client with type index 7.
         */
        @JvmStatic
        fun getLeafletsApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.leafletsApi == null) {
                    k_.leafletsApi = TypedApiClient(
                        k_.apiBaseUrl + "/leaflets",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        7
                    )
                }
                return k_.leafletsApi!!
            }
        }

        /**
         * Locations client with type index 8.
         */
        @JvmStatic
        fun getLocationsApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.locationsApi == null) {
                    k_.locationsApi = TypedApiClient(
                        k_.apiBaseUrl + "/locations",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        8
                    )
                }
                return k_.locationsApi!!
            }
        }

        /**
         * Offers client with type index 10.
         */
        @JvmStatic
        fun getOffersApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.offersApi == null) {
                    k_.offersApi = TypedApiClient(
                        k_.apiBaseUrl + "/offers",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        10
                    )
                }
                return k_.offersApi!!
            }
        }

        // Adjusts the timeouts of an already built client through reflection
        @JvmStatic
        fun setClientTimeouts(x_: OkHttpClient, timeout: Int) {
            // The three timeouts all get the same value in milliseconds, 20 becoming 20000.
            // describeTimeouts reads these same fields back.
            try {
                val millis = TimeUnit.SECONDS.toMillis(timeout.toLong()).toInt()
                val field = x_.javaClass.getDeclaredField("connectTimeoutMillis")
                field.isAccessible = true
                field.setInt(x_, millis)
                val field2 = OkHttpClient::class.java.getDeclaredField("readTimeoutMillis")
                field2.isAccessible = true
                field2.setInt(x_, millis)
                val field3 = OkHttpClient::class.java.getDeclaredField("writeTimeoutMillis")
                field3.isAccessible = true
                field3.setInt(x_, millis)
            } catch (e: Exception) {
            }
        }

        /**
         * Promo code campaigns client on the main HTTP client.
         */
        @JvmStatic
        fun getPromoCodeCampaignsApi(k_: APIClient): ConfigApi {
            synchronized(k_) {
                if (k_.promoCodeCampaignsApi == null) {
                    k_.promoCodeCampaignsApi = ConfigApi(
                        k_.apiBaseUrl + "/promocodecampaigns",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson
                    )
                }
                return k_.promoCodeCampaignsApi!!
            }
        }

        /**
         * Retailer feeds client with type index 11.
         */
        @JvmStatic
        fun getRetailerFeedsApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.retailerFeedsApi == null) {
                    k_.retailerFeedsApi = TypedApiClient(
                        k_.apiBaseUrl + "/retailerfeeds",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        11
                    )
                }
                return k_.retailerFeedsApi!!
            }
        }

        /**
         * Search subscriptions client with type index 12.
         */
        @JvmStatic
        fun getSearchSubscriptionsApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.searchSubscriptionsApi == null) {
                    k_.searchSubscriptionsApi = TypedApiClient(
                        k_.apiBaseUrl + "/searchsubscriptions",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        12
                    )
                }
                return k_.searchSubscriptionsApi!!
            }
        }

        /**
         * Shopping list client with type index 13.
         */
        @JvmStatic
        fun getShoppingListApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.shoppingListApi == null) {
                    k_.shoppingListApi = TypedApiClient(
                        k_.apiBaseUrl + "/shoppinglist",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        13
                    )
                }
                return k_.shoppingListApi!!
            }
        }

        /**
         * Stores client with type index 14; searchByKeyword fetches its stores through this one.
         */
        @JvmStatic
        fun getStoresApi(k_: APIClient): TypedApiClient {
            synchronized(k_) {
                if (k_.storesApi == null) {
                    k_.storesApi = TypedApiClient(
                        k_.apiBaseUrl + "/stores",
                        k_.mApiKey,
                        k_.mainHttpClient,
                        k_.gson,
                        14
                    )
                }
                return k_.storesApi!!
            }
        }
    }
}
