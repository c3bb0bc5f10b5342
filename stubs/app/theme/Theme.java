// Stand-in for the consent SDK's UI theme (the SDK is not served): the default theme, with nothing to customise.
package app.theme;

public final class Theme {
    public Theme() {
    }
}
