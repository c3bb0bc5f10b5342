/*
 * Click contract that passes the clicked item of type T to the listener.
 */
package com.velvalix.app.ui.listener;

public interface ItemClickListener <T>{
	
	public void onItemClick(T item);
	
}
