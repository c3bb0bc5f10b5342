/*
 * Stateful view contract supplying an Intent through getIntent, shaped like HasIntent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider2 extends StatefulView {
    Intent getIntent();
}
