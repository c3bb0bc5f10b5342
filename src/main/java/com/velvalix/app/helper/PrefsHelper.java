/*
 * Wraps one SharedPreferences file and a single editor created at construction, which every write
 * reuses. With autoApply on, each put or remove applies at once, and puts skip writing when the
 * key already holds an equal value. With it off, writes collect in the shared editor until
 * commit() applies them. Builder fills in defaults (package name, private mode) before
 * constructing. Doubles are stored as their long bit pattern.
 */
package com.velvalix.app.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

@SuppressLint("CommitPrefEdits")
public class PrefsHelper {

    /**
     * Created once in the constructor; all edits go through this instance, so changes from several
     * puts are applied together.
     */
    private final SharedPreferences.Editor editor;
    private Context context;
    private SharedPreferences preferences;
    private String name;
    private boolean autoApply = true;

    public PrefsHelper(Context context, String name, int mode, boolean autoApply) {
        this.context = context;
        this.name = name;
        this.preferences = context.getSharedPreferences(name, mode);
        this.editor = preferences.edit();
        this.autoApply = autoApply;
    }

    private SharedPreferences.Editor getEditor() {
        if (editor == null)
            throw new RuntimeException("PrefsHelper class not correctly instantiated please call Builder.setContext().build(); in the Application class onCreate.");
        return editor;
    }

    /**
     * Reads the stored long and reinterprets its bits, so a value written by putDouble round-trips
     * exactly; the default is encoded the same way, so a missing key returns it unchanged.
     */
    public double getDouble(final String key, final double defaultValue) {
        return Double.longBitsToDouble(getPreferences().getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public int getInt(final String key, final int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public SharedPreferences getPreferences() {
        if (this.preferences == null)
            throw new RuntimeException("PrefsHelper class not correctly instantiated please call Builder.setContext().build(); in the Application class onCreate.");

        return preferences;
    }

    public String getString(final String key, final String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void remove(final String key) {
        final SharedPreferences preferences = getPreferences();
        final SharedPreferences.Editor editor = getEditor();

        // Handles keys stored as a string set: a key#LENGTH count plus entries key[0] to key[n-1].
        // With a count of 3, key#LENGTH, key[0], key[1] and key[2] are removed along with key
        // itself.
        if (preferences.contains(key + "#LENGTH")) {
            final int stringSetLength = preferences.getInt(key + "#LENGTH", -1);
            if (stringSetLength >= 0) {
                editor.remove(key + "#LENGTH");
                for (int i = 0; i < stringSetLength; i++) {
                    editor.remove(key + "[" + i + "]");
                }
            }
        }
        editor.remove(key);
        if(autoApply)
            editor.apply();
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Applies immediately whatever autoApply says, so pending puts in the shared editor are
     * applied along with the clear.
     */
    public void clear() {
        final SharedPreferences.Editor editor = getEditor();
        editor.clear();
        editor.apply();
    }

    public void putDouble(final String key, final double value) {
        // The unchanged-value check reads the stored value and only runs with autoApply; otherwise
        // the write always goes into the editor. NaN never compares equal to itself, so it is
        // always written.
        if(autoApply && contains(key) && getDouble(key, 0D) == value)
            return;

        final SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, Double.doubleToRawLongBits(value));
        if(autoApply)
            editor.apply();
    }

    public void putInt(final String key, final int value) {
        if(autoApply && contains(key) && getInt(key, 0) == value)
            return;

        final SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        if(autoApply)
            editor.apply();
    }

    public void putLong(final String key, final long value) {
        if(autoApply && contains(key) && getLong(key, 0) == value)
            return;

        final SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        if(autoApply)
            editor.apply();
    }

    public void putString(final String key, final String value) {
        // Skips the write when the stored and new values are both null, or when they are equal
        // strings.
        if(autoApply && contains(key)) {
            String currentValue = getString(key, null);
            if (currentValue == null && value == null)
                return;

            // The comparison is case-sensitive, so a new value differing from the stored one only
            // in letter case is still written.
            if (currentValue != null && currentValue.equals(value))
                return;
        }

        final SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        if(autoApply)
            editor.apply();
    }

    public void putBoolean(final String key, final boolean value) {
        if(autoApply && contains(key) && getBoolean(key, false) == value)
            return;

        final SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        if(autoApply)
            editor.apply();
    }

    public boolean contains(final String key) {
        return getPreferences().contains(key);
    }

    /**
     * Only has an effect when autoApply is off; then it applies every change queued in the shared
     * editor since the last apply.
     */
    public void commit() {
        if(autoApply)
            return;

        getEditor().apply();
    }

    public static final class Builder {
        private Context context;
        private String name;
        /**
         * -1 marks an unset mode, replaced with MODE_PRIVATE in build().
         */
        private int mode = -1;
        private boolean usePrefSuffix = false;
        private boolean autoApply = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAutoApply(boolean autoApply) {
            this.autoApply = autoApply;
            return this;
        }

        /**
         * Requires a context; an empty or null name falls back to the package name, so two
         * builders without names share the same preferences file.
         */
        public PrefsHelper build() {
            if (context == null)
                throw new RuntimeException("Context not set, please set context before building the PrefsHelper instance.");

            if (TextUtils.isEmpty(name)) {
                // Default is Package Name as Name
                name = context.getPackageName();
            }

            if (usePrefSuffix)
                name += "_preferences";

            if (mode == -1)
                mode = Context.MODE_PRIVATE;

            return new PrefsHelper(context, name, mode,autoApply);
        }

    }

}
