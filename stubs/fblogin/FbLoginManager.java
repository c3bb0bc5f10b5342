// Stands for the Facebook SDK's LoginManager as the inlined login code uses it; hands on to the real LoginManager. Login event logging is an analytics stand-in that records nothing.
package fblogin;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Map;

public final class FbLoginManager {
    public static final String TAG = "LoginManager";
    public static final FbLoginManagerCompanion companion = new FbLoginManagerCompanion();

    public final LoginManager manager;

    public FbLoginManager(LoginManager manager) {
        this.manager = manager;
    }

    public void logOut() {
        manager.logOut();
    }

    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        return manager.onActivityResult(resultCode, data, callback);
    }

    /** Analytics stand-in: the completed login is not recorded. */
    public static void logCompleteLogin(Context context, LoginClient.Result.Code result, Map<String, String> extras,
            Exception error, boolean wasLoginActivityTried, LoginClient.Request request) {
    }
}
