// Stands for material's YearGridAdapter (R8 short name com.google.android.material.datepicker.v_2), the
// adapter of the date picker's year grid.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class v_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
