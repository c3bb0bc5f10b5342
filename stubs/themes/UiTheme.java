// Stands for Usercentrics' UI theme (not served).
package themes;

public class UiTheme {
    public final consent.ColorTheme colors;
    public final consent.FontSettings fonts;
    public final int logoSize;
    public final int kind;
    public UiTheme(consent.ColorTheme colors, consent.FontSettings fonts, int logoSize, int kind) { this.colors = colors; this.fonts = fonts; this.logoSize = logoSize; this.kind = kind; }
}
