/*
 * Handles a long press on an advertiser view by passing the stored Advertiser to the stored
 * callback. It returns true, which tells Android the long press was consumed, so no ordinary click
 * is reported for the same gesture.
 */
package app.leaflet;

import android.view.View;

import app.ui.CallbackFunction;
import com.velvalix.app.model.Advertiser;

public final class AdvertiserLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final CallbackFunction listener;
    public final Advertiser advertiser;

    public AdvertiserLongClickListener(CallbackFunction callbackFunction, Advertiser advertiser, int i) {
        this.kind = i;
        this.listener = callbackFunction;
        this.advertiser = advertiser;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Both kind branches run the same call, so the value given to the constructor does not
        // change the result.
        switch (this.kind) {
            case 0:
                CallbackFunction callbackFunction = this.listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackFunction, "$longClickListener");
                callbackFunction.invoke(this.advertiser);
                return true;
            default:
                CallbackFunction callbackFunction2 = this.listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackFunction2, "$longClickListener");
                callbackFunction2.invoke(this.advertiser);
                return true;
        }
    }
}
