/*
 * A StatefulView that can also supply an Intent through getIntent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentHost3 extends StatefulView {
    Intent getIntent();
}
