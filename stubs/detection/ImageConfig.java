// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the built image-info part of a log event (format in primary, byte size in secondary).
package detection;

import app.holder.MultiRoleHolder;

public final class ImageConfig {
    public final Object format;
    public final Object size;

    public ImageConfig(MultiRoleHolder builder) {
        this.format = builder.getPrimary();
        this.size = builder.getSecondary();
    }
}
