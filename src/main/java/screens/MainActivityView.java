package screens;

import presentation.StatefulView;

/** The main screen as its launch presenter sees it. */
public interface MainActivityView extends StatefulView {
}
