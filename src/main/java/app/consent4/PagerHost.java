package app.consent4;

/**
 * A screen whose pager selection PageChangeHandler keeps (its default type): selectedPosition is
 * the last selected page, boxed so that no selection (null) differs from page 0.
 */
public class PagerHost {
    public Integer selectedPosition;
}
