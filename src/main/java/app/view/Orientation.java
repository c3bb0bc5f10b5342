package app.view;

/**
 * The direction in which a page indicator lays out its dots.
 */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
