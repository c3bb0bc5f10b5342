// Stands for Play services' GoogleApi.Settings (R8 short name K3.g_2): c is DEFAULT_SETTINGS.
package K3;

import com.google.android.gms.common.api.GoogleApi;

public final class g_2 {
    public static final GoogleApi.Settings c = GoogleApi.Settings.DEFAULT_SETTINGS;

    private g_2() {}
}
