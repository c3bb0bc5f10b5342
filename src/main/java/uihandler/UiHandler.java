package uihandler;

import app.ui.DeferredFactory;
import app.ui.MultiCallback;

import consentsettings.SettingsModel;

/**
 * What the consent screens ask of the app's UI: open the cookie information of a service, and the
 * settings model the screens were opened with (null when there is none).
 */
public interface UiHandler {
    void openCookieInfo(String cookieInfoURL, MultiCallback callback, DeferredFactory onConsentReceived);

    SettingsModel getSettings();
}
