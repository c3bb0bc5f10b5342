// Stand-in for the Usercentrics consent SDK's entry point (Usercentrics, R8 short name app.support.y4_2; the SDK is not served):
// initializing starts the SDK's controller (app.consent.settings.ConsentController, which the release build folded into the
// app) on the app's context; it is then ready and, as on a first start, asks for consent until the user has given it (kept in
// its own preferences, as the SDK stores it); no service consents exist; its settings are those of a configured service
// (the first layer's title, description, accept and more-settings labels, the policy links); there are no TCF vendors.
package app.support;

import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.velvalix.app.LocalConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.usercentrics.sdk.UsercentricsReadyStatus;

import app.consent.core.ServiceLocator;
import app.consent.settings.ConsentController;
import app.consent.settings.ConsentControllerBase;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class y4_2 {
    /** The SDK instance that initialize started (null before). */
    private static ConsentControllerBase instance;
    /** The application context that initialize (app.consent.settings.A_2.a) hands over. */
    static Context context;

    private y4_2() {
    }

    /** initialize(options, context): the SDK's controller starts on the app's context. */
    public static void init(UsercentricsOptions options, Context appContext) {
        context = appContext;
        instance = new ConsentController(new ServiceLocator(appContext), options);
    }

    /** Whether initialize has run: the SDK's container reports its status from this. */
    public static boolean isInitialized() {
        return instance != null;
    }

    /** The SDK's own preferences: whether the user has given consent. */
    public static SharedPreferences storage() {
        return context.getSharedPreferences("consent_sdk_stand_in", Context.MODE_PRIVATE);
    }

    /** isReady(onSuccess, onFailure): ready; consent is to be collected while none is stored; no service consents. */
    public static void b(Object onSuccess, Object onFailure) {
        if (instance == null) {
            ((Function1) onFailure).invoke(new rc.e_2("Usercentrics is not initialized", null));
            return;
        }
        boolean given = storage().getBoolean("consent_given", false);
        ((Function1) onSuccess).invoke(new UsercentricsReadyStatus(!given, Collections.emptyList()));
    }

    /** getInstance(): the started SDK; before initialize the SDK refuses, as it does. */
    public static ConsentControllerBase a() {
        if (instance == null) {
            throw new IllegalStateException("Usercentrics is not initialized");
        }
        return instance;
    }

    /**
     * The CMP data: a the settings, as a configured service gives them: its first layer (the TCF 2 texts: a title,
     * Z description, q accept and t more-settings labels) and its two policy links (labels D and C, URLs f and e).
     */
    public static final class CmpData {
        public final UsercentricsSettings a = new UsercentricsSettings();

        public CmpData() {
            TCF2Settings firstLayer = new TCF2Settings();
            firstLayer.a = "Your privacy";
            firstLayer.Z = "We and our partners use cookies and similar technologies to show you offers near you and to"
                    + " improve the app. Accept all, or choose in the settings what we may use. You can change your choice"
                    + " at any time in the privacy settings.";
            firstLayer.q = "Accept all";
            firstLayer.t = "More settings";
            a.t = firstLayer;
            a.a.D = "Privacy policy";
            a.f = LocalConfig.LEGAL_URL_PRIVACY_POLICY;
            a.a.C = "Imprint";
            a.e = LocalConfig.LEGAL_URL_IMPRINT;
        }
    }
}
