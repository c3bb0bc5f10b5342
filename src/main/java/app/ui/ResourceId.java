/*
 * Wraps a single int resource identifier in an immutable holder.
 */
package app.ui;

public final class ResourceId {
    public final int resourceId;

    public ResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
