/*
 * Process-wide consent globals kept in static fields: a state that starts at NONE, settings, event
 * storage, a UI handler and a Lazy built from FactoryInvoker.DEFAULT. getSettingsOrDefault never
 * returns null; when settings is unset it returns a new bundle built with nine null arguments.
 */
package app.consent3;

import uihandler.UiHandler;

import consentsettings.SettingsBundle;

import status.ConsentStatus;

import events.EventStorage;

import consentstate.ConsentState;

import lazyinit.LazyFactory;

import kotlin.Lazy;

public abstract class ConsentHolder {
    public static ConsentState consentState = new ConsentState(ConsentStatus.NONE);
    public static SettingsBundle settings;
    public static Lazy lazyFactory = LazyFactory.lazy(FactoryInvoker.DEFAULT);
    public static EventStorage storage;
    public static UiHandler uiHandler;

    public static SettingsBundle getSettingsOrDefault() {
        SettingsBundle settingsBundle = settings;
        if (settingsBundle == null) {
            settingsBundle = new SettingsBundle(null, null, null, null, null, null, null, null, null);
        }
        return settingsBundle;
    }
}
