// Stands for kotlin.Unit as the release build named it: the one value INSTANCE.
package core;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {}
}
