/*
 * Callback contract with no arguments, signalling only that something happened.
 */
package com.velvalix.app.ui.listener;

public interface SimpleCallbackListener {
	public void onCallback();
}
