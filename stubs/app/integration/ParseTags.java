// Stands for the log tag of Airship's remote-data parsing (not served).
package app.integration;

public final class ParseTags {
    public static final String TAG = "Unable to parse remote data value";
}
