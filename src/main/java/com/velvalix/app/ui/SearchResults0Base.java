/*
 * View contract for the no-results screen: retry button visibility and the request arguments.
 */
package com.velvalix.app.ui;

import android.os.Bundle;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface SearchResults0Base extends LCEViewControllerBase {

	public void setRetryVisible(boolean visible);

	public Bundle getRequestBundle();

}
