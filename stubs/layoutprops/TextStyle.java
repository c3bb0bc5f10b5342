// Stands for Airship's layout TextStyle (not served).
package layoutprops;

public enum TextStyle {
    BOLD, ITALIC, UNDERLINE;
    public static TextStyle parse(String value) throws Lb.a_2 {
        for (TextStyle style : values()) {
            if (style.name().equalsIgnoreCase(value)) return style;
        }
        throw new Lb.a_2("Unknown Text Style value: " + value, 0);
    }
}
