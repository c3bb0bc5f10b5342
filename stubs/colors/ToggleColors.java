// Stands for Usercentrics' toggle colors (not served).
package colors;

public class ToggleColors {
    public final String activeBackground, inactiveBackground, disabledBackground, activeIcon, inactiveIcon, disabledIcon;
    public ToggleColors(String activeBackground, String inactiveBackground, String disabledBackground, String activeIcon, String inactiveIcon, String disabledIcon) {
        this.activeBackground = activeBackground; this.inactiveBackground = inactiveBackground; this.disabledBackground = disabledBackground;
        this.activeIcon = activeIcon; this.inactiveIcon = inactiveIcon; this.disabledIcon = disabledIcon;
    }
}
