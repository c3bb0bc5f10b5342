// Stands for the consent SDK's environment (the SDK is not served): its base URL, none here.
package environment;

public class BaseUrlProvider {
    public String baseUrl() {
        return "";
    }
}
