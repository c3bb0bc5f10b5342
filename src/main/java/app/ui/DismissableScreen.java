/*
 * A stateful, lifecycle-aware view that can finish itself and return its intent.
 */
package app.ui;

import android.content.Intent;

import presentation.LifecycleAware;
import presentation.StatefulView;

public interface DismissableScreen extends StatefulView, LifecycleAware {
    void finish();

    Intent getIntent();
}
