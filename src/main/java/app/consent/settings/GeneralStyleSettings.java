/*
 * Immutable set of general style values. Five colors come from the constructor, while tabColor,
 * logo, links, disableSystemBackButton and statusBarColor are always null. equals, hashCode and
 * toString follow data-class conventions over all these fields plus two more properties treated as
 * constant null, all in the same fixed order.
 */
package app.consent.settings;

import com.usercentrics.sdk.UsercentricsImage;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralStyleSettings {

    /**
     * Assigned null by the constructor and final, so it never changes.
     */
    public final UsercentricsImage logo;
    /**
     * Final fields with null initializers, so these stay null.
     */
    public final LayerDisplayMode links = null;

    public final Boolean disableSystemBackButton = null;
    public final Integer statusBarColor = null;

    /**
     * Any of these may be null; equals and hashCode handle null field by field.
     */
    public final Integer textColor;
    public final Integer layerBackgroundColor;
    public final Integer layerBackgroundSecondaryColor;
    public final Integer linkColor;
    public final Integer tabColor;
    public final Integer bordersColor;

    /**
     * Takes five colors in this order: text, layer background, secondary layer background, link
     * and borders. tabColor is set to null rather than taken from a parameter.
     */
    public GeneralStyleSettings(Integer textColor, Integer layerBackgroundColor, Integer layerBackgroundSecondaryColor, Integer linkColor, Integer bordersColor) {
        super();
        this.textColor = textColor;
        this.layerBackgroundColor = layerBackgroundColor;
        this.layerBackgroundSecondaryColor = layerBackgroundSecondaryColor;
        this.linkColor = linkColor;
        this.tabColor = null;
        this.bordersColor = bordersColor;
        this.logo = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeneralStyleSettings)) {
            return false;
        } else {
            GeneralStyleSettings that = (GeneralStyleSettings) other;
            // Fields are compared in declaration order with the null-aware Intrinsics.areEqual,
            // stopping at the first difference.
            if (!Intrinsics.areEqual(this.textColor, that.textColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.layerBackgroundColor, that.layerBackgroundColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.layerBackgroundSecondaryColor, that.layerBackgroundSecondaryColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.linkColor, that.linkColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tabColor, that.tabColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bordersColor, that.bordersColor)) {
                return false;
            // toggleStyleSettings and font are always null
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logo, that.logo)) {
                return false;
            } else if (this.links != that.links) {
                return false;
            } else if (!Intrinsics.areEqual(this.disableSystemBackButton, that.disableSystemBackButton)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.statusBarColor, that.statusBarColor);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the int value itself, and a null field counts as 0. Each step
        // multiplies by 31 and adds the next field, wrapping on overflow. Example: textColor 1 and
        // layerBackgroundColor 2, with the rest null, give 1*31 + 2 = 33 before the next
        // multiplication.
        int result = this.textColor == null ? 0 : (this.textColor).hashCode();
        result *= 31;
        int fieldHash = this.layerBackgroundColor == null ? 0 : (this.layerBackgroundColor).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.layerBackgroundSecondaryColor == null ? 0 : (this.layerBackgroundSecondaryColor).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.linkColor == null ? 0 : (this.linkColor).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.tabColor == null ? 0 : (this.tabColor).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.bordersColor == null ? 0 : (this.bordersColor).hashCode();
        result += fieldHash;
        // the always-null toggleStyleSettings and font add nothing but two more factors of 31
        result *= 29791;
        fieldHash = this.logo == null ? 0 : (this.logo).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.links == null ? 0 : (this.links).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.disableSystemBackButton == null ? 0 : (this.disableSystemBackButton).hashCode();
        result += fieldHash;
        result *= 31;
        fieldHash = this.statusBarColor == null ? 0 : (this.statusBarColor).hashCode();

        // The last field is added without a further multiplication.
        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The field order matches equals, and null values print as "null".
        return "GeneralStyleSettings(textColor=" +
                this.textColor +
                ", layerBackgroundColor=" +
                this.layerBackgroundColor +
                ", layerBackgroundSecondaryColor=" +
                this.layerBackgroundSecondaryColor +
                ", linkColor=" +
                this.linkColor +
                ", tabColor=" +
                this.tabColor +
                ", bordersColor=" +
                this.bordersColor +
                ", toggleStyleSettings=null, font=null, logo=" +
                this.logo +
                ", links=" +
                this.links +
                ", disableSystemBackButton=" +
                this.disableSystemBackButton +
                ", statusBarColor=" +
                this.statusBarColor +
                ")";
    }

}
