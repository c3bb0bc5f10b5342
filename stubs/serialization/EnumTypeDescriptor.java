// Stands for kotlinx.serialization's descriptor of an enum class (kotlinx.serialization.internal.EnumDescriptor as the
// release build merged it): entryNames are the serial names of its entries, in declaration order.
package serialization;

public class EnumTypeDescriptor {
    public final String[] entryNames;

    public EnumTypeDescriptor(String[] entryNames) {
        this.entryNames = entryNames;
    }
}
