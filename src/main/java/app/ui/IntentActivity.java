/*
 * Adds access to the host's Intent on top of StatefulView.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentActivity extends StatefulView {
    Intent getIntent();
}
