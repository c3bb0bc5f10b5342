// Stands for a Config reader of the CameraX internals (no CameraX version is served; a device without a camera): holds the options it reads.
package optionconfig;

public class OptionReader {
    public final Object options;

    public OptionReader(Object options) {
        this.options = options;
    }
}
