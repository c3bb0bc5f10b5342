package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. With autoApply every write is applied at once; without it the
 * writes collect in one editor until editor().apply() is called.
 */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final boolean autoApply;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String name, int mode, boolean autoApply) {
        this.sharedPreferences = context.getSharedPreferences(name, mode);
        this.autoApply = autoApply;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** The editor that collects the writes; a new one after each apply in autoApply mode. */
    public final synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }

    private void written(SharedPreferences.Editor e) {
        if (autoApply) {
            e.apply();
        }
    }

    public final boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public final String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public final void putString(String key, String value) {
        written(editor().putString(key, value));
    }

    public final void putValue(String key, String value) {
        putString(key, value);
    }

    /** The value comes first, the key second. */
    public final void putInt(int value, String key) {
        written(editor().putInt(key, value));
    }

    public final void putLong(String key, long value) {
        written(editor().putLong(key, value));
    }

    public final void putBoolean(String key, boolean value) {
        written(editor().putBoolean(key, value));
    }

    public final void remove(String key) {
        written(editor().remove(key));
    }
}
