/*
 * Lets the feedback screen's stateful view expose the Intent it was started with.
 */
package app.ui;

import android.content.Intent;

import presentation.StatefulView;

public interface FeedbackIntentSource extends StatefulView {
    Intent getIntent();
}
