// Stands for a CameraX pending capture request (stood in): its tag key and stage ids.
package capture;

public class PendingRequest {
    public String tagKey;
    public java.util.List<Integer> stageIds = new java.util.ArrayList<>();
}
