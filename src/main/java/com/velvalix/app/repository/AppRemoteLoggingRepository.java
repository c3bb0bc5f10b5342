/*
 * Sends handled-error and empty-content events to Flurry. Each log method builds a new string map,
 * adds its own details, appends the shared fields, then calls FlurryAgent.logEvent with a fixed
 * event name. The client id and ZIP for the shared fields come from EventBus events that the
 * constructor subscribes to, so they are absent from logs until those events have arrived.
 */
package com.velvalix.app.repository;

import android.content.Context;
import android.os.Build;

import com.flurry.android.FlurryAgent;
import com.velvalix.app.GlobalEvents;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * AppRemoteLoggingRepository is responsible for logging handled errors to a remote source such
 * as FlurryAnalytics. Client ID, ZIP, OS version and app version are automatically added to these logs, while
 * other information (e.g. error codes) are passed as arguments.
 */
public class AppRemoteLoggingRepository {

    /**
     * Event names passed to FlurryAgent.logEvent; the Key fields below are the parameter names
     * inside each event.
     */
    private final String networkErrorMessage = "Network Error";
    private final String serverResponseErrorMessage = "Server Response Error";
    private final String emptyTeaserMessage = "Empty Teaser";
    private final String emptyTopLeafletsMessage = "Empty Top Leaflets";
    private final String emptyThemeWorldsMessage = "Empty Theme Worlds";
    private final String emptyTopOffersMessage = "Empty Top Offers";
    private final String signatureMismatchMessage = "Application Signature Mismatch";
    private final String clientIdKey = "Client ID";
    private final String zipKey = "ZIP";
    private final String categoryKey = "Category";
    private final String messageKey = "Message";
    private final String urlKey = "URL";
    private final String osVersionKey = "OS Version";
    private final String appVersionKey = "App Version";
    private final String httpStatusCodeKey = "HTTP Status Code";

    /**
     * Both stay null until the matching EventBus event arrives, and addCommonParams leaves a key
     * out while its value is null.
     */
    private String zipCode = null;
    private String clientId = null;

    /**
     * Registering on the default EventBus is what routes ClientKeyObtained and LocationChanged
     * events to the two onEvent handlers.
     */
    public AppRemoteLoggingRepository(Context context) {
        EventBus.getDefault().register(this);
    }

    /**
     * Adds the shared fields to a map that the caller has already filled with its own entries. The
     * OS version comes from Build.VERSION.RELEASE, and the app version is a fixed literal rather
     * than one read from the package.
     */
    private void addCommonParams(Map<String, String> params) {
        if (clientId != null)
            params.put(clientIdKey, clientId);
        if (zipCode != null)
            params.put(zipKey, zipCode);
        params.put(osVersionKey, Build.VERSION.RELEASE);
        params.put(appVersionKey, "3.0.16");
    }

    public void logEmptyTeaser() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);

        FlurryAgent.logEvent(emptyTeaserMessage, params);
    }

    public void logServerResponseError(int errorCode, String errorMessage, String url) {
        Map<String, String> params = new HashMap<>();
        // The status code is stored as its decimal string, so 404 becomes "404".
        params.put(httpStatusCodeKey, String.valueOf(errorCode));
        params.put(urlKey, url);
        addCommonParams(params);

        FlurryAgent.logEvent(serverResponseErrorMessage, params);
    }

    public void logNetworkError(IOException e, String url) {
        Map<String, String> params = new HashMap<>();
        // The exception message is used as the category; a null message is stored as a null value,
        // which HashMap accepts.
        params.put(categoryKey, e.getMessage());
        params.put(urlKey, url);
        addCommonParams(params);

        FlurryAgent.logEvent(networkErrorMessage, params);
    }

    public void logEmptyTopLeaflets() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);

        FlurryAgent.logEvent(emptyTopLeafletsMessage, params);
    }

    public void logEmptyThemeWorlds() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);

        FlurryAgent.logEvent(emptyThemeWorldsMessage, params);
    }

    public void logEmptyTopOffers() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);

        FlurryAgent.logEvent(emptyTopOffersMessage, params);
    }

    public void logSignatureMismatch() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);

        FlurryAgent.logEvent(signatureMismatchMessage, params);
    }

    @Subscribe
    public void onEvent(GlobalEvents.ClientKeyObtained event) {
        // Each new event overwrites the previous key, so later logs carry the most recent one.
        clientId = event.clientKey;
    }

    @Subscribe
    public void onEvent(GlobalEvents.LocationChanged event) {
        // The ZIP field is filled from the event's provider field.
        zipCode = event.provider;
    }
}
