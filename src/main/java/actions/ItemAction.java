package actions;

/**
 * The action of one list item: the same no-argument callback as {@link callbacks.Action}.
 */
public interface ItemAction extends callbacks.Action {
}
