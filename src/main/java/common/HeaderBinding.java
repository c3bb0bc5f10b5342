package common;

/**
 * The views of a list section header: its root, the spacer above the title and the title. kind
 * names the layout it was made for.
 */
public final class HeaderBinding {
    public final Object root;
    public final Object spacer;
    public final Object title;
    public final int kind;

    public HeaderBinding(Object root, Object spacer, Object title, int kind) {
        this.root = root;
        this.spacer = spacer;
        this.title = title;
        this.kind = kind;
    }
}
