package app.presenter2;

/**
 * How the home feed's stacked leaflets are interleaved, one level per slot
 * (LeafletHomePresenter.interleaveStacks): USER_LEVEL takes the next favorite or major player,
 * PROMO_LEVEL the head of the remaining stacks.
 */
public enum StackLevel {
    USER_LEVEL,
    PROMO_LEVEL
}
