// Stands for com.google.firebase.remoteconfig.RemoteConfigComponent (R8 short name l6.k): a() is the default FirebaseRemoteConfig.
package l6;

import android.content.Context;

public class k {
    private final Context context;
    private c_2 instance;

    public k(Context context) { this.context = context; }

    public synchronized c_2 a() {
        if (instance == null) instance = new c_2(context);
        return instance;
    }
}
