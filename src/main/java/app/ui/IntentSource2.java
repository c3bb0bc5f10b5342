/*
 * Stateful view that also supplies an Intent through getIntent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentSource2 extends StatefulView {
    Intent getIntent();
}
