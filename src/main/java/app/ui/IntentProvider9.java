/*
 * Supplies an Intent to callers, with no view state attached.
 */
package app.ui;

import android.content.Intent;

public interface IntentProvider9 {
    Intent getIntent();
}
