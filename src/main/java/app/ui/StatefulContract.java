/*
 * Marker interface that adds no members to StatefulView.
 */
package app.ui;

import presentation.StatefulView;

public interface StatefulContract extends StatefulView {}
