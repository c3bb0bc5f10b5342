// Stands for a Crashlytics continuation step (Crashlytics is not served): the next step gives an empty result.
package steps;

public class ChainedStep implements com.google.android.gms.tasks.SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object owner;
    public ChainedStep(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    @Override public com.google.android.gms.tasks.Task<Object> then(Object result) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
