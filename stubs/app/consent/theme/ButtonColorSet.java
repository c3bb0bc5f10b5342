// Stand-in for the consent SDK's colors of its five buttons (Usercentrics, not served).
package app.consent.theme;

public class ButtonColorSet {
    public ButtonColors acceptAll;
    public ButtonColors denyAll;
    public ButtonColors save;
    public ButtonColors more;
    public ButtonColors ok;
}
