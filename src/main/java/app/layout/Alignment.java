package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a results screen: its root and its results list (a view binding, under the name
 * that the release build gave it).
 */
public final class Alignment {
    public final View root;
    public final RecyclerView resultsList;

    public Alignment(View root, RecyclerView resultsList) {
        this.root = root;
        this.resultsList = resultsList;
    }
}
