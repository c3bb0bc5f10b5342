/*
 * Builds a preference store on the file interstitial_message_repository and reads back, with Gson,
 * the list of message ids saved there as JSON under shown_message_ids. The constructor runs
 * injection before it builds the store, and reads use the store and Gson instance that the
 * constructor sets.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import network.ApiClient;
import app.prefs.PreferenceStore;
import com.google.gson.Gson;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialMessageRepository {
    public ApiClient apiClient;
    public AppPreferences globalPrefs;
    public final Gson gson;
    public final PreferenceStore preferences;

    public InterstitialMessageRepository(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
        this.gson = new Gson();
        VelvalixApp.inject(this);
        String str = "interstitial_message_repository";
        if (TextUtils.isEmpty("interstitial_message_repository")) {
            str = context.getPackageName();
        }
        this.preferences = new PreferenceStore(context, str, 0, true);
    }

    /**
     * A missing key gives a fresh empty list. Stored JSON that Gson parses to null makes the
     * not-null check throw.
     */
    public final List getShownMessageIds() {
        String json;
        json = this.preferences.getString("shown_message_ids", null);
        if (json != null) {
            Object parsed = this.gson.fromJson(json, new MessageIdListTypeToken().getType());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            return (List) parsed;
        }
        return new ArrayList();
    }
}
