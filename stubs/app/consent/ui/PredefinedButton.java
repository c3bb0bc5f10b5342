// Stand-in for the consent SDK's predefined button of a layer (Usercentrics, not served): label and type.
package app.consent.ui;

public class PredefinedButton {
    public String label;
    public int type;
}
