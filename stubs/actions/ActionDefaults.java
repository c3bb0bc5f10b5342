// Stands for a library's default action set (the release build's name ActionDefaults; the library is not identified): create makes an empty one.
package actions;

public final class ActionDefaults {
    private ActionDefaults() {}

    public static ActionDefaults create() {
        return new ActionDefaults();
    }
}
