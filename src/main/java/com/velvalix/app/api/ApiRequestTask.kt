/*
 * Runs one backend operation synchronously, chosen by an integer index, and returns its result as
 * Any?. Indexes 0 to 20 each name a fixed request, and any other index sends device info. Most
 * network cases take the same path: get an area-specific API client from the shared APIClient,
 * build the URL and headers, and execute the OkHttp call on the calling thread. A non-successful
 * status is thrown through BaseApiClient. Otherwise the body is parsed with that client's Gson and
 * post-processed, for example by filling in advertiser logos, flight images or location names. The
 * device-info client's enabled flag is shared between the logout, payout-check and profile cases.
 */
package com.velvalix.app.api

import api.FavoriteKeywordResultsTypeToken as RecommendationResultsTypeToken
import api.AdvertiserResultsTypeToken as AdvertiserFlightCollectionTypeToken
import api.FlightsByAdvertiserResultsTypeToken
import api.FlightsByIndustryResultsTypeToken
import api.IndustryListTypeToken
import api.InterstitialMessageResultsTypeToken
import api.TypedApiClient
import api.client.BaseApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import logging.AppLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.MultiSortComparator
import app.callbacks.ItemComparator

/**
 * A zero-argument function object, so a caller can hand it to any executor that runs a () -> Any?
 * block. The caller must know which result type goes with the caseIndex it passed and cast the
 * result to that type.
 */
