/*
 * Stateful view that can also hand back an Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityIntentProvider3 extends StatefulView {
    Intent getIntent();
}
