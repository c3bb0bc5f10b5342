// Stands for the binder proxy of Play services vision's INativeBarcodeDetectorCreator; the module is not on this device, so no detector is made.
package barcode;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

import dynamic.ObjectWrapper;

public class BarcodeDetectorCreatorProxy implements BarcodeDetectorCreator {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BarcodeDetectorCreatorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public BarcodeDetector newBarcodeDetector(ObjectWrapper context, zzah options) throws RemoteException {
        throw new RemoteException("The barcode module is not available");
    }
}
