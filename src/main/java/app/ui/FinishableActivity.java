/*
 * View contract extending StatefulView with finish and getIntent.
 */
package app.ui;

import android.content.Intent;
import presentation.StatefulView;

public interface FinishableActivity extends StatefulView {
    void finish();

    Intent getIntent();
}
