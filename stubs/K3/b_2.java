// Stands for Play services' Api.ApiOptions (R8 short name K3.b_2): n0 is NO_OPTIONS.
package K3;

import com.google.android.gms.common.api.Api;

public final class b_2 {
    public static final Api.ApiOptions.NoOptions n0 = Api.ApiOptions.NO_OPTIONS;

    private b_2() {}
}
