// Stand-in for the Usercentrics consent SDK's entry point (Usercentrics, R8 short name app.support.y4_2; the SDK is not served):
// it is ready once initialized and, as on a first start, asks for consent until the user has given it (kept in its own
// preferences, as the SDK stores it); no service consents exist; the instance has default settings and no TCF vendors.
package app.support;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.usercentrics.sdk.UsercentricsReadyStatus;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class y4_2 {
    private static final Sdk INSTANCE = new Sdk();
    /** The application context that initialize (app.consent.settings.A_2.a) hands over. */
    static Context context;

    private y4_2() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    private static SharedPreferences storage() {
        return context.getSharedPreferences("consent_sdk_stand_in", Context.MODE_PRIVATE);
    }

    /** isReady(onSuccess, onFailure): ready; consent is to be collected while none is stored; no service consents. */
    public static void b(Object onSuccess, Object onFailure) {
        if (context == null) {
            ((Function1) onFailure).invoke(new rc.e_2("Usercentrics is not initialized", null));
            return;
        }
        boolean given = storage().getBoolean("consent_given", false);
        ((Function1) onSuccess).invoke(new UsercentricsReadyStatus(!given, Collections.emptyList()));
    }

    /** getInstance(). */
    public static Sdk a() {
        return INSTANCE;
    }

    /** The SDK instance: e getCMPData, g getTCFData, c changeLanguage, b acceptAll. */
    public static final class Sdk {
        private final CmpData cmpData = new CmpData();

        public CmpData e() {
            return cmpData;
        }

        /** getTCFData(callback): no vendors and an empty TC string. */
        public void g(Object callback) {
            ((Function1) callback).invoke(new TCFData(Collections.emptyList(), "", 0));
        }

        /** changeLanguage(language, onSuccess, onFailure): not available here. */
        public void c(String language, Object onSuccess, Object onFailure) {
            ((Function1) onFailure).invoke(new rc.e_2("Usercentrics is not available", null));
        }

        /** acceptAll(consentType): the user's answer is stored; there are no services, so none is accepted. */
        public java.util.List b(int consentType) {
            storage().edit().putBoolean("consent_given", true).apply();
            return Collections.emptyList();
        }
    }

    /** The CMP data: a the settings (defaults). */
    public static final class CmpData {
        public final UsercentricsSettings a = new UsercentricsSettings();
    }
}
