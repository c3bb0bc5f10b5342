// Stands for CameraX's capture pipeline slot for the request being processed.
package requests;

import camera.processing.ProcessingRequest;

public class RequestHolder {
    public ProcessingRequest pending;
}
