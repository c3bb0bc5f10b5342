/*
 * Supplies fixed log texts lazily. Three shared instances differ only in kind, and invoke returns
 * the text for that kind, so the string is built only if a logger calls it.
 */
package app.inapp;

public final class DisplayLogMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DisplayLogMessage noIntent = new DisplayLogMessage(0, 0);
    public static final DisplayLogMessage argsFailed = new DisplayLogMessage(0, 1);
    public static final DisplayLogMessage displayFailed = new DisplayLogMessage(0, 2);
    public final int kind;

    /**
     * Each shared instance passes arity 0 to Lambda.
     */
    public DisplayLogMessage(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Starting message activity with no intent";
            case 1:
                return "Failed to load in-app message display args!";
            // Every kind other than 0 or 1 maps here, including the shared instance of kind 2.
            default:
                return "Failed to display message";
        }
    }
}
