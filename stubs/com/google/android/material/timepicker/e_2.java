// Stands for an internal of material's time picker (R8 short name com.google.android.material.timepicker.e_2; not identified further): m refreshes it.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
