// Stand-in for the consent SDK's logger (Usercentrics, not served).
package app.logging;

import android.util.Log;

public class ConsentLogger {
    /** A consent link the user opened (context, link text). */
    public static void log(android.content.Context context, String linkText) {
        Log.i("Consent", linkText);
    }

    public void error(String message, Throwable cause) {
        Log.e("Consent", message, cause);
    }
}
