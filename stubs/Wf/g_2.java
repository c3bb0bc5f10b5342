// Thin stand-in for the R8-renamed kotlinx.serialization SerialDescriptorImpl: f are the element names,
// g the element descriptors.
package Wf;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class g_2 {
    public final String[] f;
    public final SerialDescriptor[] g;

    public g_2(String[] f, SerialDescriptor[] g) {
        this.f = f;
        this.g = g;
    }
}
