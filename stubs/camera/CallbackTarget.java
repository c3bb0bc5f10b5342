// Stands for the CameraX use case class that a config names as its target class (TargetConfig.OPTION_TARGET_CLASS).
package camera;

public class CallbackTarget {
}
