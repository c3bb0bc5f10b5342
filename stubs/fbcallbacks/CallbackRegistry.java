// Stands for the Facebook SDK's CallbackManagerImpl as the inlined login code uses it: callbacks by request code, and static callbacks under a shared lock.
package fbcallbacks;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import fbutil.RegistryLock;

import java.util.HashMap;

public final class CallbackRegistry implements CallbackManager {
    public static final RegistryLock lock = new RegistryLock();
    /** Request code to CallbackManagerImpl.Callback, for every registry. */
    public static final HashMap staticCallbacks = new HashMap<>();
    /** Request code to CallbackManagerImpl.Callback, for this registry. */
    public final HashMap callbacks = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManagerImpl.Callback callback = (CallbackManagerImpl.Callback) callbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(resultCode, data);
        }
        CallbackManagerImpl.Callback staticCallback;
        synchronized (lock) {
            staticCallback = (CallbackManagerImpl.Callback) staticCallbacks.get(requestCode);
        }
        return staticCallback != null && staticCallback.onActivityResult(resultCode, data);
    }
}
