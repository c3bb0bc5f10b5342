package com.velvalix.app.ui.base;

import android.content.Context;

/**
 * Contract for a screen with loading, content and error states, reporting whether data exists.
 */
public interface LCEViewControllerBase {
    boolean hasData();

    Context getContext();

    void showLoading();

    void showContent();

    void setStateError(String errorMessage);

    void setStateError(Throwable error);
}
