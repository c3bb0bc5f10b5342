// Stand-in for the consent SDK's built UI theme (Usercentrics, not served): button colors and font. Another shape than themes.UiTheme (the settings' theme).
package app.consent.theme;

public class UiTheme {
    public ButtonColorSet buttonColors;
    public UiFont font;
}
