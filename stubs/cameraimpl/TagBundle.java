// Stands for CameraX TagBundle (stood in): the tags of a capture.
package cameraimpl;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new android.util.ArrayMap<String, Object>());
    public final java.util.Map<String, Object> tags;
    public TagBundle(java.util.Map<String, Object> tags) { this.tags = tags; }
}
