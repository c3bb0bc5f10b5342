// Stands for kotlinx.serialization's internal EnumDescriptor (R8-renamed library class): a plugin descriptor of an enum's constants.
package app.serialization;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class EnumTypeDescriptor extends PluginGeneratedSerialDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
