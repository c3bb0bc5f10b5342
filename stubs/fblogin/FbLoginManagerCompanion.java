// Stands for the Facebook SDK's LoginManager.Companion and its logger holder as the inlined login code uses them; hands on to the real LoginManager.
package fblogin;

import android.content.Context;
import android.os.Bundle;

import com.facebook.login.LoginManager;

public final class FbLoginManagerCompanion {
    public static final LoggerCache loggerCache = new LoggerCache();
    private FbLoginManager instance;

    public synchronized FbLoginManager getInstance() {
        if (instance == null) {
            instance = new FbLoginManager(LoginManager.Companion.getInstance());
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return LoginManager.Companion.isPublishPermission(permission);
    }

    /** The bundle a login event starts from: the auth logger id and the time. */
    public static Bundle newLoggingBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }

    public static final class LoggerCache {
        private FbLoginLogger logger;

        public synchronized FbLoginLogger getLogger(Context context) {
            if (logger == null) {
                logger = new FbLoginLogger();
            }
            return logger;
        }
    }
}
