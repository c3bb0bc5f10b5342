// Stands for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException (R8 short name l6.g_2), not served here:
// the HTTP status and error code of a failed server call.
package l6;

public class g_2 extends e_2 {
    public final int httpStatusCode;
    public final int code;

    public g_2(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
