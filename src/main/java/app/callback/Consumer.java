package app.callback;

/**
 * A callback that takes one value: the clicked item of a list or section.
 */
public interface Consumer {
    void accept(Object value);
}
