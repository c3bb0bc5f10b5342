package configstore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote config settings and fetch state, kept in SharedPreferences.
 */
public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
