package callbacks;

import app.callback.ItemCallback;

/**
 * A callback taking one value. Implementers override one of the two names; each hands on to the
 * other, and onItem hands on to accept.
 */
public interface Consumer extends ItemCallback {
    @Override
    default void onItem(Object value) {
        accept(value);
    }

    default void accept(Object value) {
        onTeaserClick(value);
    }

    default void onTeaserClick(Object value) {
        accept(value);
    }
}
