/*
 * Row with one SwitchCompat toggle. The checked-change listener, built with the HomeFeedAdapter2,
 * is attached once in the constructor. getRootView returns the same view that was passed to super.
 */
package app.leaflet;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.toggle.CheckedChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchViewHolder extends RootViewHolder {

    public final View rootView2;
    public final SwitchCompat toggle;

    public SwitchViewHolder(HomeFeedAdapter2 adapter, View rootView2) {
        super(rootView2);
        this.rootView2 = rootView2;
        View findViewById = rootView2.findViewById(2131363787);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.toggle = (SwitchCompat) findViewById;
        // Because the listener is attached here, any later setChecked call, including one made
        // while binding, also fires it.
        this.toggle.setOnCheckedChangeListener(new CheckedChangeListener(4, adapter));
    }

    @Override
    public final View getRootView() {
        return this.rootView2;
    }

}