class ApiRequestTask internal constructor(
    val client: APIClient,
    val caseIndex: Int,
) : () -> Any? {

  /**
   * Blocks until the chosen request finishes. Each `use` block closes its response even when the
   * status check throws. A failure status throws unexpectedResponseException, and a missing body
   * throws invalidBodyException. The one exception is the final branch, which catches its own
   * exceptions.
   */
  override fun invoke(): Any? {
    return when (caseIndex) {
       // POSTs an empty JSON body to users/schedule/delete/cancel. It reads no response body and
       // yields the success flag, which is true whenever this line is reached.
       0 -> {
        val api = client.getDeviceInfoApi()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("users/schedule/delete/cancel").build().toString())
        val emptyBody = "".toRequestBody("application/json".toMediaType())
        requestBuilder.post(emptyBody)
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        response.close()
        response.isSuccessful
        }
      }
       // Fetches one page of advertisers with offset 0 and limit 1024, using the "mobile" profile.
       // Advertisers past the first 1024 are never requested.
       1 -> {
        val api = APIClient.getAdvertisersApi(client)
        val urlBuilder = api.buildUrl("/")
        urlBuilder.addQueryParameter("limit", 1024.toString())
        urlBuilder.addQueryParameter("offset", 0.toString())
        val url = urlBuilder.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        BaseApiClient.applyProfile(requestBuilder, "mobile")
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val result = com.velvalix.app.model.ResultsContainer<com.velvalix.app.model.Advertiser>()
        result.results = java.util.ArrayList()
        // The body is parsed by hand, not through a type token, because each result wraps the
        // advertiser under "data" and keeps its id as a sibling field. If the top-level element is
        // not an object, the result stays an empty list.
        val element = JsonParser.parseString(response.body!!.string())
        if (element is JsonObject) {
          val n = element
          result.totalResults = n.getAsJsonPrimitive("totalResults").asInt
          val arr = n.getAsJsonArray("results")
          for (item in arr) {
            val o = item as JsonObject
            val id = o.getAsJsonPrimitive("id").asString
            val dataField = o.get("data")
            val advertiser = api.gson.fromJson(dataField, com.velvalix.app.model.Advertiser::class.java)
            // The id comes from the wrapper, not from the "data" object, so it is assigned after
            // Gson builds the advertiser.
            advertiser.id = id
            result.results!!.add(advertiser)
          }
        }
        val list = result.results!!
        // Copies the list before setting logos and sorting. The sort is by name, and Kotlin's
        // compareBy places null names first.
        val resultList = java.util.ArrayList<com.velvalix.app.model.Advertiser>(list)
        for (ad in resultList) {
            client.setAdvertiserLogo(ad)
        }
        resultList.sortWith(compareBy { it.name })
        resultList
        }
      }
       // Loads the industry list from "lines". A response whose results field is null yields an
       // empty list, so callers never get null here.
       2 -> {
        val api = APIClient.getIndustriesApi(client)
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("lines").build().toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val typeToken = IndustryListTypeToken()
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<*>>(body.charStream(), typeToken.type)
        (result.results ?: emptyList<Any?>())
        }
      }
       3 -> {
        // Returns the client's already loaded configuration without any request. It throws a
        // NullPointerException if no configuration has been set yet.
        client.configuration!!
      }
       4 -> {
        // GETs "recommendations" from the search-subscriptions API, parses it with the
        // favorite-keyword token, and returns an empty list when results is null.
        val api = APIClient.getSearchSubscriptionsApi(client)
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("recommendations").build().toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val resultsListType = RecommendationResultsTypeToken().type
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<*>>(bodyReader, resultsListType)
        (result.results ?: emptyList<Any?>())
        }
      }
       5 -> {
        // Loads the detailed favourites list using the API's own container type, then sets the
        // logo on each item's referenced entity before returning the list.
        val api = APIClient.getFavouritesApi(client)
        val urlBuilder = api.buildUrl("detailed").build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(urlBuilder.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val result: List<com.velvalix.app.model.FavoriteItem> = api.gson.fromJson(bodyReader, api.containerType)
        for (favoriteItem in result) {
            client.setAdvertiserLogo(favoriteItem.referencedEntity)
        }
        result
        }
      }
       6 -> {
        val api = APIClient.getFavouritesApi(client)
        // Adds a zipcode parameter only when the current location has a non-empty zip code.
        // Without one, the server gets no location filter.
        val locationData = client.location
        val locationZip = locationData?.zipCode
        val urlBuilder = api.buildUrl("/")
        urlBuilder.addPathSegment("leafletflights")
        if (!android.text.TextUtils.isEmpty(locationZip)) {
          urlBuilder.addQueryParameter("zipcode", locationZip)
        }
        val url = urlBuilder.build()
        val requestBuilder = api.buildHeaders("mobiledetailed")
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val typeToken = FlightsByAdvertiserResultsTypeToken()
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<com.velvalix.app.model.FlightsByAdvertiser>>(body.charStream(), typeToken.type)
        val combinedList = java.util.ArrayList<com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser>()
        if (result.results != null) {
          for (item in result.results!!) {
            val line = item as com.velvalix.app.model.FlightsByAdvertiser
            // Entries that lack an advertiser or a flight list are dropped, so the returned list
            // can be shorter than results.
            if (line.advertiser != null && line.leafletFlights != null) {
              val adEntity = com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser()
              adEntity.advertiser = line.advertiser
              val alert = line.alert
              adEntity.alertsEnabled = alert
              val provider = com.velvalix.app.provider.FlightsProvider(2)
              val adAlt = line.advertiser
              val flightsProvider = provider.withAdvertiserId(adAlt!!.id)
              val leafletFlightsAlt = line.leafletFlights!!
              // Seeds the provider with the flights already in the response and the
              // skipped-results count, then marks the data as final. The flightList read next
              // therefore reflects the seeded flights.
              val flightsProviderSeed = flightsProvider.withSeedData(leafletFlightsAlt, result.skippedResults).withDataFinal(true)
              val leafletFlights = flightsProviderSeed.flightList
              for (representation in leafletFlights) {
                APIClient.setFlightFrontPageImage(client, representation as com.velvalix.app.model.Flight)
                client.setAdvertiserLogo(representation.advertiser)
              }
              adEntity.flightsProvider = flightsProviderSeed
              combinedList.add(adEntity)
            }
          }
        }
        // sortedWith returns a new sorted list. The order comes from MultiSortComparator(15).
        combinedList.sortedWith(MultiSortComparator(15))
        }
      }
       7 -> {
        // Requests flights grouped by industry: offset 0, at most 64 industries, and at most 64
        // flights per industry, with the same optional zipcode filter as the favourites case.
        val api = client.getLeafletFlightsApi()
        val locationData = client.location
        val locationZip = locationData?.zipCode
        val urlBuilder = api.buildUrl("/")
        urlBuilder.addPathSegment("industries")
        if (!android.text.TextUtils.isEmpty(locationZip)) {
          urlBuilder.addQueryParameter("zipcode", locationZip)
        }
        urlBuilder.addQueryParameter("offset", 0.toString())
        urlBuilder.addQueryParameter("limit", 64.toString())
        urlBuilder.addQueryParameter("leafletFlightLimit", 64.toString())
        val url = urlBuilder.build()
        val requestBuilder = api.buildHeaders("mobiledetailed")
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val typeToken = FlightsByIndustryResultsTypeToken()
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<com.velvalix.app.model.FlightsByIndustry>>(body.charStream(), typeToken.type)
        val combinedList = java.util.ArrayList<com.velvalix.app.model.manip.FlightsForIndustry>()
        if (result.results != null) {
          for (item in result.results!!) {
            val line = item as com.velvalix.app.model.FlightsByIndustry
            val industry = com.velvalix.app.model.manip.FlightsForIndustry()
            // The industry id arrives as a string and is parsed to an Int. A non-numeric id throws
            // NumberFormatException and aborts the whole request.
            val industryComponent = com.velvalix.app.model.Industry(java.lang.Integer.parseInt(line.id), line.name)
            industry.industry = industryComponent
            // Page size 64 matches the leafletFlightLimit sent in the query. An industry without
            // flights still gets an entry, with an unseeded provider.
            val provider = com.velvalix.app.provider.FlightsProvider(1).withIndustryId(industryComponent.id).withPageSize(64)
            if (line.leafletFlights != null) {
              val leafletFlightsAlt = line.leafletFlights!!
              provider.withSeedData(leafletFlightsAlt, result.skippedResults)
            }
            val leafletFlights = provider.flightList
            for (representation in leafletFlights) {
              APIClient.setFlightFrontPageImage(client, representation as com.velvalix.app.model.Flight)
              client.setAdvertiserLogo(representation.advertiser)
            }
            industry.flightsProvider = provider
            combinedList.add(industry)
          }
        }
        combinedList
        }
      }
       // Interstitial messages are only fetched when the configuration reports an API minor
       // version of 102 or higher. For 101 or lower, an empty container is returned with no
       // request.
       8 -> {
        val config = client.configuration!!
        val response = if (config.apiMinorVersion < 102) {
          com.velvalix.app.model.ResultsContainer(0, 0, java.util.ArrayList<com.velvalix.app.model.InterstitialMessage>())
        }
        else {
          // Interstitials client is created lazily on first use
          val api = synchronized(client) {
            // Holding the client's monitor ensures concurrent tasks create at most one
            // interstitials client and then share it.
            if (client.interstitialsApi == null) {
              client.interstitialsApi = TypedApiClient(client.apiBaseUrl + "/interstitials", client.mApiKey, client.mainHttpClient, client.gson, 6)
            }
            client.interstitialsApi!!
          }
          val locationData = client.location
          // Both the location and its zip code must be non-null here, or this line throws. An
          // empty zip code simply omits the zipcode parameter.
          val locationZip = locationData!!.zipCode!!
          val urlBuilder = api.buildUrl("/")
          if (locationZip.length > 0) {
            urlBuilder.addQueryParameter("zipcode", locationZip)
          }
          urlBuilder.addQueryParameter("offset", 0.toString())
          urlBuilder.addQueryParameter("limit", 64.toString())
          val url = urlBuilder.build()
          val requestBuilder = api.buildHeaders(null)
          requestBuilder.url(url.toString())
          val request = requestBuilder.build()
          val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
          call.execute().use { response ->
          if (!response.isSuccessful) {
            throw BaseApiClient.unexpectedResponseException(response)
          }
          val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
          val typeToken = InterstitialMessageResultsTypeToken()
          val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<com.velvalix.app.model.InterstitialMessage>>(body.charStream(), typeToken.type)
          val results = result.results
          if (results != null) {
            for (interstitial in results) {
              val formatArgs = arrayOfNulls<Any>(1)
              val builder = StringBuilder()
              builder.append(client.assetsBaseUrl)
              formatArgs[0] = interstitial.id
              // Locale.US keeps the id formatted as plain ASCII digits. %d requires the id to be
              // an integer type.
              builder.append(String.format(Locale.US, "/interstitials/%d", *formatArgs))
              // For id 42 and an assets base of B, the result is
              // B/interstitials/42/images/default/0/{{profile}}{{extension}}. The two placeholders
              // are left in the string.
              val imageUrl = builder.append("/images/default/0/{{profile}}{{extension}}").toString()
              interstitial.setMessageImageURL(com.velvalix.app.model.InterstitialMessageImageURL(imageUrl))
            }
          }
          result
          }
        }
        response
      }
       9 -> {
        // GETs "available" promo-code campaigns and returns the single parsed availability object.
        val api = APIClient.getPromoCodeCampaignsApi(client)
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("available").build().toString())
        requestBuilder.get()
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val result = api.gson.fromJson(bodyReader, com.velvalix.app.model.PromoCodeCampaignAvailability::class.java) as com.velvalix.app.model.PromoCodeCampaignAvailability
        result
        }
      }
       10 -> {
        // Requests up to 100 advertiser recommendations based on favourites and returns the whole
        // parsed container, including any paging fields.
        val api = APIClient.getAdvertisersApi(client)
        val urlBuilder = api.buildUrl("/")
        urlBuilder.addPathSegments("recommendations/favourites")
        urlBuilder.addQueryParameter("limit", 100.toString())
        val url = urlBuilder.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val typeToken = AdvertiserFlightCollectionTypeToken()
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<*>>(body.charStream(), typeToken.type)
        result
        }
      }
       11 -> {
        // Delegates to the experiments API, passing the stored user id, and returns whatever that
        // call returns.
        client.getExperimentsApi().fetchRemoteConfiguration(client.mGlobalPrefs.getUserId())
      }
       12 -> {
        // Loads all search subscriptions from the API root and parses them with the API's
        // container type.
        val api = APIClient.getSearchSubscriptionsApi(client)
        val lastSegmentUrl = api.buildUrl("/")
        val url = lastSegmentUrl.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val result: List<com.velvalix.app.model.SearchSubscription> = api.gson.fromJson(bodyReader, api.containerType)
        val locationData = client.location
        // The location-name sync runs only when the current location has a place name. The zip
        // code is then assumed non-null, because the next lines use !!.
        if (locationData?.placeName != null) {
          for (searchSubscription in result) {
            val zip = searchSubscription.zipCode
            val locationZip = client.location!!.zipCode!!
            // The comparison ignores case, so a subscription zip "ab1" matches a location zip
            // "AB1". Its stored locationName is then replaced with the current place name if the
            // two differ.
            val zipMatches = zip.equals(locationZip, true)
            if (zipMatches) {
              val subscriptionLocationName = searchSubscription.locationName
              val locName = client.location!!.placeName
              if (subscriptionLocationName != locName) {
                  val locDataAlt = client.location!!
                  searchSubscription.locationName = locDataAlt.placeName
              }
            }
          }
        }
        result
        }
      }
       13 -> {
        // Returns the shopping list container parsed with the shopping-list API's own container
        // type.
        val api = APIClient.getShoppingListApi(client)
        val lastSegmentUrl = api.buildUrl("/")
        val url = lastSegmentUrl.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val result = api.gson.fromJson<com.velvalix.app.model.ResultsContainer<*>>(bodyReader, api.containerType)
        result
        }
      }
       14 -> {
        // Fetches the user's invite-friends promo code from users/promocode.
        val api = client.getDeviceInfoApi()
        val lastSegmentUrl = api.buildUrl("users/promocode")
        val url = lastSegmentUrl.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        val bodyReader = body.charStream()
        val result = api.gson.fromJson(bodyReader, com.velvalix.app.model.InviteFriendsPromoCode::class.java) as com.velvalix.app.model.InviteFriendsPromoCode
        result
        }
      }
       15 -> {
        // Checks the payout status of the user. A successful response with a body clears the
        // device-info API's enabled flag before parsing.
        val api = client.getDeviceInfoApi()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("users/payout/check").build().toString())
        requestBuilder.get()
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        api.enabled = false
        val bodyReader = body.charStream()
        val result = api.gson.fromJson(bodyReader, com.velvalix.app.model.UserPayoutCheckResult::class.java) as com.velvalix.app.model.UserPayoutCheckResult
        result
        }
      }
       16 -> {
        val client = client
        val api = client.getDeviceInfoApi()
        val config = client.configuration!!
        val lastSegmentUrl = api.buildUrl("users/profile")
        val url = lastSegmentUrl.build()
        // The enabled flag is set by the logout case and cleared after each successful profile or
        // payout fetch. While it is set, this case purges cached responses before requesting.
        val invalidateCache = api.enabled
        val call = (api.okHttpClient as okhttp3.OkHttpClient)
        val httpUrl = url.toString()
        // Drop cached responses for this URL so a fresh profile is loaded
        if (invalidateCache) {
          val cache = call.cache
          val iterator = if (cache != null) cache.urls() else null
          while (iterator != null && iterator.hasNext()) {
              // A prefix match removes the profile URL and any cached variant with extra query
              // parameters. The match is case-sensitive. Removal goes through the cache's URL
              // iterator, so it happens before the request and the call cannot be answered from
              // those entries.
              if (iterator.next().startsWith(httpUrl, false)) {
                iterator.remove()
              }
          }
        }
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(httpUrl)
        requestBuilder.get()
        val request = requestBuilder.build()
        call.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body ?: throw BaseApiClient.invalidBodyException(response)
        api.enabled = false
        val bodyReader = body.charStream()
        val result = api.gson.fromJson(bodyReader, com.velvalix.app.model.UserProfile::class.java) as com.velvalix.app.model.UserProfile
        // The profile is completed with the configuration read at the start of this case.
        result.initUserProfileWithConfiguration(config)
        result
        }
      }
       17 -> {
        val client = client
        val api = client.getDeviceInfoApi()
        // The flag is raised before the request. The next profile fetch then purges its cached
        // responses, even if this logout fails.
        api.enabled = true
        val urlBuilder = api.buildUrl("users/logout")
        // all=false is sent explicitly, so the server receives the non-global logout variant.
        urlBuilder.addQueryParameter("all", false.toString())
        val lastSegmentUrl = urlBuilder
        val url = lastSegmentUrl.build()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(url.toString())
        val emptyJsonBody = "{}".toRequestBody("application/json".toMediaType())
        requestBuilder.method("POST", emptyJsonBody)
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        response.close()
        // The local session is cleared only after a successful response. A failed logout throws
        // first and leaves the session in place.
        client.clearUserSession()
        Unit
        }
      }
       18 -> {
        // POSTs an empty body to users/schedule/delete and returns the parsed date that the server
        // sends back.
        val api = client.getDeviceInfoApi()
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("users/schedule/delete").build().toString())
        val emptyBody = "".toRequestBody("application/json".toMediaType())
        requestBuilder.post(emptyBody)
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        val body = response.body!!
        val bodyReader = body.charStream()
        val result = api.gson.fromJson(bodyReader, com.velvalix.app.model.ScheduleDeleteDate::class.java) as com.velvalix.app.model.ScheduleDeleteDate
        result
        }
      }
       19 -> {
        // Marks favourites as viewed with an empty POST and returns Unit.
        val api = APIClient.getFavouritesApi(client)
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("viewed").build().toString())
        val emptyBody = "".toRequestBody("application/json".toMediaType())
        requestBuilder.post(emptyBody)
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        response.close()
        Unit
        }
      }
       20 -> {
        // Marks search subscriptions as viewed with an empty POST, in the same way as the
        // favourites case.
        val api = APIClient.getSearchSubscriptionsApi(client)
        val requestBuilder = api.buildHeaders(null)
        requestBuilder.url(api.buildUrl("viewed").build().toString())
        val emptyBody = "".toRequestBody("application/json".toMediaType())
        requestBuilder.post(emptyBody)
        val request = requestBuilder.build()
        val call = (api.okHttpClient as okhttp3.OkHttpClient).newCall(request)
        call.execute().use { response ->
        if (!response.isSuccessful) {
          throw BaseApiClient.unexpectedResponseException(response)
        }
        response.close()
        Unit
        }
      }
      else -> {
        // Every index outside 0 to 20 reaches here. The map is filled by fillDeviceInfo and sent
        // as the device record.
        val deviceInfo = java.util.HashMap<String, Any?>()
        client.fillDeviceInfo(deviceInfo)
        try {
          client.getDeviceInfoApi().sendDevices(deviceInfo as java.util.HashMap<String, String>)
          AppLog.debug()
        }
        catch (ex: Exception) {
          ex.message
          AppLog.debug()
          AppLog.tree.verbose()
        }
        Unit
      }
    }
  }
}
