package app.prefs;

import android.content.Context;

/**
 * A PreferenceStore under the name some callers use for it.
 */
public class SharedPreferencesStore extends PreferenceStore {
    public SharedPreferencesStore(Context context, String name, int mode, boolean autoApply) {
        super(context, name, mode, autoApply);
    }
}
