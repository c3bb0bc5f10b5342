// Stands for Play services' GoogleSignIn.getClient as the release build named it: a client with the options it was given.
package support;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import gmsapi.ApiOptions;
import signin.SignInClient;

public final class SignInClients {
    private SignInClients() {
    }

    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, new Options(options));
    }

    /** The options, as the client keeps them. */
    public static final class Options implements ApiOptions {
        public final GoogleSignInOptions options;

        Options(GoogleSignInOptions options) {
            this.options = options;
        }
    }
}
