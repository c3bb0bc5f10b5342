// Stands for CameraX's TargetConfig option keys: the target class and the target name.
package targets;

public final class TargetKeys {
    public static final String TARGET_CLASS = "camerax.core.target.class";
    public static final String TARGET_NAME = "camerax.core.target.name";

    private TargetKeys() {
    }
}
