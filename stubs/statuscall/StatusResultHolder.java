// Stands for Play services' status callback holder (not served): keeps the status delivered to it.
package statuscall;

import com.google.android.gms.common.api.Status;

public class StatusResultHolder {
    public Status status;

    public void deliverSuccess(Status status) {
        this.status = status;
    }

    public void deliverStatus(Status status) {
        this.status = status;
    }
}
