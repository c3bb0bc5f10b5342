// Stands for Airship's SimpleActivityListener (R8 short name Ua.e_2; the SDK is not served): activity lifecycle callbacks
// that do nothing unless overridden.
package Ua;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class e_2 implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
