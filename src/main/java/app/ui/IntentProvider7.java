/*
 * Stateful view that can also hand back an Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider7 extends StatefulView {
    Intent getIntent();
}
