// Stands for com.google.firebase.FirebaseApp (R8 short name t5.f_2): d() getInstance(), b(Class) get(Class) for the remote config component, which is not served.
package t5;

import android.app.Application;
import android.content.Context;
import com.google.firebase.FirebaseApp;

public class f_2 {
    private static f_2 instance;
    private final Context context;
    private l6.k remoteConfigComponent;

    private f_2(Context context) { this.context = context; }

    /** The app's context: the initialized FirebaseApp's, else the running application. */
    public static synchronized f_2 d() {
        if (instance == null) {
            Context context;
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException notInitialized) {
                context = currentApplication();
            }
            instance = new f_2(context);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T b(Class<T> component) {
        if (component == l6.k.class) {
            if (remoteConfigComponent == null) remoteConfigComponent = new l6.k(context);
            return (T) remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
