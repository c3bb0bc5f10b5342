// Stands for Play services' GoogleSignInClient internals: its context, options and which sign-in implementation the device has (here 1: none).
package signin;

import android.content.Context;

import gmsapi.ApiOptions;

public class SignInClient {
    public final Context context;
    public final ApiOptions apiOptions;

    public SignInClient(Context context, ApiOptions apiOptions) {
        this.context = context;
        this.apiOptions = apiOptions;
    }

    /** 1: no implementation (the device has no Play services sign-in). */
    public int getImplementationMode() {
        return 1;
    }
}
