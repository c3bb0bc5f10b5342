// Stands for kotlinx.serialization's internal EnumSerializer (R8-renamed library class): the enum's constants and an optional given descriptor.
package app.serialization;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class EnumTypeSerializer {
    public final Enum[] values;
    public PluginGeneratedSerialDescriptor overriddenDescriptor;

    public EnumTypeSerializer(Enum[] values) {
        this.values = values;
    }
}
