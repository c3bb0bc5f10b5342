/*
 * Marker view contract that adds no members to StatefulView.
 */
package app.ui;

import presentation.StatefulView;

public interface ActivityContract extends StatefulView {
}
