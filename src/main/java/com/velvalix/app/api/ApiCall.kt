/*
 * Performs one synchronous HTTP request against the app's REST backend and returns the parsed
 * result, with the request chosen by caseIndex and parameterised by entityId. Each branch gets a
 * per-resource endpoint object from the shared APIClient, builds the URL from that endpoint's
 * base, and adds headers through buildHeaders, sometimes with a detail profile such as
 * "mobiledetailed" or "mobile". It then executes the call on the OkHttp client and deserialises
 * the body with the endpoint's Gson instance. Some branches fill in image URLs, logos or limits on
 * the parsed objects before returning them. Location, configuration and lazily created endpoints
 * are read from the shared client, and two of those endpoints are created under a lock on it.
 */
package com.velvalix.app.api

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.model.BcspReceiptStatus
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.CashbackImageURL
import com.velvalix.app.model.Flight
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.LeafletPageImageURL
import com.velvalix.app.model.NextFlightListResponse
import com.velvalix.app.model.Offer
import com.velvalix.app.model.OfferReference
import com.velvalix.app.model.OnlineCashbackImageURL
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.RetailerFeedOffer as RetailerFeedOfferInfo
import com.velvalix.app.model.ShoppingListDetails
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.model.Store
import com.velvalix.app.model.UserHistoryItem
import com.velvalix.app.model.UserHistoryItemCashback
import com.velvalix.app.model.UserHistoryItemOnlineCashback
import com.velvalix.app.model.UserHistoryItemPromoCode
import api.client.BaseApiClient as ApiEndpoint
import api.client.JsonResourceClient
import api.TypedApiClient
import app.logging.LoggerHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Locale

/**
 * A single blocking API call; [caseIndex] selects the request, [entityId] is its id, limit or offset.
 */
