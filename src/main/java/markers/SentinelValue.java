package markers;

/** A shared marker object, told apart from others by kind; it holds no value of its own. */
public final class SentinelValue {
    public final int kind;

    public SentinelValue(int kind) {
        this.kind = kind;
    }
}
