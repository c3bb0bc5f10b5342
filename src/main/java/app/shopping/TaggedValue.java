package app.shopping;

/**
 * The fields are final, but the object held in value may still change.
 */
public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /** The tag is the state's value type code (AppTrackingState.ValueType). */
    public int getValueType() {
        return tag;
    }
}
