// Stands for Firebase's RolloutsState (Remote Config is not served): a set of assignments.
package rollouts;

public class RolloutsState {
    public final java.util.Set<Object> assignments;
    public RolloutsState(java.util.Set<Object> assignments) { this.assignments = assignments; }
}
