// Stands for Airship's UAirship.OnReadyCallback (R8 short name Aa.N_2; the SDK is not served): a(airship) once it has
// taken off, which never happens here.
package Aa;

public interface N_2 extends com.urbanairship.UAirship.OnReadyCallback {
}
