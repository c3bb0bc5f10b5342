// Stands for the Firebase transport runtime's context module (not served).
package transport;

public class ContextModule {
    public final android.content.Context context;
    public ContextModule(android.content.Context context) { this.context = context; }
}
