// Stand-in for Mixpanel (MPConfig, under the name the app's tracking code gives it; analytics is not rebuilt): the endpoints, held and not used.
package analytics;

public class ClientConfig {
    /** DEBUG: off. */
    public static boolean debug;

    public String eventsEndpoint;
    public String peopleEndpoint;
    public String groupsEndpoint;
    public boolean ipGeolocation;

    /** The endpoint with its ip parameter. */
    public static String buildEndpoint(String endpoint, boolean ipGeolocation) {
        return endpoint + (endpoint.contains("?") ? "&" : "?") + "ip=" + (ipGeolocation ? "1" : "0");
    }
}
