/*
 * Immutable style value whose only field, showCloseButton, is always true, so equals and hashCode
 * treat every instance alike.
 */
package app.consent.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SecondLayerStyleSettings {

    /**
     * Boxed to Boolean.TRUE and never reassigned.
     */
    public final Boolean showCloseButton = true;

    public SecondLayerStyleSettings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SecondLayerStyleSettings)) {
            return false;
        } else {
            SecondLayerStyleSettings that = (SecondLayerStyleSettings) other;
            // buttonLayout is always null
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else {
                return Intrinsics.areEqual(showCloseButton, that.showCloseButton);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.TRUE.hashCode() is 1231, so every instance hashes to 1231.
        return showCloseButton == null ? 0 : showCloseButton.hashCode();
    }

    @Override
    public String toString() {
        // buttonLayout is printed as the constant null.
        return "SecondLayerStyleSettings(buttonLayout=null, showCloseButton=" + showCloseButton + ")";
    }

}
