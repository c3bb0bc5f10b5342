/*
 * Adds an Intent getter on top of the StatefulView contract.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider5 extends StatefulView {
    Intent getIntent();
}
