// Stands for the Airship layout's touch gesture detector (R8 short name com.urbanairship.android.layout.gestures.b_2):
// a the callback gestures go to, c whether a press is in progress, d the GestureDetector the view feeds its touches to.
// Airship never takes off here, so the stand-in reports no press (c stays false) and its detector sends nothing.
package com.urbanairship.android.layout.gestures;

import android.view.GestureDetector;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class b_2 {
    public final Function1 a;
    public boolean c;
    public final GestureDetector d;

    public b_2(View view, Function1 callback) {
        this.a = callback;
        this.d = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
    }
}
