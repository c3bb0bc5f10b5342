// Stands for AndroidX RecyclerView's DefaultItemAnimator as the release build named it (recycler.DefaultAnimator), over the real one:
// addedHolders and unchangedHolders are the holders queued to fade in and to stay.
package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DefaultAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> addedHolders = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> unchangedHolders = new ArrayList<>();
}
