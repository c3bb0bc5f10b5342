// Stand-in for the Usercentrics consent SDK's entry point (Usercentrics, R8 short name app.support.y4_2; the SDK is not served): it never becomes ready, so no consent is given; the instance has default settings and no TCF vendors.
package app.support;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class y4_2 {
    private static final Sdk INSTANCE = new Sdk();

    private y4_2() {
    }

    /** isReady(onSuccess, onFailure): the SDK is not available here, so onFailure gets the error. */
    public static void b(Object onSuccess, Object onFailure) {
        ((Function1) onFailure).invoke(new rc.e_2("Usercentrics is not available", null));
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

        /** acceptAll(consentType): no services, so nothing is accepted. */
        public java.util.List b(int consentType) {
            return Collections.emptyList();
        }
    }

    /** The CMP data: a the settings (defaults). */
    public static final class CmpData {
        public final UsercentricsSettings a = new UsercentricsSettings();
    }
}
