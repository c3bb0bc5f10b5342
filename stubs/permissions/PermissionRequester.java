// Stands for the push SDK's PermissionsManager: no permission is ever granted here, and the consumer is told so.
package permissions;

import androidx.core.util.Consumer;

public class PermissionRequester {
    public void request(PushAction action, boolean fallback, RequestOptions options, Consumer consumer) {
        if (consumer != null) {
            consumer.accept(new PermissionResult(PermissionStatus.DENIED));
        }
    }
}
