/*
 * A StatefulView that is also LifecycleAware and exposes an Intent.
 */
package app.ui;

import android.content.Intent;

import presentation.LifecycleAware;
import presentation.StatefulView;

public interface IntentHost2 extends StatefulView, LifecycleAware {
    Intent getIntent();
}
