package placement;

/**
 * How a page indicator animates the move from one dot to the next.
 */
public enum PlacementMode {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
