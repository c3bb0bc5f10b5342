/*
 * Marker interface that adds nothing to StatefulView and declares no members.
 */
package app.ui;

import presentation.StatefulView;

public interface BaseCallback extends StatefulView {
}
