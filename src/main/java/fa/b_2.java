package fa;

/**
 * The app's switch callback under its short name (k): told the new checked state.
 */
public interface b_2 {
    void k(Object checked);
}