class ApiCall(
    val service: APIClient,
    val entityId: Int,
    val caseIndex: Int
) : Function0<Any?> {

    // Removes the entity from the favourites (DELETE on /{id}/favourites).
    private fun deleteFavourite(): Any {
        // Uses the same stores endpoint and the same /{id}/favourites path as case 0 of invoke,
        // but sends DELETE instead of POST, so the two together add and remove a favourite.
        val endpoint = APIClient.getStoresApi(service)
        val builder = endpoint.buildUrl("/")
        builder.addPathSegment(entityId.toString())
        builder.addPathSegment("favourites")
        // The built HttpUrl is turned into a java.net.URL because the request builder here is
        // given a URL rather than an HttpUrl; the resulting address is the same.
        val url = builder.build().toUrl()
        val headers = endpoint.buildHeaders(null)
        headers.url(url)
        headers.delete()
        val request = headers.build()
        // execute() blocks the calling thread until the server answers or the call fails with an
        // IOException, so this must run off the UI thread.
        val response = endpoint.okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            throw ApiEndpoint.unexpectedResponseException(response)
        }
        val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
        // The parsed value is thrown away, so a body that is not valid JSON for containerType
        // still makes this method fail even after a 2xx status. When the body parses, the result
        // is Unit.
        endpoint.gson.fromJson<Any>(data.charStream(), endpoint.containerType)
        return Unit
    }

    /**
     * Dispatches on caseIndex and runs exactly one request per call, so the same ApiCall can be
     * invoked again to repeat it. The return type depends on the branch (Unit, Boolean, a model
     * object, a ResultsContainer or a list of ids), and callers must cast it to what their
     * caseIndex yields. Any caseIndex outside 0 to 27, negative values included, falls through to
     * the search-subscription delete at the end. Network failures surface as IOException or as the
     * endpoint's own exceptions. A missing location or configuration in the branches that use !!
     * surfaces as a NullPointerException.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val endpoint = APIClient.getStoresApi(service)
                val builder = endpoint.buildUrl("/")
                builder.addPathSegment(this.entityId.toString())
                builder.addPathSegment("favourites")
                val url = builder.build().toUrl()
                val headers = endpoint.buildHeaders(null)
                headers.url(url)
                // OkHttp's post() needs a non-null body, so an empty string tagged
                // application/json is sent to mark the entity as a favourite.
                headers.post("".toRequestBody("application/json".toMediaType()))
                val request = headers.build()
                val response = endpoint.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    // As in deleteFavourite, the body must parse as containerType, but only Unit
                    // is returned to the caller.
                    endpoint.gson.fromJson<Any>(data.charStream(), endpoint.containerType)
                    Unit
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            1 -> {
                val endpoint = APIClient.getShoppingListApi(service)
                val headers = endpoint.buildHeaders(null)
                // The path is just the id formatted with Locale.US, so digits are never localised.
                // For example, entityId 15 becomes the URL path "15" relative to the shopping list
                // base.
                headers.url(endpoint.buildUrl(String.format(Locale.US, "%s", this.entityId)).build())
                headers.delete()
                val request = headers.build()
                val response = endpoint.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    // A successful reply without a body is still treated as an error, even though
                    // the body is never read.
                    if (response.body == null) {
                        throw ApiEndpoint.invalidBodyException(response)
                    }
                    // The body is not consumed, so the response is closed explicitly to release
                    // the connection. The value returned afterwards is always true, because this
                    // branch is only reached when isSuccessful held.
                    response.close()
                    response.isSuccessful
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            2 -> {
                val endpoint = APIClient.getReceiptsApi(service)
                val builder = endpoint.buildUrl("history")
                // Receipt history is paged with a fixed limit of 32. An offset is sent only for a
                // non-negative entityId: entityId -1 gives "history?limit=32", while entityId 64
                // gives "history?limit=32&offset=64".
                builder.addQueryParameter("limit", 32.toString())
                if (entityId >= 0) builder.addQueryParameter("offset", entityId.toString())
                val url = builder.build()
                val h = endpoint.buildHeaders(null)
                h.url(url)
                val request = h.build()
                val response = endpoint.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ResultsContainer<BcspReceipt>, which erasure would otherwise reduce to a raw
                    // ResultsContainer for Gson.
                    val type = object : TypeToken<ResultsContainer<BcspReceipt>>() {}.type
                    return endpoint.gson.fromJson<ResultsContainer<BcspReceipt>>(data.charStream(), type)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            3 -> {
                val apiClient: APIClient = this.service
                val endpoint = APIClient.getReceiptsApi(apiClient)
                val headers = endpoint.buildHeaders(null)
                val builder = endpoint.buildUrl("lines")
                // Here entityId is a receipt ticket id, sent as the ticketId query parameter to
                // the lines resource.
                builder.addQueryParameter("ticketId", this.entityId.toString())
                headers.url(builder.build())
                val request = headers.build()
                val response = endpoint.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<ResultsContainer<BcspReceipt>>() {}.type
                    val container = endpoint.gson.fromJson<ResultsContainer<BcspReceipt>>(data.charStream(), type)
                    // Only the first receipt in the container is used. An empty or null results
                    // list yields BcspReceipt.EmptyBcspReceipt instead of an exception, so callers
                    // always get a receipt object.
                    val bcspReceipt: BcspReceipt = if (!container.results.isNullOrEmpty()) {
                        container.results!!.first()
                    } else {
                        BcspReceipt.EmptyBcspReceipt
                    }
                    // Every product line gets the same reward, taken from the receipt's
                    // rewardPerProduct, and the same noCodeReward, taken from the client
                    // configuration's bcsMinimumIncentiveValue; each falls back to 0.0 when
                    // absent. For example, rewardPerProduct 0.5 with no configuration gives each
                    // line reward 0.5 and noCodeReward 0.0. If products is null, productLines
                    // stays null and the copy keeps it null.
                    val productLines = bcspReceipt.products?.map { line ->
                        val rewardBcs: Double = bcspReceipt.rewardPerProduct ?: 0.0
                        val minimumRewards: Double = apiClient.configuration?.bcsMinimumIncentiveValue ?: 0.0
                        line.copy(reward = rewardBcs, noCodeReward = minimumRewards)
                    }
                    // copy() returns a new receipt, so the container that was parsed is left
                    // unchanged and only this enriched copy reaches the caller.
                    bcspReceipt.copy(products = productLines)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            4 -> {
                val endpoint = APIClient.getReceiptsApi(service)
                val h = endpoint.buildHeaders(null)
                val builder = endpoint.buildUrl("status")
                // Same ticketId query as case 3, but against the status resource, and the body is
                // parsed as a single BcspReceiptStatus rather than a container.
                builder.addQueryParameter("ticketId", entityId.toString())
                h.url(builder.build())
                val request = h.build()
                val response = endpoint.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val reader = data.charStream()
                    val type = object : TypeToken<BcspReceiptStatus>() {}.type
                    return endpoint.gson.fromJson<BcspReceiptStatus>(reader, type)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            5 -> {
                val endpoint = this.service
                val advertisementCollectionsApi = APIClient.getAdvertisementCollectionsApi(endpoint)
                // Cases 5, 6 and 7 require a location on the client; the !! throws a
                // NullPointerException when none is set.
                val zipCode = endpoint.location!!.zipCode
                val latitude = endpoint.location!!.location.latitude
                val longitude = endpoint.location!!.location.longitude
                val builder = advertisementCollectionsApi.buildUrl("/")
                // Cases 5, 6 and 7 all build /{entityId}/bestleaflet with latitude and longitude
                // and parse a Leaflet, but each uses a different endpoint base: advertisement
                // collections, leaflet flights or offers.
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("bestleaflet")
                builder.addQueryParameter("latitude", latitude.toString())
                builder.addQueryParameter("longitude", longitude.toString())
                // The zip code is optional. TextUtils.isEmpty is true for both null and "", so
                // zipcode is only added when there is a real value.
                if (!TextUtils.isEmpty(zipCode)) {
                    builder.addQueryParameter("zipcode", zipCode)
                }
                val url = builder.build()
                val headers = advertisementCollectionsApi.buildHeaders("mobiledetailed")
                headers.url(url)
                val response = advertisementCollectionsApi.okHttpClient.newCall(headers.build()).execute()
                // Unlike most branches, a failed status here becomes a plain IOException whose
                // message includes the response. A successful reply with no body fails at the !!
                // below with a NullPointerException.
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                val type = object : TypeToken<Leaflet?>() {}.type
                return advertisementCollectionsApi.gson.fromJson<Leaflet>(response.body!!.charStream(), type)
            }
            6 -> {
                val client = this.service
                // The leaflet flights endpoint is reached through an instance method on the
                // client, while most other endpoints come from static APIClient getters.
                val apiClient = client.getLeafletFlightsApi()
                val zipCode = client.location!!.zipCode
                val latitude = client.location!!.location.latitude
                val longitude = client.location!!.location.longitude
                val builder = apiClient.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("bestleaflet")
                builder.addQueryParameter("latitude", latitude.toString())
                builder.addQueryParameter("longitude", longitude.toString())
                if (!TextUtils.isEmpty(zipCode)) {
                    builder.addQueryParameter("zipcode", zipCode)
                }
                val url = builder.build()
                val headers = apiClient.buildHeaders("mobiledetailed")
                headers.url(url)
                val response = apiClient.okHttpClient.newCall(headers.build()).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                val type = object : TypeToken<Leaflet>() {}.type
                return apiClient.gson.fromJson<Leaflet>(response.body!!.charStream(), type)
            }
            7 -> {
                val client = this.service
                val endpoint = APIClient.getOffersApi(client)
                val zipCode = client.location!!.zipCode
                val latitude = client.location!!.location.latitude
                val longitude = client.location!!.location.longitude
                val builder = endpoint.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("bestleaflet")
                builder.addQueryParameter("latitude", latitude.toString())
                builder.addQueryParameter("longitude", longitude.toString())
                if (!TextUtils.isEmpty(zipCode)) {
                    builder.addQueryParameter("zipcode", zipCode)
                }
                val url = builder.build()
                val headers = endpoint.buildHeaders("mobiledetailed")
                headers.url(url)
                val response = endpoint.okHttpClient.newCall(headers.build()).execute()
                // Case 7 is the only one of the three bestleaflet branches that uses the
                // endpoint's own exception helpers for a bad status or a missing body.
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<Leaflet>() {}.type
                    return endpoint.gson.fromJson<Leaflet>(data.charStream(), type)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            8 -> {
                val client = this.service
                // The brands endpoint is created lazily on first use.
                val brandsApi = synchronized(client) {
                    if (client.brandsApi == null) {
                        client.brandsApi = TypedApiClient(
                            client.apiBaseUrl + "/brands",
                            client.mApiKey,
                            client.mainHttpClient,
                            client.gson,
                            1
                        )
                    }
                    // Non-null at this point, because the branch above assigned it whenever it was
                    // null.
                    client.brandsApi!!
                }
                // The cast throws ClassCastException if the generic get returns something other
                // than an Advertiser.
                brandsApi.get(entityId) as Advertiser
            }
            9 -> {
                // Fetches one cashback with the detailed profile and then attaches its image URLs
                // on the shared client. Case 23 reuses this branch to fill in a missing
                // userRedeemLimit.
                val cashback = APIClient.getCashbacksApi(service).get(entityId, "mobiledetailed") as Cashback
                APIClient.addCashbackImageUrls(service, cashback)
                cashback
            }
            10 -> {
                val service = service
                var params: HashMap<String, String>? = null
                val location = service.location
                // The zip code filter is sent only when a location with a non-empty zip code
                // exists; otherwise params stays null.
                if (location != null && !TextUtils.isEmpty(location.zipCode)) {
                    params = HashMap()
                    params["zipcode"] = service.location!!.zipCode.toString()
                }
                // The container comes back unchecked as ResultsContainer<Cashback>, and its
                // results list is edited in place below, so the list must be mutable.
                val response = APIClient.getCashbacksApi(service).fetchResultsContainer(entityId, 0, "mobile", params) as ResultsContainer<Cashback>
                if (response.results != null) {
                    // Image URLs are added before filtering, so the images check below sees the
                    // URLs that addCashbackImageUrls has just produced.
                    for (cashback in response.results!!) {
                        APIClient.addCashbackImageUrls(service, cashback)
                    }
                    // Only cashbacks of a known type that have images are kept.
                    val removable = arrayListOf<Cashback>()
                    // Items are collected first and removed after the loop, because removing from
                    // the list while iterating over it would throw
                    // ConcurrentModificationException. For example, with three cashbacks, one of
                    // an unknown type and one with zero images, only the third remains.
                    for (cashback in response.results!!) {
                        val hasImages = if (cashback.images != null) {
                            cashback.images!!.count > 0
                        } else {
                            false
                        }
                        if (cashback.isKnownType() && hasImages) {
                            continue
                        }
                        removable.add(cashback)
                    }
                    if (removable.isNotEmpty()) response.results!!.removeAll(removable)
                }
                response
            }
            11 -> {
                val client = this.service
                var params: HashMap<String, String>? = null
                val location = client.location
                if (location != null && !TextUtils.isEmpty(location.zipCode)) {
                    params = HashMap()
                    params["zipcode"] = client.location!!.zipCode.toString()
                }
                // Same optional zipcode filter as case 10, but the leaflet flight container is
                // returned unfiltered and without added images.
                client.getLeafletFlightsApi().fetchResultsContainer(entityId, 0, "mobile", params)
            }
            12 -> {
                val endpoint = APIClient.getStoresSecondaryApi(service)
                val builder = endpoint.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                // addPathSegments accepts a slash-separated path. With the single segment used
                // here it behaves like addPathSegment, giving /{entityId}/leafletflights.
                builder.addPathSegments("leafletflights")
                val url = builder.build()
                val headers = endpoint.buildHeaders("mobiledetailed")
                headers.url(url)
                val response = endpoint.okHttpClient.newCall(headers.build()).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<ResultsContainer<Flight>>() {}.type
                    return endpoint.gson.fromJson<ResultsContainer<Flight>>(data.charStream(), type)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            13 -> {
                val params = HashMap<String, String>()
                val client = service
                val location = client.location
                if (location != null && !TextUtils.isEmpty(location.zipCode)) {
                    // The zipCode!! cannot fail here, because TextUtils.isEmpty returned false,
                    // which rules out null. Zip code, latitude and longitude are sent together or
                    // not at all, and without a location the map is sent empty rather than null.
                    params["zipcode"] = client.location!!.zipCode!!
                    params["latitude"] = client.location!!.location.latitude.toString()
                    params["longitude"] = client.location!!.location.longitude.toString()
                }
                val endpoint = APIClient.getLeafletsApi(client)
                // The leaflet is fetched through fetchParcelable with the detailed profile,
                // passing entityId as the last argument, and then cast to Leaflet.
                endpoint.fetchParcelable(params, "mobiledetailed", this.entityId) as Leaflet
            }
            14 -> {
                val adCollectionsApi = APIClient.getStoresSecondaryApi(service)
                val builder = adCollectionsApi.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                // Same store path layout as case 12, ending in campaigns, and parsed as a
                // container of AdCollection.
                builder.addPathSegments("campaigns")
                val url = builder.build()
                val headers = adCollectionsApi.buildHeaders("mobiledetailed")
                headers.url(url)
                val request = headers.build()
                val response = adCollectionsApi.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<ResultsContainer<AdCollection>>() {}.type
                    return adCollectionsApi.gson.fromJson<ResultsContainer<AdCollection>>(data.charStream(), type)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            15 -> {
                val flightsApi = service.getLeafletFlightsApi()
                // The location must be present, but the zip code itself is passed to
                // addQueryParameter as it is, without the emptiness check used in the bestleaflet
                // branches.
                val zipCode = service.location!!.zipCode
                val builder = flightsApi.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("nextList")
                builder.addQueryParameter("zipcode", zipCode)
                val url = builder.build()
                val headers = flightsApi.buildHeaders(null)
                headers.url(url)
                val response = flightsApi.okHttpClient.newCall(headers.build()).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                // Only the leafletFlightIds field of the parsed NextFlightListResponse is
                // returned, not the whole response object.
                return flightsApi.gson
                    .fromJson(response.body!!.charStream(), NextFlightListResponse::class.java).leafletFlightIds
            }
            16 -> {
                APIClient.getOffersApi(service).get(entityId, "mobiledetailed") as Offer
            }
            17 -> {
                val apiClient = APIClient.getOffersApi(service)
                val builder = apiClient.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("references")
                val url = builder.build()
                val headers = apiClient.buildHeaders(null)
                headers.url(url)
                val response = apiClient.okHttpClient.newCall(headers.build()).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    // Parsed with a plain Class because OfferReference is not generic, so no
                    // TypeToken is needed.
                    return apiClient.gson.fromJson(data.charStream(), OfferReference::class.java)
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            18 -> {
                val client = this.service
                // The retailers endpoint is created lazily on first use.
                val retailersApi = synchronized(client) {
                    if (client.retailersApi == null) {
                        val type = object : TypeToken<Advertiser>() {}.type
                        val type1 = object : TypeToken<ResultsContainer<Advertiser>>() {}.type
                        client.retailersApi = JsonResourceClient(
                            type,
                            type1,
                            client.apiBaseUrl + "/retailers",
                            client.mApiKey,
                            client.mainHttpClient,
                            client.gson
                        )
                    }
                    client.retailersApi!!
                }
                retailersApi.get(entityId) as Advertiser
            }
            19 -> {
                // Case 19 fetches one retailer feed; case 20 fetches the offers under the same
                // feed id.
                APIClient.getRetailerFeedsApi(service).get(entityId) as RetailerFeed
            }
            20 -> {
                val feedsApi = APIClient.getRetailerFeedsApi(service)
                val builder = feedsApi.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("offers")
                val url = builder.build()
                val headers = feedsApi.buildHeaders("mobiledetailed")
                headers.url(url)
                val request = headers.build()
                val response = feedsApi.okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                val reader = response.body!!.charStream()
                val type = object : TypeToken<ResultsContainer<RetailerFeedOfferInfo>>() {}.type
                return feedsApi.gson.fromJson<ResultsContainer<RetailerFeedOfferInfo>>(reader, type)
            }
            21 -> {
                val service = service
                val retailerFeedsApi = APIClient.getRetailerFeedsApi(service)
                val zipCode = service.location?.zipCode
                val builder = retailerFeedsApi.buildUrl("/")
                // In this branch entityId is the page size, not an id. For example, entityId 10
                // sends limit=10. The zip code is passed as null when the client has no location.
                builder.addQueryParameter("limit", entityId.toString())
                builder.addQueryParameter("zipcode", zipCode)
                val url = builder.build()
                val headers = retailerFeedsApi.buildHeaders(null)
                headers.url(url)
                val response = retailerFeedsApi.okHttpClient.newCall(headers.build()).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                return retailerFeedsApi.gson
                    .fromJson<ResultsContainer<*>>(response.body!!.charStream(), retailerFeedsApi.containerType)
            }
            22 -> {
                val endpoint = this.service
                val offersApi = APIClient.getOffersApi(endpoint)
                val builder = offersApi.buildUrl("/")
                // Here entityId is a leaflet id, sent as a query filter on the offers collection
                // rather than as a path segment.
                builder.addQueryParameter("leafletId", entityId.toString())
                val url = builder.build()
                val headers = offersApi.buildHeaders("mobiledetailed")
                headers.url(url)
                val request = headers.build()
                val response = offersApi.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<ResultsContainer<Offer>>() {}.type
                    val result = offersApi.gson.fromJson<ResultsContainer<Offer>>(data.charStream(), type)
                    // Each offer gets its front image set and an empty brand cleared on the shared
                    // client before the container is returned; a null results list is returned
                    // untouched.
                    result.results?.let { offers ->
                        for (offer in offers) {
                            endpoint.setOfferFrontImage(offer)
                            endpoint.clearBrandNameIfNoBrand(offer)
                        }
                    }
                    result
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            23 -> {
                val client = service
                val shoppingListApi = APIClient.getShoppingListApi(client)
                val builder = shoppingListApi.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                val url = builder.build()
                val headers = shoppingListApi.buildHeaders(null)
                headers.url(url)
                val request = headers.build()
                val response = shoppingListApi.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                    val type = object : TypeToken<ShoppingListDetails>() {}.type
                    val listDetails = shoppingListApi.gson.fromJson<ShoppingListDetails>(data.charStream(), type)
                    // Each shopping list item is enriched according to the runtime type of its
                    // data. Data of any other type passes through unchanged.
                    for (item in listDetails.items) {
                        val itemData = item.data
                        when (itemData) {
                            is ShoppingListItemOffer -> {
                                val offer = (item.data as ShoppingListItemOffer).offer
                                client.setOfferFrontImage(offer)
                                offer?.let { client.setAdvertiserLogo(it.advertiser) }
                                client.clearBrandNameIfNoBrand(offer)
                                // Offers also get their advertiser logo and trimmed validity
                                // dates. The logo call is skipped when the offer is null, while
                                // the other calls receive the nullable offer as it is.
                                APIClient.trimValidityDates(offer)
                            }
                            is ShoppingListItemLeaflet -> {
                                val leaflet = (item.data as ShoppingListItemLeaflet).leaflet
                                client.setLeafletFrontPageImage(leaflet)
                                client.setAdvertiserLogo(leaflet?.advertiser)
                                val leafletItem = item.data as ShoppingListItemLeaflet
                                val pageIndex = (item.data as ShoppingListItemLeaflet).leafletPageIndex
                                // A page image URL is produced only for a present leaflet and a
                                // page index of 0 or more. For example, leaflet id 42 and page 3
                                // give assetsBaseUrl +
                                // "/leaflets/42/images/pages/3/{{profile}}{{extension}}", with the
                                // placeholders left in the string. This path needs the client
                                // configuration, and !! throws when it is missing.
                                leafletItem.targetLeafletPageImageURL = if (leaflet == null || pageIndex < 0) {
                                    null
                                } else {
                                    val pageUrl = "${client.assetsBaseUrl}/leaflets/${leaflet.id}/images/pages/" +
                                        "$pageIndex/{{profile}}{{extension}}"
                                    LeafletPageImageURL(pageUrl, client.configuration!!.apiMinorVersion)
                                }
                            }
                            is ShoppingListItemLeafletCampaign -> {
                                client.setAdCollectionFrontImage((item.data as ShoppingListItemLeafletCampaign).adCollection)
                            }
                            is ShoppingListItemCashback -> {
                                val cashback = (item.data as ShoppingListItemCashback).cashback
                                // A cashback without userRedeemLimit triggers a nested, blocking
                                // case 9 fetch on the same client. Any failure is swallowed and
                                // only logged, so the item stays in the list with a null limit.
                                if (cashback?.userRedeemLimit == null && cashback != null) {
                                    try {
                                        val id = cashback.id
                                        cashback.userRedeemLimit = (client.createObservable(
                                            2,
                                            false,
                                            ApiCall(client, id, 9)
                                        ).blockingGet() as Cashback).userRedeemLimit
                                    } catch (e: Exception) {
                                        LoggerHolder.verbose()
                                    }
                                }
                                if (cashback != null) {
                                    // Any existing cashback image URLs are replaced by exactly one
                                    // default image URL built from the assets base and the
                                    // cashback id.
                                    cashback.getCashbackImageURLs().clear()
                                    cashback.getCashbackImageURLs().add(
                                        CashbackImageURL(
                                            "${client.assetsBaseUrl}/cashbacks/${cashback.id}/" + "images/default/0/{{profile}}{{extension}}"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    listDetails
                } else {
                    throw ApiEndpoint.unexpectedResponseException(response)
                }
            }
            24 -> {
                APIClient.getStoresSecondaryApi(service).get(entityId) as Store
            }
            25 -> {
                val flightsApi = service.getLeafletFlightsApi()
                val zipCode = service.location!!.zipCode
                val builder = flightsApi.buildUrl("/")
                builder.addPathSegment(entityId.toString())
                builder.addPathSegment("recommendations")
                builder.addQueryParameter("zipcode", zipCode)
                // Recommendations are always requested as the first page: offset 0 and limit 32.
                // The zip code is taken from the required location as in case 15.
                builder.addQueryParameter("offset", 0.toString())
                builder.addQueryParameter("limit", 32.toString())
                val url = builder.build()
                val headers = flightsApi.buildHeaders(null)
                headers.url(url)
                val response = flightsApi.okHttpClient.newCall(headers.build()).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                // The container type comes from a dedicated TypeToken class rather than an inline
                // anonymous one, but it plays the same role of keeping the generic element type.
                val type = api.SuggestionItemResultsTypeToken().type
                return flightsApi.gson.fromJson<ResultsContainer<com.velvalix.app.model.SuggestionItem>>(response.body!!.charStream(), type)
            }
            26 -> {
                val endpoint = this.service
                val historyApi = endpoint.getDeviceInfoApi()
                val builder = historyApi.buildUrl("users/eventhistory")
                builder.addQueryParameter("limit", 32.toString())
                // Event history is paged like receipt history in case 2: limit 32, plus an offset
                // only when entityId is 0 or more.
                if (entityId >= 0) builder.addQueryParameter("offset", entityId.toString())
                val url = builder.build()
                val headers = historyApi.buildHeaders(null)
                headers.url(url)
                val response = historyApi.okHttpClient.newCall(headers.build()).execute()
                if (!response.isSuccessful) throw ApiEndpoint.unexpectedResponseException(response)
                val data = response.body ?: throw ApiEndpoint.invalidBodyException(response)
                val reader = data.charStream()
                val type = object : TypeToken<ResultsContainer<UserHistoryItem>>() {}.type
                val result = historyApi.gson.fromJson<ResultsContainer<UserHistoryItem>>(reader, type)
                result.results?.let { items ->
                    for (historyItem in items) {
                        // Cashback history items always get a default image URL built from
                        // cashbackOfferId.
                        if (historyItem is UserHistoryItemCashback) {
                            historyItem.cashbackImageURL = CashbackImageURL(
                                "${endpoint.assetsBaseUrl}/cashbacks/${historyItem.cashbackOfferId}/" + "images/default/0/{{profile}}{{extension}}"
                            )
                        }
                        // Online cashback items get an onlinecashbacks image path, but only when
                        // they carry an offer id; without one their image URL is left as it is.
                        if (historyItem is UserHistoryItemOnlineCashback && historyItem.cashbackOfferId != null) {
                            val cashbackOfferId: Int = historyItem.cashbackOfferId!!
                            historyItem.cashbackImageURL = OnlineCashbackImageURL(
                                "${endpoint.assetsBaseUrl}/onlinecashbacks/offers/$cashbackOfferId/" + "images/default/0/{{profile}}{{extension}}"
                            )
                        }
                        if (historyItem is UserHistoryItemPromoCode) {
                            // Promo code items are enriched only when their target type equals
                            // "cashback", ignoring case. Any other or missing target is skipped
                            // with continue.
                            if (historyItem.target == null || !historyItem.target!!.targetType.equals(
                                    "cashback",
                                    ignoreCase = true
                                )
                            ) continue
                            historyItem.target!!.frontImageUrl = CashbackImageURL("${endpoint.assetsBaseUrl}/cashbacks/${historyItem.target!!.targetReferenceId}/" + "images/default/0/{{profile}}{{extension}}")
                        }
                    }
                }
                result
            }
            // Removes the favourite set by case 0; see deleteFavourite above.
            27 -> deleteFavourite()
            else -> {
                val apiClient = APIClient.getSearchSubscriptionsApi(service)
                val headers = apiClient.buildHeaders(null)
                // %d formats entityId with Locale.US, so the path segment is always plain ASCII
                // digits. For example, 7 becomes "7".
                headers.url(apiClient.buildUrl(String.format(Locale.US, "%d", entityId)).build())
                headers.delete()
                val request = headers.build()
                val response = apiClient.okHttpClient.newCall(request).execute()
                // use closes the response whether or not the status check throws, because the body
                // is never read. The branch then returns Unit.
                response.use {
                    if (!response.isSuccessful) throw ApiEndpoint.unexpectedResponseException(response)
                }
                Unit
            }
        }
    }
}
