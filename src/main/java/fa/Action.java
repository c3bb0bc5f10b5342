package fa;

/** A click with no argument, such as a part view's "show all". */
public interface Action extends app.callbacks.ClickAction {
}
