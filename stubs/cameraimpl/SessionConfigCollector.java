// Stands for CameraX SessionConfig.ValidatingBuilder (stood in): collects session configs.
package cameraimpl;

public class SessionConfigCollector {
    public final java.util.List<SessionConfig> configs = new java.util.ArrayList<>();
    public void add(SessionConfig config) { configs.add(config); }
}
