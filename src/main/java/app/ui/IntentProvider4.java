/*
 * A StatefulView whose only extra method is getIntent().
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface IntentProvider4 extends StatefulView {
    Intent getIntent();
}
