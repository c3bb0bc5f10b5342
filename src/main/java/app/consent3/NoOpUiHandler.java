/*
 * A UiHandler that shows nothing. openCookieInfo requires a non-null URL, ignores the callback and
 * runs onConsentReceived at once, and getSettings always returns null.
 */
package app.consent3;

import uihandler.UiHandler;

import consentsettings.SettingsModel;

import app.ui.DeferredFactory;
import app.ui.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpUiHandler implements UiHandler {
    @Override
    public void openCookieInfo(String cookieInfoURL, MultiCallback callback, DeferredFactory onConsentReceived) {
        Intrinsics.checkNotNullParameter(cookieInfoURL, "cookieInfoURL");
        onConsentReceived.invoke();
    }

    @Override
    public SettingsModel getSettings() {
        return null;
    }
}
