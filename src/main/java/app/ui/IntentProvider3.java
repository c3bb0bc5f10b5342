/*
 * A stateful view that can supply an Intent when asked.
 */
package app.ui;

import android.content.Intent;
import presentation.StatefulView;

public interface IntentProvider3 extends StatefulView {
    Intent getIntent();
}
