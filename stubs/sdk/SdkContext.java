// Stands for the Facebook SDK's FacebookSdk.getApplicationContext (not served): the context it was given.
package sdk;

public final class SdkContext {
    public static volatile android.content.Context context;
    public static android.content.Context applicationContext() { return context; }
}
