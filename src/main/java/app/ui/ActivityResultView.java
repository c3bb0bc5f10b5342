/*
 * Stateful view that can finish itself, read its start intent and set a result code with an
 * intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityResultView extends StatefulView {
    void finish();

    Intent getIntent();

    void setResult(int resultCode, Intent intent);
}
