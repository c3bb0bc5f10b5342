package app.callback;

/**
 * A callback that takes one value: the clicked item of a list or section. It is also each
 * one-value callback type that the part views take.
 */
public interface Consumer extends app.listener.Consumer, fa.Consumer, listeners.Consumer {
    @Override
    void accept(Object value);
}
