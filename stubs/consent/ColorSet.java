// Stands for Usercentrics' button color set (not served): corner radius, text and background.
package consent;

public class ColorSet {
    public final int cornerRadius;
    public final String text, background;
    public ColorSet(int cornerRadius, String text, String background) { this.cornerRadius = cornerRadius; this.text = text; this.background = background; }
}
