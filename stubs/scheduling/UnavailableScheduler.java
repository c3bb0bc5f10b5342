// Stands for GCM's scheduler when Google Play services are missing: drops every request.
package scheduling;

public class UnavailableScheduler extends app.util2.NetworkScheduler {
    public final int kind;
    public UnavailableScheduler(int kind) { this.kind = kind; }
}
