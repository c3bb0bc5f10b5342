package app.ui;

import android.content.Intent;

import presentation.StatefulView;

/**
 * The search screen as its presenter sees it: a stateful view that was started by an intent (the
 * presenter reads the query and the extras it was opened with). The search activity implements it.
 */
public interface SearchView extends StatefulView {
    Intent getIntent();
}
