package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's flag switches, kept in their own preferences file; a flag never switched has its
 * default. One instance is made by the application (under lock) and read through instance.
 */
public final class FeatureFlags {
    public static final Object lock = new Object();
    public static volatile FeatureFlags instance;

    private static final String PREFERENCES_NAME = "feature_flags";

    private final SharedPreferences preferences;

    public FeatureFlags(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isEnabled(FeatureFlag flag) {
        return preferences.getBoolean(flag.getKey(), flag.getDefaultValue());
    }

    public void setEnabled(FeatureFlag flag, boolean enabled) {
        preferences.edit().putBoolean(flag.getKey(), enabled).apply();
    }
}
