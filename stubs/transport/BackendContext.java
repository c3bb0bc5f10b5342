// Stands for the Firebase transport runtime's CreationContextFactory (not served).
package transport;

public class BackendContext {
    public final android.content.Context context;
    public final BackendSettings settings;
    public BackendContext(android.content.Context context, BackendSettings settings) { this.context = context; this.settings = settings; }
}
