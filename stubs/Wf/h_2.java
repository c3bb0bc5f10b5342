// Thin stand-in for the R8-renamed kotlinx.serialization default descriptor builder action: a does nothing.
package Wf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class h_2 extends Lambda<Unit> implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public static final h_2 a = new h_2();

    public h_2() {
        super(1);
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}
