package app.core;

import android.content.Context;

/**
 * A PreferenceStore under the name some callers use for it.
 */
public class PreferenceStore extends app.prefs.PreferenceStore {
    public PreferenceStore(Context context, String name, int mode, boolean autoApply) {
        super(context, name, mode, autoApply);
    }
}
