/*
 * Collects common analytics parameters and sends error events with FlurryAgent. The constructor
 * registers the instance on the default EventBus, so the two subscribers keep clientId and zipCode
 * at the latest posted values. addHeaders adds those values when present, plus the OS release and
 * a fixed app version, to any parameter map. The log methods build their own map, add these
 * headers and log a named event.
 */
package app.shopping;

import android.os.Build;

import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.util.HashMap;

import app.navigation.ClientKeyEvent;
import app.navigation.LocationChangedEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class TrackingParams {
    public String clientId;
    public String zipCode;

    public TrackingParams() {
        EventBus.getDefault().register(this);
    }

    public final void addHeaders(HashMap<String, String> trackingParams) {
        String str = this.clientId;
        // Unset values are left out, so before any event the map gets only OS Version and App
        // Version.
        if (str != null) {
            trackingParams.put("Client ID", str);
        }
        String str2 = this.zipCode;
        if (str2 != null) {
            trackingParams.put("ZIP", str2);
        }
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        trackingParams.put("OS Version", release);
        trackingParams.put("App Version", "2024.12.676");
    }

    /** A handled error report: the common values are added to the given ones. */
    public final void report(HashMap<String, String> trackingParams) {
        addHeaders(trackingParams);
    }

    /** Logs an HTTP error response of a request, with its status code and URL. */
    public final void logServerResponseError(int errorCode, String errorMessage, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("HTTP Status Code", String.valueOf(errorCode));
        params.put("URL", url);
        addHeaders(params);
        FlurryAgent.logEvent("Server Response Error", params);
    }

    /** Logs a request that failed without a response, with the exception message and URL. */
    public final void logNetworkError(IOException e, String url) {
        HashMap<String, String> params = new HashMap<>();
        // The Category entry holds the exception message, which may be null.
        params.put("Category", e.getMessage());
        params.put("URL", url);
        addHeaders(params);
        FlurryAgent.logEvent("Network Error", params);
    }

    @Subscribe
    public final void onEvent(LocationChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null zipCode from the event clears the value, and ZIP is then omitted from later
        // headers.
        this.zipCode = event.zipCode;
    }

    @Subscribe
    public final void onEvent(ClientKeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null clientId clears the value, and Client ID is then omitted from later headers.
        this.clientId = event.clientId;
    }
}
