// Stands for the consent SDK's service that lists the languages of a settings version (merged by the release build into languages.LanguagesService); the SDK is not served: its client sends nothing.
package languages;

import http.HttpClient;

public class LanguagesService {
    /** Where the settings are served from. */
    public static class Urls {
        public String baseUrl() { return "https://api.usercentrics.eu"; }
    }

    public final Urls urls = new Urls();
    public final HttpClient httpClient = new HttpClient();
}
