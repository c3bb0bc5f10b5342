// Stands for com.google.android.gms.maps.model.BitmapDescriptorFactory (R8 short name l4.i5): a is fromBitmap.
package l4;

import android.graphics.Bitmap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class i5 {
    private i5() {}

    public static BitmapDescriptor a(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
