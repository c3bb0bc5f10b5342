// Stands for the location SDK's Wi-Fi scan results receiver (Huawei location lite, R8-merged): the scan manager stops waiting when results come.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanResultReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ScanResultReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
