// Stands for Play services' sign-in intent helper (zbm): the intent that opens the sign-in screen; here the device has none to open.
package authintent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** Play services' internal Logger: debug messages go to android.util.Log. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, args.length == 0 ? message : String.format(message, args));
            }
        }
    }
}
