// Stands for the Huawei HMS SDK's one-time client initialisation (not served): nothing to initialise.
package setup;

public final class ClientInit {
    private ClientInit() {}

    public static void ensureInitialized() {
    }
}
