// Stand-in for the consent SDK's button colors (Usercentrics, not served).
package app.consent.theme;

public class ButtonColors {
    public Integer backgroundColor;
    public Integer textColor;
    public Integer borderColor;
}
