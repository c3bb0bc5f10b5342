/*
 * Stateful view contract that can also finish itself and hand back its launching Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityHost3 extends StatefulView {
    void finish();

    Intent getIntent();
}
