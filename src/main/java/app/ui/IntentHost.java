/*
 * Contract for a stateful view that exposes its starting intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentHost extends StatefulView {
    Intent getIntent();
}
