// Stands for the location SDK's ContextUtil (Huawei location lite, stood in): the application context it was given (none until set).
package barcode;

import android.content.Context;

public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value != null ? value.getApplicationContext() : null;
    }
}
