// Stands for Usercentrics' resolved theme colors (not served); null colors fall back to defaults.
package themes;

public class ThemeColors {
    public Integer textColor;
    public Integer backgroundColor;
    public int borderColor;
}
