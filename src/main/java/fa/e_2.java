package fa;

/**
 * The app's one-value callback under its short name (e): a picked value, such as the id of the
 * shopping list chosen in a list picker. onResult hands on to e.
 */
public interface e_2 {
    void e(Object result);

    default void onResult(Object result) {
        e(result);
    }
}
