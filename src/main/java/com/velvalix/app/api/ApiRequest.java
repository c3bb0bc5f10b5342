/*
 * Runs one of two blocking HTTP calls when invoked as a no-argument function, chosen by the
 * variant field: a paged fetch of offers grouped by advertiser, or a receipt upload for a
 * cashback. The constructor only stores its arguments, and all the work happens in invoke. invoke
 * takes the matching BaseApiClient or LongOpsApiClient2 from APIClient, builds the URL and
 * headers, runs the call on the calling thread and parses the JSON body with that client's Gson.
 * Any failure, checked or not, leaves invoke unchanged through sneakyThrow, so callers see the
 * original exception.
 */
package com.velvalix.app.api;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import api.CashbackTicketTypeToken;
import api.LongOpsApiClient2;
import api.OffersByAdvertiserResultsTypeToken;
import api.client.BaseApiClient;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.CashbackReceipt;
import com.velvalix.app.model.CashbackTicket;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OffersByAdvertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.model.manip.PageContainer;
import com.velvalix.app.repository.model.LocationData;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Extends Kotlin's Lambda and implements Function0, so an instance can be passed wherever a Kotlin
 * () -> Any is expected; super(0) in the constructor sets that arity.
 */
public final class ApiRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant; // 0 loads offers grouped by advertiser, otherwise uploads a cashback receipt
    /**
     * Source of the service clients, the stored location and the per-offer helpers used by both
     * branches.
     */
    public final APIClient apiClient;
    public final int page; // Page index, or the cashback id for receipt uploads
    public final int count; // Offer limit per advertiser, or the claimed count
    public final Object payload; // Industry id (Integer) or CashbackReceipt

    /**
     * Argument order differs from field order: page, count and payload come first, with variant
     * last. The payload must match the variant, because invoke casts it without checking and a
     * mismatched type throws ClassCastException there.
     */
    public ApiRequest(APIClient apiClient, int page, int count, Object payload, int variant) {
        super(0);
        this.variant = variant;
        this.apiClient = apiClient;
        this.page = page;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        try {
            APIClient client = apiClient;
            // Any non-zero value, negative ones too, reaches the default branch.
            switch (variant) {
                case 0: {
                    BaseApiClient baseClient = APIClient.getAdvertisersApi(client);
                    LocationData data = client.location;
                    // The location must already be set on the client; checkNotNull throws
                    // NullPointerException here when it is null, before any request is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                    String zipCode = data.getZipCode();
                    // Page size is fixed at 16 and the offset counts whole pages, so page 0 asks
                    // for items 0 to 15 and page 3 sends offset 48.
                    int limit = 16;
                    int offset = page * limit;
                    Integer offerLimit = count;

                    HttpUrl.Builder urlBuilder = baseClient.buildUrl("/");

                    urlBuilder.addPathSegment("advertisers");
                    // A null or empty zip code leaves out the parameter entirely, rather than
                    // sending zipcode= with no value.
                    if (zipCode != null && zipCode.length() != 0) {
                        urlBuilder.addQueryParameter("zipcode", zipCode);
                    }
                    urlBuilder.addQueryParameter("offset", String.valueOf(offset));
                    urlBuilder.addQueryParameter("limit", String.valueOf(limit));
                    urlBuilder.addQueryParameter("offerLimit", String.valueOf(offerLimit));

                    // A null industry id adds no filter; otherwise toString gives the plain
                    // decimal, so 12 is sent as "12".
                    Integer industryId = (Integer) payload;
                    if (industryId != null) {
                        urlBuilder.addQueryParameter("industryId", industryId.toString());
                    }

                    HttpUrl requestUrl = urlBuilder.build();
                    // buildHeaders returns a Request.Builder, and the URL built above is set on
                    // that same builder before build().
                    Request.Builder requestBuilder = baseClient.buildHeaders("mobiledetailed");
                    requestBuilder.url(requestUrl);
                    Request request = requestBuilder.build();

                    // try-with-resources closes the response, and with it the body stream that
                    // Gson reads, on every exit path, including the early throws below; execute
                    // blocks the calling thread until a response arrives.
                    try (Response response = ((OkHttpClient) baseClient.okHttpClient).newCall(request).execute()) {
                    // Statuses outside 200 to 299 become the exception from
                    // unexpectedResponseException, thrown before the body is touched.
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }

                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.invalidBodyException(response);
                    }

                    // The type token gives Gson the full generic type; the cast below assumes it
                    // describes ResultsContainer<OffersByAdvertiser>.
                    Type type = new OffersByAdvertiserResultsTypeToken().getType();
                    Reader source = body.charStream();
                    Object obj = ((Gson) baseClient.gson).fromJson(source, type);
                    // A JSON body that is literally null makes fromJson return null, and this
                    // check turns that into a NullPointerException.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");

                    ResultsContainer<OffersByAdvertiser> resultsContainer = (ResultsContainer<OffersByAdvertiser>) obj;
                    // The page starts empty, with a fresh mutable list; its paging numbers are
                    // filled in after the loop.
                    PageContainer<OffersForAdvertiser> pageContainer = new PageContainer<>(null, 0, 0, 0);
                    pageContainer.setPageData(new ArrayList());

                    // A null results list skips the loop and still yields an empty page that
                    // carries the paging numbers.
                    List<OffersByAdvertiser> results = resultsContainer.getResults();
                    if (results != null) {
                        Iterator iterator = o0.l(resultsContainer);
                        while (iterator.hasNext()) {
                            OffersByAdvertiser offersByAdvertiser = (OffersByAdvertiser) iterator.next();
                            List<Offer> offers = offersByAdvertiser.getOffers();
                            // An advertiser whose offers list is null is dropped from the page,
                            // while an empty list still adds an entry with no offers.
                            if (offers != null) {
                                // Only id and name are copied; the remaining Advertiser fields
                                // start as null or false.
                                Advertiser advertiser = new Advertiser(offersByAdvertiser.getId(), offersByAdvertiser.getName(), null, null, null, false, false);
                                OffersForAdvertiser offersForAdvertiser = new OffersForAdvertiser(new ArrayList(), 0, null);
                                offersForAdvertiser.setAdvertiser(advertiser);

                                List<Offer> offersList = offersByAdvertiser.getOffers();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(offersList);
                                offersForAdvertiser.setOffersList(offersList);

                                List<OffersForAdvertiser> currentData = pageContainer.getPageData();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(currentData);
                                currentData.add(offersForAdvertiser);

                                // Each offer on the page, and the advertiser it carries, goes
                                // through the client's image, logo and brand helpers and then
                                // APIClient.trimValidityDates before the page is returned.
                                for (Offer offer : offersForAdvertiser.getOffersList()) {
                                    client.setOfferFrontImage(offer);
                                    client.setAdvertiserLogo(offer.getAdvertiser());
                                    client.clearBrandNameIfNoBrand(offer);
                                    APIClient.trimValidityDates(offer);
                                }
                            }
                        }
                    }

                    // The page size recorded here repeats the 16 used for limit and for the page
                    // count below, so all three must change together.
                    pageContainer.setCurrentPage(page);
                    pageContainer.setPageSize(16);

                    // Dividing as double before ceil rounds partial pages up: 33 results give
                    // 2.0625 and so 3 pages, 32 give exactly 2, and 0 gives 0.
                    double totalPages = (double) resultsContainer.getTotalResults() / 16;
                    pageContainer.setTotalPages((int) Math.ceil(totalPages));
                    return pageContainer;
                    }
                }
                default: {
                    // Receipt uploads use the cashbacks client instead of the advertisers one.
                    LongOpsApiClient2 cashbackClient = APIClient.getCashbacksApi(client);
                    String boundary = ia.m_2.i("randomUUID().toString()");
                    vg.i_2 byteStrings = vg.i_2.d;
                    vg.i_2 boundaryBytes = jg.a_2.g(boundary);
                    gg.t_2 mixedType = gg.v_2.e;
                    ArrayList parts = new ArrayList<>();
                    gg.t_2 formType = gg.v_2.f;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formType, "type");
                    if (!formType.b.equals("multipart")) {
                        String message = kotlin.jvm.internal.Intrinsics.stringPlus("multipart != ", formType);
                        throw new IllegalArgumentException(message.toString());
                    }

                    // A null receipt adds no part, so the empty-parts check below throws
                    // IllegalStateException and no request is sent.
                    CashbackReceipt receipt = (CashbackReceipt) payload;
                    if (receipt != null) {
                        String fileName = receipt.getFileName();
                        // getRawData must not return null, because its length is read at once; the
                        // full length of the array, starting at offset 0, is passed on with the
                        // file part.
                        byte[] rawData = receipt.getRawData();
                        MediaType mediaType = MediaType.parse(receipt.getType());
                        int length = rawData.length;
                        okhttp3.internal.Util.checkOffsetAndCount(rawData.length, 0, length);
                        parts.add(k9.b_2.a("file", fileName, new gg.A_2(mediaType, length, rawData, 0)));
                    }
                    if (parts.isEmpty()) {
                        throw new IllegalStateException("Multipart body must have at least one part.");
                    }
                    gg.v_2 multipartBody = new gg.v_2(boundaryBytes, formType, ig.b_2.x(parts));

                    Request.Builder requestBuilder = cashbackClient.buildHeaders(null);
                    // Locale.US keeps the id in ASCII digits whatever the device locale; cashback
                    // id 42 gives the path 42/receipts.
                    HttpUrl.Builder urlBuilder = cashbackClient.buildUrl(String.format(Locale.US, "%d/receipts",
                            Arrays.copyOf(new Object[]{Integer.valueOf(page)}, 1)));
                    // Only the exact, case-sensitive string application/pdf adds the file segment,
                    // turning 42/receipts into 42/receipts/file; other types such as image/jpeg
                    // post to the receipts path itself.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(receipt != null ? receipt.getType() : null, "application/pdf")) {
                        urlBuilder.addPathSegment("file");
                    }
                    urlBuilder.addQueryParameter("claimedCount", String.valueOf(count));
                    requestBuilder.url(urlBuilder.build());
                    // Sends the body assembled above as a POST; the headers here came from
                    // buildHeaders(null), unlike the "mobiledetailed" argument used for offers.
                    requestBuilder.method("POST", multipartBody);
                    Request request = requestBuilder.build();

                    // As in the offers branch, the response is closed on every exit, and a non-2xx
                    // status or a null body throws instead of returning.
                    try (Response response = cashbackClient.okHttpClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }

                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.invalidBodyException(response);
                    }

                    // The parsed ticket is returned as it is, with none of the post-processing
                    // that the offers branch applies.
                    Type type = new CashbackTicketTypeToken().getType();
                    Reader source = body.charStream();
                    Object obj = ((Gson) cashbackClient.gson).fromJson(source, type);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
                    return (CashbackTicket) obj;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the HTTP call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with its real
        // type; the declared RuntimeException return exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
