/*
 * A stateful, lifecycle-aware view that can finish and expose its Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.LifecycleAware;
import presentation.StatefulView;

public interface FinishableIntentView extends StatefulView, LifecycleAware {
    void finish();

    Intent getIntent();
}
