/*
 * A stateful view that can finish itself and return its intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ScreenHost extends StatefulView {
    void finish();

    Intent getIntent();
}
