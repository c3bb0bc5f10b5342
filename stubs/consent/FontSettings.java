// Stands for Usercentrics' font settings (not served).
package consent;

public class FontSettings {
    public final String family;
    public final int size;
    public FontSettings(String family, int size) { this.family = family; this.size = size; }
}
