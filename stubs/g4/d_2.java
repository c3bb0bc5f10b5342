// Stands for Play services' fused location client (R8 short name g4.d_2), a GoogleApi over LocationServices.API (k), made for an activity.
package g4;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.LocationServices;

public class d_2 extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> k = LocationServices.API;

    public d_2(Context context, Activity activity, Api<Api.ApiOptions.NoOptions> api,
            Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(activity, api, options, settings);
    }
}
