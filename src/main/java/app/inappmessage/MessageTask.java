/*
 * One zero-argument function class whose invoke runs one of eleven bodies chosen by kind: cases 0
 * to 9 plus a default. The three captured objects mean something different in each case and are
 * cast on use. The bodies remove a message holder and its history entries, fetch language or
 * service data over HTTP, attach listeners, download and decode an image, search with location
 * parameters, filter certificate lists, build log text, or set a request language and run a
 * callback. Any Throwable, checked ones included, leaves invoke unwrapped through rethrow.
 */
package app.inappmessage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;

import app.support.IndustryListTypeToken;

import association.ChannelRequest;
import association.ChannelResult;

import binding.ButtonRowBinding;

import channel.ChannelType;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.repository.model.LocationData;

import consent.ConsentItem;

import errors.IllegalStateFactory;

import exceptions.ServiceException;

import formatting.ServiceNameFormatter;

import okhttp3.Response;
import okhttp3.ResponseBody;
import gg.a_2;
import gg.k;
import gg.p_2;

import http.HttpClient;
import http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l4.K5_2;

import languages.LanguagesService;

import listeners.ListenerRegistry;

import logging.Logger;

import app.preferences2.PreferenceCenterFunctionAdapter;

import region.RegionConfig;

import requestcontext.RequestContext;

import settings.UsercentricsRequest;

import subscriptions.SubscriptionHub;

public final class MessageTask extends Lambda implements Function0 {

    /** Discriminates which task to execute. */
    public final int kind;

    /** First captured object, semantics depend on [kind]. */
    public final Object first;

    /** Second captured object, semantics depend on [kind]. */
    public final Object second;

    /** Third captured object, semantics depend on [kind]. */
    public final Object third;

