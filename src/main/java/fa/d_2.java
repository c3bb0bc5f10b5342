package fa;

/**
 * The app's callback of a home feed section under its short name; the home feed adapter holds one
 * for its sections.
 */
public interface d_2 {
}
