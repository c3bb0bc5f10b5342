// Stands for Airship's AirshipRuntimeConfig (not served): no request session, device URL of the configured host.
package runtimeconfig;

public class RuntimeConfig {
    public Object requestSession;
    public android.net.Uri.Builder deviceUrl() { return new android.net.Uri.Builder(); }
    public Options configOptions() { return new Options(); }
    public static class Options {
        public String appKey;
    }
}
