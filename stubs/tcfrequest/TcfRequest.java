// Stands for the Usercentrics SDK's TCF vendor list request (the SDK is not served): the loader and the language.
package tcfrequest;

import tcfloader.TcfLoader;

public final class TcfRequest {
    public final TcfLoader loader;
    public final String language;

    public TcfRequest(TcfLoader loader, String language) {
        this.loader = loader;
        this.language = language;
    }
}
