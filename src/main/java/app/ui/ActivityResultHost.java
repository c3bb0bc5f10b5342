/*
 * Contract for a screen that can finish, hand back its starting intent and set a result code with
 * data.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultHost {
    void finish();

    Intent getIntent();

    void setResult(int i, Intent intent);
}
