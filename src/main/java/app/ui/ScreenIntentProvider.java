package app.ui;

import android.content.Intent;

import presentation.StatefulView;

/**
 * A view that can provide its intent.
 */
public interface ScreenIntentProvider extends StatefulView
{
    /**
     * Returns the intent associated with this view.
     *
     * @return The intent.
     */
    Intent getIntent();
}
