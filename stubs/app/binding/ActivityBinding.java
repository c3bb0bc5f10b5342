// Stand-in for the consent SDK's rule-set endpoint (Usercentrics, not served): base url, http client and logger.
package app.binding;

public class ActivityBinding {
    public Object baseUrlProvider;
    public Object http;
    public Object logger;
}
