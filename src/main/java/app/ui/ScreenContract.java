/*
 * Marker interface adding nothing beyond StatefulView.
 */
package app.ui;

import presentation.StatefulView;

public interface ScreenContract extends StatefulView {
}
