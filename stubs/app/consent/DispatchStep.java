// Stands for a Usercentrics SDK continuation step (the SDK is not served): a step kind with what it works on and what comes next.
package app.consent;

public final class DispatchStep {
    public final Object target;
    public final int kind;
    public final Object next;

    public DispatchStep(Object target, int kind, Object next) {
        this.target = target;
        this.kind = kind;
        this.next = next;
    }
}
