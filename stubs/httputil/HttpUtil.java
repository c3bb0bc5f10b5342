// Stands for OkHttp's internal Util (the release build's name httputil.HttpUtil): the client name used in thread and task names.
package httputil;

public final class HttpUtil {
    public static final String CLIENT_NAME = "OkHttp";

    private HttpUtil() {}
}
