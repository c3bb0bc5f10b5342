package app.ui;

import android.content.Intent;

import presentation.StatefulView;

/**
 * View contract of the offer details pager: a StatefulView that also returns its launch Intent.
 */
public interface OfferDetailsView extends StatefulView {
    Intent getIntent();
}
