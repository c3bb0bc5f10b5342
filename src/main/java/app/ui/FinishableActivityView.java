/*
 * A StatefulView that adds finish() and getIntent(), with the same signatures as the Activity
 * methods of those names.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface FinishableActivityView extends StatefulView {
    void finish();

    Intent getIntent();
}
