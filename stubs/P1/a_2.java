// Stands for an R8-merged lambda class of the Airship SDK (short name P1.a_2; the SDK is not served): the kind picks what
// it does with its target (10: update the channel's registration after notifications were enabled).
package P1;

public final class a_2 {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
