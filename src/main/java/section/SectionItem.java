package section;

/**
 * One row of a sectioned feed: its view type, the data it shows and its state (the selected
 * filter of a filter row, the switch of a bookmark row).
 */
public final class SectionItem {
    public final int type;
    public final Object payload;
    public final Object state;

    public SectionItem(int type, Object payload, Object state) {
        this.type = type;
        this.payload = payload;
        this.state = state;
    }
}
