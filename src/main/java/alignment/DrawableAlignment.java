package alignment;

/**
 * Which side of a DrawableAlignedButton holds its drawable; NONE when it has none.
 */
public enum DrawableAlignment {
    LEFT,
    RIGHT,
    NONE
}
