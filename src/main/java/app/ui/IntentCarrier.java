/*
 * A stateful view that exposes the Intent it was started with.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentCarrier extends StatefulView {
    Intent getIntent();
}
