// Stand-in for the consent SDK's font sizes (Usercentrics, not served).
package app.consent.theme;

public class FontSizes {
    public float button;
}
