/*
 * Click contract with no arguments, signalling only that a click occurred.
 */
package com.velvalix.app.ui.listener;

public interface SimpleClickListener {
	public void onClick();
}
