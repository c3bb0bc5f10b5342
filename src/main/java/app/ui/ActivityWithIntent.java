/*
 * Stateful view contract that can finish itself and return its launching Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityWithIntent extends StatefulView {
    void finish();

    Intent getIntent();
}
