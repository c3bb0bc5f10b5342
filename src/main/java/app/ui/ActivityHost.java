/*
 * Lets callers finish an activity and read its intent through an interface.
 */
package app.ui;

import android.content.Intent;

public interface ActivityHost {
    void finish();

    Intent getIntent();

}
