/*
 * Immutable holder of two boolean flags that are set once at construction.
 */
package app.ui;

public final class FlagPair {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
