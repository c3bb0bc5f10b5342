package app.ui;

import android.content.Intent;

import presentation.StatefulView;

/**
 * View contract of the retailer feed screen: adds only access to the screen's launch intent.
 */
public interface RetailerFeedView extends StatefulView {
    Intent getIntent();
}
