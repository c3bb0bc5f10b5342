// Stand-in for Mixpanel (MixpanelAPI; analytics is not rebuilt) under the member names the release build gave it: a getInstance, c getPeople, a() flush; nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class MixpanelAPI {
    private static final MixpanelAPI INSTANCE = new MixpanelAPI();
    private final People people = new People();

    /** getInstance(context, token): one instance that sends nothing. */
    public static MixpanelAPI a(Context context, String token) {
        return INSTANCE;
    }

    /** getPeople(). */
    public People c() {
        return people;
    }

    /** flush(): nothing to send. */
    public void a() {
    }

    /** People: b setPushRegistrationId, a() clearPushRegistrationId, a(JSONObject) set; all drop their input. */
    public static final class People {
        public void b(String registrationId) {
        }

        public void a() {
        }

        public void a(JSONObject properties) {
        }
    }
}
