package pools;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One pool of item views shared by the horizontal lists of a screen, so lists of the same kind
 * reuse each other's views instead of each inflating its own.
 */
public class SharedRecycledViewPool extends RecyclerView.RecycledViewPool {
}
