// Stands for the link callback of the crash report dialog: a link click runs the action.
package dialogs;

public class CallbackAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final callbacks.Action action;
    public final int kind;
    public CallbackAction(callbacks.Action action, int kind) { this.action = action; this.kind = kind; }
    @Override public kotlin.Unit invoke(Object link) {
        if (action != null) action.run();
        return kotlin.Unit.INSTANCE;
    }
}
