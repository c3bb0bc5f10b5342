// Stands for Usercentrics' resolved theme (not served).
package themes;

public class ThemeSettings {
    public ThemeColors colors = new ThemeColors();
}
