/*
 * Click contract that passes two related values, typed T1 and T2, in one call.
 */
package com.velvalix.app.ui.listener;

public interface ItemClickListener2<T1, T2> {
    public void onDualItemClick(T1 item1, T2 item2);
}
