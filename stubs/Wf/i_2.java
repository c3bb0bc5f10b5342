// Thin stand-in for the R8-renamed kotlinx.serialization SerialKind.CONTEXTUAL: b hands on the library's instance.
package Wf;

import kotlinx.serialization.descriptors.SerialKind;

public final class i_2 {
    public static final SerialKind b = SerialKind.CONTEXTUAL.INSTANCE;

    private i_2() {
    }
}
