// Stands for Firebase Messaging's Store (not served): tokens kept in the app's preferences.
package tokenstore;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {
    public final SharedPreferences prefs;

    public TokenStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
