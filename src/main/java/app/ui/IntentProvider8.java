/*
 * Stateful view contract exposing only the Intent that started it.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider8 extends StatefulView {
    Intent getIntent();
}
