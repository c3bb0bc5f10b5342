/*
 * Marks a consent page view, adding nothing beyond StatefulView.
 */
package app.ui;

import presentation.StatefulView;

public interface ConsentScreen extends StatefulView {
}
