package listeners;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives one value, also as a launcher's result. Implementers override one of these names;
 * each hands on to the next.
 */
public interface ClickListener extends ActivityResultCallback {
    default void onResult(Object value) {
        onValue(value);
    }

    default void onValue(Object value) {
        onClick(value);
    }

    default void onClick(Object value) {
        onUserAction(value);
    }

    default void onUserAction(Object value) {
        onResult(value);
    }

    @Override
    default void onActivityResult(Object value) {
        onResult(value);
    }
}
