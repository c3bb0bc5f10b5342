/*
 * Immutable value type holding three nullable Integer style fields, all fixed at null. Its
 * data-class style equals, hashCode and toString also report five further properties as constant
 * null. Because nothing can set the fields, any two instances are equal.
 */
package app.consent.settings;

import kotlin.jvm.internal.Intrinsics;

public final class FirstLayerStyleSettings {

    /**
     * Final with a null initializer and never assigned in the constructor, so these stay null for
     * every instance.
     */
    public final Integer backgroundColor = null;
    public final Integer cornerRadius = null;
    public final Integer overlayColor = null;

    public FirstLayerStyleSettings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FirstLayerStyleSettings)) {
            return false;
        } else {
            FirstLayerStyleSettings that = (FirstLayerStyleSettings)other;
            // layout, headerImage, title, message and buttonLayout are always null
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual(this.backgroundColor, that.backgroundColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cornerRadius, that.cornerRadius)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.overlayColor, that.overlayColor);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field adds 0 when null and is weighted by a power of 31. With all fields null, the
        // result is (0*31 + 0)*31 + 0 = 0 for every instance, which matches equals.
        int backgroundHash = this.backgroundColor == null ? 0 : this.backgroundColor.hashCode();
        backgroundHash *= 31;
        int cornerRadiusHash = this.cornerRadius == null ? 0 : this.cornerRadius.hashCode();
        int backgroundCornerRadiusHash = (backgroundHash + cornerRadiusHash) * 31;
        int overlayColorHash = this.overlayColor == null ? 0 : this.overlayColor.hashCode();
        return backgroundCornerRadiusHash + overlayColorHash;
    }

    @Override
    public String toString() {
        // Prints the five constant properties literally as null.
        return "FirstLayerStyleSettings(layout=null, headerImage=null, title=null, message=null, buttonLayout=null, backgroundColor=" + this.backgroundColor + ", cornerRadius=" + this.cornerRadius + ", overlayColor=" + this.overlayColor + ")";
    }


}
