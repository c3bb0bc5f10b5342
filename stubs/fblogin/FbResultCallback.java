// Stands for the Facebook SDK's static login result callback: hands the activity result to the login manager without an app callback.
package fblogin;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public final class FbResultCallback implements CallbackManagerImpl.Callback {
    public final FbLoginManager manager;

    public FbResultCallback(FbLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, null);
    }
}
