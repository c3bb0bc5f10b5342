/*
 * Builds a preference store on the file store_map_filters_repository and reads back, with Gson,
 * integer id lists saved there as JSON under keys the caller chooses. Each read parses the stored
 * string afresh into an ArrayList of Integer.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.PreferenceStore;
import com.google.gson.Gson;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;

public final class StoreMapFilterRepository {
    public final Gson gson;
    public final PreferenceStore preferences;

    public StoreMapFilterRepository(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
        this.gson = new Gson();
        VelvalixApp.inject(this);
        String str = "store_map_filters_repository";
        if (TextUtils.isEmpty("store_map_filters_repository")) {
            str = context.getPackageName();
        }
        this.preferences = new PreferenceStore(context, str, 0, true);
    }

    /**
     * A missing key gives a fresh empty list. JSON that parses to null makes the not-null check
     * throw.
     */
    public final ArrayList getStoreMapFilters(String key) {
        String json;
        json = this.preferences.getString(key, null);
        if (json != null) {
            Object parsed = this.gson.fromJson(json, new IntegerListTypeToken().getType());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            return (ArrayList) parsed;
        }
        return new ArrayList();
    }
}
