// Stands for material's MaterialCalendar (R8 short name com.google.android.material.datepicker.j), the date
// picker's calendar page; the real class is final, so this stand-in carries only what callers name (nothing yet).
package com.google.android.material.datepicker;

public class j {
}
