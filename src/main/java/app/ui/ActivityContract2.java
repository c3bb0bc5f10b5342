/*
 * Marker view contract that adds no members to the inherited StatefulView contract.
 */
package app.ui;

import presentation.StatefulView;

public interface ActivityContract2 extends StatefulView {}
