/*
 * A StatefulView that can also supply an Intent through getIntent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider6 extends StatefulView {
    Intent getIntent();
}
