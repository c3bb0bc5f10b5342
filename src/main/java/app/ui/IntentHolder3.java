/*
 * Adds access to an Intent to the StatefulView contract that views implement.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentHolder3 extends StatefulView {
    Intent getIntent();
}
