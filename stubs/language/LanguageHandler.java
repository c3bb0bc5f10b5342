// Stands for the consent SDK's language holder (the SDK is not served): keeps the language set.
package language;

public class LanguageHandler {
    public volatile String language = "";

    public void setLanguage(String language) {
        this.language = language;
    }
}
