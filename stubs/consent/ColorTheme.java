// Stands for Usercentrics' color theme (not served).
package consent;

/**
 * Stores each colour, button style and the overlay opacity exactly as passed; nothing here derives
 * defaults or validates them.
 */
public class ColorTheme {
    public final Object text, acceptButton, denyButton, moreButton, saveButton, okButton, toggles;
    public final String layerBackground, layerBackgroundSecondary, link, accent, overlay, tabsBorder;
    public final double overlayOpacity;
    public ColorTheme(Object text, Object acceptButton, Object denyButton, Object moreButton, Object saveButton, Object okButton, Object toggles,
            String layerBackground, String layerBackgroundSecondary, String link, String accent, String overlay, double overlayOpacity, String tabsBorder) {
        this.text = text; this.acceptButton = acceptButton; this.denyButton = denyButton; this.moreButton = moreButton; this.saveButton = saveButton;
        this.okButton = okButton; this.toggles = toggles; this.layerBackground = layerBackground; this.layerBackgroundSecondary = layerBackgroundSecondary;
        this.link = link; this.accent = accent; this.overlay = overlay; this.overlayOpacity = overlayOpacity; this.tabsBorder = tabsBorder;
    }
}
