package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalix.app.R;

/**
 * View binding of layout partview_available_stores (AvailableStoresPartView): the list of nearby
 * stores (availableStores) and the "more stores" footer under it.
 */
public final class AvailableStoresBinding {
    public final View root;
    public final LinearLayout availableStores;
    public final TextView availableStoresFooter;

    // The same class holds other small bindings too (one class per simple name); kind tells which:
    // 3 the barcode scanner screen (button, overlay, preview), 4 a list screen (recyclerView and its
    // hintView), 5 a list of results under an action button (inflate(inflater, parent)), 6 an
    // empty-state or count row with two texts (bind). value and controller are set by the holders
    // that keep a pipeline or a scan controller here.
    public int kind;
    public Object recyclerView;
    public Object hintView;
    public Object button;
    public Object actionButton;
    public Object overlay;
    public Object overlayView;
    public Object preview;
    public Object title;
    public Object message;
    public Object countText;
    public Object messageText;
    public Object value;
    public Object controller;
    // The consent second layer's state when a holder keeps it here (ConsentUiPresenter reads it):
    // its tabs and the style of its sections.
    public Object tabs;
    public Object sectionStyle;

    public AvailableStoresBinding(View root, LinearLayout availableStores, TextView availableStoresFooter) {
        this.root = root;
        this.availableStores = availableStores;
        this.availableStoresFooter = availableStoresFooter;
    }

    public AvailableStoresBinding(View root, Object recyclerView, Object hintView, int kind) {
        this(root, null, null);
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.hintView = hintView;
    }

    public AvailableStoresBinding(View root, Object button, Object overlay, Object preview, int kind) {
        this(root, null, null);
        this.kind = kind;
        this.button = button;
        this.actionButton = button;
        this.overlay = overlay;
        this.overlayView = overlay;
        this.preview = preview;
    }

    /** A list of results under an action button (layout fragment_offer_results), not attached. */
    public static AvailableStoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_offer_results, parent, false);
        int id = R.id.action_button;
        View button = root.findViewById(id);
        if (button != null) {
            id = R.id.recycler_view;
            View recyclerView = root.findViewById(id);
            if (recyclerView != null) {
                AvailableStoresBinding binding = new AvailableStoresBinding(root, recyclerView, null, 5);
                binding.button = button;
                binding.actionButton = button;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /** An empty-state or count row: its title (also countText) and message (also messageText). */
    public static AvailableStoresBinding bind(View root) {
        int id = R.id.title;
        TextView title = root.findViewById(id);
        if (title != null) {
            id = R.id.message;
            TextView message = root.findViewById(id);
            if (message != null) {
                AvailableStoresBinding binding = new AvailableStoresBinding(root, null, null);
                binding.kind = 6;
                binding.title = title;
                binding.countText = title;
                binding.message = message;
                binding.messageText = message;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    public View getRoot() {
        return root;
    }

    public static AvailableStoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partview_available_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.availableStores;
        LinearLayout availableStores = root.findViewById(id);
        if (availableStores != null) {
            id = R.id.availableStoresFooter;
            TextView availableStoresFooter = root.findViewById(id);
            if (availableStoresFooter != null) {
                return new AvailableStoresBinding(root, availableStores, availableStoresFooter);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
