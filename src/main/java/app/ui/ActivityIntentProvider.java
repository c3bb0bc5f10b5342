/*
 * A StatefulView that also gives read access to a launching Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface ActivityIntentProvider extends StatefulView {
    Intent getIntent();
}
