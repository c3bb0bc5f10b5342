/*
 * Contract for a stateful view that can finish itself and hand back the intent that started it.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityHost2 extends StatefulView {
    void finish();

    Intent getIntent();
}
