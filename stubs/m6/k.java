// Stands for com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (R8 short name m6.k), not served here: there is no realtime config server, so it never connects; d marks it stopped and g keeps the last error it was handed.
package m6;

public class k {
    public boolean d;
    public l6.e_2 lastError;

    public void g(l6.e_2 exception) {
        this.lastError = exception;
    }

    /** b: a connection is running; c: retries left; o: the metadata client that keeps the backoff. */
    public boolean b;
    public int c;
    public j o;

    /** ConfigAutoFetch: m listens for update notifications; with no server there are none. */
    public static final class AutoFetch {
        public void m() {
        }
    }

    public AutoFetch j(java.net.HttpURLConnection connection) {
        return new AutoFetch();
    }

    /** Schedules a new connection at the given time; none is made here. */
    public void k(java.util.Date retryTime) {
    }

    /** Retries once the backoff ends; none is made here. */
    public void h() {
    }

    public static void b(java.net.HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether the HTTP status is worth a retry. */
    public static boolean d(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** Reads the error message of a 403 answer. */
    public static String f(java.io.InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        try (java.util.Scanner scanner = new java.util.Scanner(errorStream, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
