/*
 * Exposes a single getIntent() method and does not extend StatefulView.
 */
package app.ui;

import android.content.Intent;

public interface IntentSource {
    Intent getIntent();
}
