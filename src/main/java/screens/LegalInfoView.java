package screens;

import presentation.StatefulView;

/**
 * The legal and information screen as its presenter sees it: a stateful view that the presenter
 * fills with link rows.
 */
public interface LegalInfoView extends StatefulView {
}
