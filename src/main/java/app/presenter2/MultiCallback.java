/*
 * One class implements five callback interfaces, and the int given to the constructor picks the
 * behaviour inside several of them. accept drops a Throwable for variants 0 to 6 and 16, forwards
 * the value to a fixed KeywordLambda instance for 7 to 15 and 17 to 20, and otherwise passes it to
 * a shared default handler. parse turns an HTTP status and body into Credentials for 21, into null
 * for 22, and otherwise into a messages list. setEnabled writes a global tracking flag under the
 * crash shield, resolve builds a transport factory, and onApplyWindowInsets defers to the view's
 * default handling.
 */
package app.presenter2;

import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.support.StatusChecker;
import auth.Credentials;
import callbacks.SharedLambdas;
import components.Callback;
import crashshield.CrashReporter;
import features.BooleanCallback;
import http.ResponseParser;
import tracking.TrackingToggle;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.LinkedHashMap;

public final class MultiCallback implements Ce.c_2, ResponseParser, OnApplyWindowInsetsListener, BooleanCallback, Callback {
    /**
     * Read by accept, parse and resolve; setEnabled and onApplyWindowInsets ignore it.
     */
    public final int variant;

    public MultiCallback(int i) {
        this.variant = i;
    }

    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                // Variants 0 to 6 cast the argument to Throwable and then discard it, so nothing
                // is reported, and a non-Throwable argument fails the cast.
                Throwable th = (Throwable) obj;
                return;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 3: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 5: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 6: {
                Throwable th = (Throwable) obj;
                return;
            }
            case 7:
                // Variants 7 to 15 and 17 to 20 each call one fixed KeywordLambda instance, not in
                // numeric order: for example, 14 goes to INSTANCE20 and 15 to INSTANCE19.
                KeywordLambda.INSTANCE14.invoke(obj);
                return;
            case 8:
                KeywordLambda.INSTANCE15.invoke(obj);
                return;
            case 9:
                KeywordLambda.INSTANCE16.invoke(obj);
                return;
            case 10:
                KeywordLambda.INSTANCE17.invoke(obj);
                return;
            case 11:
                KeywordLambda.INSTANCE18.invoke(obj);
                return;
            case 12:
                KeywordLambda.INSTANCE21.invoke(obj);
                return;
            case 13:
                KeywordLambda.INSTANCE22.invoke(obj);
                return;
            case 14:
                KeywordLambda.INSTANCE20.invoke(obj);
                return;
            case 15:
                KeywordLambda.INSTANCE19.invoke(obj);
                return;
            case 16: {
                // Variant 16 behaves like variants 0 to 6.
                Throwable th = (Throwable) obj;
                return;
            }
            case 17:
                KeywordLambda.INSTANCE23.invoke(obj);
                return;
            case 18:
                KeywordLambda.INSTANCE26.invoke(obj);
                return;
            case 19:
                KeywordLambda.INSTANCE25.invoke(obj);
                return;
            case 20:
                KeywordLambda.INSTANCE24.invoke(obj);
                return;
            default:
                // Every variant above 20 lands here, including 21 to 26 if this instance is used
                // as a consumer.
                SharedLambdas.defaultHandler.invoke(obj);
                return;
        }
    }

    @Override
    public Object parse(int statusCode, String str, LinkedHashMap linkedHashMap) throws Lb.a_2 {
        switch (this.variant) {
            // For a status that StatusChecker accepts, the "user_id" and "password" string fields
            // of the JSON body become Credentials; any other status gives null.
            case 21:
                if (StatusChecker.isEnabled(statusCode)) {
                    JsonMap map = JsonValue.parseString(str).optMap();
                    return new Credentials(map.get("user_id").asString(), map.get("password").asString());
                }
                return null;
            case 22:
                return null;
            // Every variant other than 21 and 22 reads the body's "messages" entry as a list.
            // Unlike optMap in case 21, requireMap does not accept a body that is not a JSON
            // object.
            default:
                if (StatusChecker.isEnabled(statusCode)) {
                    return JsonValue.parseString(str).requireMap().get("messages").optList();
                }
                return null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The two branches differ only in the value written, and the variant plays no part.
        TrackingToggle trackingToggle = TrackingToggle.INSTANCE;
        if (enabled) {
            // When the crash shield has excluded TrackingToggle, the flag is left unchanged. Failures
            // go to CrashReporter.report and never reach the caller.
            if (!CrashReporter.isExcluded(TrackingToggle.class)) {
                try {
                    TrackingToggle.enabled.set(true);
                } catch (Throwable th) {
                    CrashReporter.report(th, TrackingToggle.class);
                }
            }
        } else {
            if (!CrashReporter.isExcluded(TrackingToggle.class)) {
                try {
                    TrackingToggle.enabled.set(false);
                } catch (Throwable th) {
                    CrashReporter.report(th, TrackingToggle.class);
                }
            }
        }
    }

    @Override
    public Object resolve(Fa.c_2 container) {
        int id = this.variant;
        // 26 and every variant other than 25 make the legacy transport factory, 25 the current one.
        TransportRuntime.initialize((Context) container.a(Context.class));
        if (id == 26) {
            return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
        }
        if (id != 25) {
            return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
        }
        // Only variant 25 reaches this line.
        return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat apply;
        // ViewCompat lets the view apply the insets in its default way, and whatever insets that
        // handling returns are passed back to the caller.
        apply = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
        return apply;
    }
}
