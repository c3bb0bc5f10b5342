// Stands for GCM's scheduler through Google Play services (GcmNetworkManager).
package common;

public class PlayServicesScheduler extends app.util2.NetworkScheduler {
    public final int kind;
    public final android.content.Context context;
    public PlayServicesScheduler(int kind, android.content.Context context) { this.kind = kind; this.context = context; }
}
