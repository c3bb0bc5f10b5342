// Thin stand-in for the R8-renamed kotlinx.serialization String serializer: b hands on its descriptor.
package Yf;

import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class j0_2 {
    public static final SerialDescriptor b = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();

    private j0_2() {
    }
}
