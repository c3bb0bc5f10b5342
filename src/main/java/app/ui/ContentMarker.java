/*
 * Extends StatefulView without adding members, so implementers share a distinct type they can be
 * recognised by.
 */
package app.ui;

import presentation.StatefulView;

public interface ContentMarker extends StatefulView {
}
