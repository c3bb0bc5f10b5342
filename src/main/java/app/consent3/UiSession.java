/*
 * An immutable pairing of a PredefinedUIHolder with a UiApplication; the constructor rejects null
 * for either and reports the name uiHolder or uiApplication.
 */
package app.consent3;

import application.UiApplication;

import kotlin.jvm.internal.Intrinsics;

public final class UiSession {
    public final PredefinedUIHolder uiHolder;
    public final UiApplication uiApplication;

    public UiSession(PredefinedUIHolder predefinedUIHolder, UiApplication uiApplication) {
        Intrinsics.checkNotNullParameter(predefinedUIHolder, "uiHolder");
        Intrinsics.checkNotNullParameter(uiApplication, "uiApplication");
        this.uiHolder = predefinedUIHolder;
        this.uiApplication = uiApplication;
    }
}
