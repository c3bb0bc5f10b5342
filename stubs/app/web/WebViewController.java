// Stands for a web view controller of the push SDK's in-app messages (not served).
package app.web;

public class WebViewController {
    public static class Config {
        public Object url;
    }

    public final Config config = new Config();
}
