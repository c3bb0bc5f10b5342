// Stands for CameraX UseCaseAttachState.UseCaseAttachInfo (stood in): a use case's configs, attached and active.
package cameraimpl;

public class UseCaseAttachInfo {
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;
    public boolean attached;
    public boolean active;
    public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        this.sessionConfig = sessionConfig; this.useCaseConfig = useCaseConfig;
    }
}
