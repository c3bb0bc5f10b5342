// Stands for the Facebook SDK's login result callback registered by LoginManager.registerCallback: hands the activity result to the login manager with the app's callback.
package fblogin;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

public final class FbLoginCallback implements CallbackManagerImpl.Callback {
    public final FbLoginManager manager;
    public final FacebookCallback<LoginResult> callback;

    public FbLoginCallback(FbLoginManager manager, FacebookCallback<LoginResult> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, callback);
    }
}
