// Thin stand-in for the R8-renamed kotlinx.serialization descriptor builder: b hands on to buildSerialDescriptor.
package k4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class u_2 {
    private u_2() {
    }

    public static SerialDescriptor b(String serialName, SerialKind kind, SerialDescriptor[] typeParameters,
            Function1<? super ClassSerialDescriptorBuilder, Unit> builderAction) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builderAction);
    }
}
