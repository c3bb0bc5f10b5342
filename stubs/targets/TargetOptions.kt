// Stand-in for CameraX's TargetConfig option keys (CameraX is stood in): the target class and the target name.
package targets

object TargetOptions {
    @JvmField val TARGET_CLASS: Any = "camerax.core.target.class"
    @JvmField val TARGET_NAME: Any = "camerax.core.target.name"
}
