package app.ui;

import android.content.Intent;

/**
 * Same getIntent contract as ScreenIntentProvider, without requiring a StatefulView.
 */
public interface IntentProvider
{
  /**
   * Returns the intent associated with this provider.
   *
   * @return The intent.
   */
  Intent getIntent();
}
