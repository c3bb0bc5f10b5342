package com.velvalix.app.ui.base;

import android.content.Context;

/**
 * View contract exposing only the Context the view runs in.
 */
public interface ViewControllerBase {
    Context getContext();
}
