// Stands for the Usercentrics SDK's TCF vendor list store (the SDK is not served).
package tcf;

import tcfloader.TcfLoader;

public final class TcfStore {
    public final TcfLoader loader;

    public TcfStore(TcfLoader loader) {
        this.loader = loader;
    }
}
