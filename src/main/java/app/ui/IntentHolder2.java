/*
 * View contract extending StatefulView that only exposes getIntent.
 */
package app.ui;

import android.content.Intent;
import presentation.StatefulView;

public interface IntentHolder2 extends StatefulView {
    Intent getIntent();
}
