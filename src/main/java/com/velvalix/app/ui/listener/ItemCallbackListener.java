/*
 * Callback contract that hands one value of type T to the listener.
 */
package com.velvalix.app.ui.listener;

public interface ItemCallbackListener<T> {
	public void onItemCallback(T item);
}
