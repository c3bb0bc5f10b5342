// Stands for the push SDK's permission request options (fallback behaviour).
package permissions;

public final class RequestOptions {
    public static final RequestOptions DEFAULT = new RequestOptions();

    private RequestOptions() {
    }
}
