package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the file source picker sheet: its root layout and the list of sources.
 */
public final class FileSourcePickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView optionsList;

    public FileSourcePickerBinding(ConstraintLayout rootView, RecyclerView optionsList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
