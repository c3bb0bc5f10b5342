// Stands for the Usercentrics SDK's TCF vendor list loader (the SDK is not served): its dispatcher.
package tcfloader;

import dispatch.Dispatcher;

public class TcfLoader {
    public final Object dispatcher = new Dispatcher();
}