    /**
     * Callers must pass first, second and third in the types the chosen kind casts them to, or
     * invoke fails with a ClassCastException.
     */
    public MessageTask(Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Sets the language on the request, if given, then runs the callback. */
    public MessageTask(String language, UsercentricsRequest request, Function0 callback) {
        super(0);
        // Kind 10 matches no case label, so invoke runs the default branch.
        this.kind = 10;
        this.first = language;
        this.second = request;
        this.third = callback;
    }

    @Override
    public final Object invoke() {
        // The single try lets every case throw checked exceptions, such as the IOException from
        // case 4, which invoke cannot declare.
        try {
            switch (kind) {
                case 0: {
                    SubscriptionHub hub = (SubscriptionHub) this.first;
                    // Removes the holder from the hub, then removes the same token from both
                    // history collections so no stale history stays behind.
                    hub.messageHolders.remove((InAppMessageHolder) this.second);
                    hub.userHistoryKeys.remove((UserHistoryTypeToken) this.third);
                    hub.userHistoryStates.remove((UserHistoryTypeToken) this.third);
                    return Unit.INSTANCE;
                }
                case 1: {
                    RequestContext context = (RequestContext) this.first;
                    Map headers = context.headers();
                    LanguagesService service = (LanguagesService) context.api;
                    // getClass() raises a NullPointerException here when the service is null,
                    // before any request is sent.
                    service.getClass();
                    String settingsId = (String) this.second;
                    Intrinsics.checkNotNullParameter(settingsId, "settingsId");
                    String version = (String) this.third;
                    // For settingsId "abc" and version "2" the path after the base URL is
                    // "/settings/abc/2/languages.json".
                    String url = service.urls.baseUrl() + "/settings/" + settingsId + "/" + version + "/languages.json";
                    HttpResponse response = service.httpClient.get(url, headers);
                    // A 403 becomes a ServiceException; any other status, including other errors,
                    // is returned to the caller as is.
                    if (response.status == 403) {
                        throw new ServiceException("Unable to find available languages, please make sure your settingsID and version are correct.", null);
                    }
                    return response;
                }
                case 2: {
                    PreferenceCenterFunctionAdapter adapter = (PreferenceCenterFunctionAdapter) this.third;
                    IndustryListTypeToken.attach((ListenerRegistry) this.first, (ConsentItem) this.second, adapter);
                    return Unit.INSTANCE;
                }
                case 3: {
                    RequestContext context = (RequestContext) this.first;
                    Map headers = context.headers();
                    ButtonRowBinding service = (ButtonRowBinding) context.api;
                    service.getClass();
                    String settingsId = (String) this.second;
                    List templateIds = (List) this.third;
                    // The joined string is what goes after "?templates=" in the request URL.
                    String templates = mf.j.B((Iterable) templateIds, ",", null, null, ServiceNameFormatter.INSTANCE, 30);
                    String baseUrl;
                    // The region ordinal picks the base URL; only ordinals 0 and 1 are handled and
                    // every other region throws.
                    switch (((RegionConfig) service.regionConfig).region.ordinal()) {
                        case 0:
                            baseUrl = "https://aggregator.service.usercentrics.eu";
                            break;
                        case 1:
                            baseUrl = "https://aggregator.eu.usercentrics.eu";
                            break;
                        default:
                            throw new IllegalStateFactory(17);
                    }
                    String url = baseUrl + "/aggregate/" + settingsId + "?templates=" + templates;
                    // Any failure of the GET is logged and then rethrown as a ServiceException
                    // that keeps the original as its cause.
                    try {
                        return ((HttpClient) service.httpClient).get(url, headers);
                    } catch (Exception e) {
                        ((Logger) service.logger).error("Failed while fetching services", e);
                        throw new ServiceException("Something went wrong while fetching the data processing services.", e);
                    }
                }
                case 4: {
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    builder.url(ValidationHelperKt.upgradeToHttps((String) this.first));
                    okhttp3.Request request = builder.build();
                    // execute() blocks until the response arrives; its IOException leaves invoke
                    // unwrapped.
                    Response response = ((APIClient) this.second).assetsHttpClient.newCall(request).execute();
                    // The finally closes the response on every path, including both IOException
                    // throws below.
                    try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Image downloading failed.");
                    }
                    ResponseBody body = response.body();
                    InputStream stream = null;
                    // A missing body leaves stream null; the null check on the decoded bitmap then
                    // reports the failure.
                    if (body != null) {
                        stream = body.byteStream();
                    }
                    // third supplies the decoding options, passed straight to decodeStream.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, (BitmapFactory.Options) this.third);
                    if (bitmap == null) {
                        throw new IOException("Image decoding failed.");
                    }
                    return bitmap;
                    } finally {
                        response.close();
                    }
                }
                case 5: {
                    Location location = (Location) this.first;
                    Double latitude;
                    Double longitude;
                    // Latitude and longitude stay null without a location, and the checks below
                    // then leave both keys out of the map.
                    if (location != null) {
                        latitude = Double.valueOf(location.getLatitude());
                        longitude = Double.valueOf(location.getLongitude());
                    } else {
                        longitude = null;
                        latitude = null;
                    }
                    HashMap hashMap = new HashMap();
                    String zipCode = null;
                    APIClient client = (APIClient) this.second;
                    if (TextUtils.isEmpty(zipCode)) {
                        LocationData location2 = client.location;
                        // The zipcode entry comes from the client's stored location only when that
                        // location exists and its zip code is non-empty.
                        if (!(location2 == null || TextUtils.isEmpty(location2.getZipCode()))) {
                            LocationData location3 = client.location;
                            Intrinsics.checkNotNull(location3);
                            hashMap.put("zipcode", String.valueOf(location3.getZipCode()));
                        }
                    } else {
                        Intrinsics.checkNotNull(zipCode);
                        hashMap.put("zipcode", zipCode);
                    }
                    if (latitude != null) {
                        hashMap.put("latitude", latitude.toString());
                    }
                    if (longitude != null) {
                        hashMap.put("longitude", longitude.toString());
                    }
                    // The search text from third is always added under "q". Example: no location
                    // and stored zip "1234" give the map {zipcode=1234, q=text}.
                    hashMap.put("q", (String) this.third);
                    LocationData location4 = client.location;
                    if (!(location4 == null || TextUtils.isEmpty(location4.getZipCode()))) {
                        LocationData location5 = client.location;
                        Intrinsics.checkNotNull(location5);
                        hashMap.put("zipcode", String.valueOf(location5.getZipCode()));
                    }
                    return client.getLeafletFlightsApi().search(64, 0, null, hashMap);
                }
                case 6: {
                    K5_2 cleaner = ((k) this.first).b;
                    // When there is no cleaner, or it returns null, the certificate list captured
                    // in second is used unchanged.
                    List cleaned = cleaner == null ? null : cleaner.a((String) this.third, (List) this.second);
                    if (cleaned == null) {
                        cleaned = (List) this.second;
                    }
                    // Each element is cast to X509Certificate while copying, so a non-certificate
                    // element throws ClassCastException.
                    List result = new ArrayList(CollectionsKt.collectionSizeOrDefault(cleaned, 10));
                    for (Object certificate : cleaned) {
                        result.add((X509Certificate) certificate);
                    }
                    return result;
                }
                case 7: {
                    return "Associating channel " + (String) this.first + " type " + (ChannelType) this.second + " request: " + (ChannelRequest) this.third;
                }
                case 8: {
                    return "Association channel " + (String) this.first + " type " + (ChannelType) this.second + " result: " + (ChannelResult) this.third;
                }
                case 9: {
                    K5_2 cleaner = ((k) this.first).b;
                    // Unlike case 6 this case requires the cleaner; checkNotNull throws a
                    // NullPointerException when it is absent.
                    Intrinsics.checkNotNull(cleaner);
                    List certs = ((p_2) this.second).a();
                    return cleaner.a(((a_2) this.third).h.d, certs);
                }
                default: {
                    String lang = (String) this.first;
                    // The language is set only when one is given; the callback is invoked in both
                    // cases.
                    if (lang != null) {
                        UsercentricsRequest request = (UsercentricsRequest) this.second;
                        request.getClass();
                        request.language = lang;
                    }
                    ((Function0) this.third).invoke();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the Java compiler this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions unchanged from a method that cannot declare them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original Throwable is thrown unchanged
        // without being wrapped.
        throw (T) thrown;
    }
}
