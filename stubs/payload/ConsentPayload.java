// Stands for the consent SDK's initial values (the SDK is not served): the UI language and its language holder.
package payload;

import language.LanguageHandler;

public class ConsentPayload {
    public final Object languageHandler = new LanguageHandler();
    public String language = "";

    public String uiLanguage() {
        return language;
    }
}
