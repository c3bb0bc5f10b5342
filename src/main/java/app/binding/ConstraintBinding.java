package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.R;

/**
 * The views of a titled image item (kind 6: a retailer feed category header).
 */
public final class ConstraintBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final int kind;
    public final boolean flag;
    // A layout of two views (kind 3: the debug log's scroll bar and list; kind 4: the profile
    // screen, whose content is its profile part).
    public View first;
    public View second;
    public View content;
    // A screen header (the feedback screens): container is its root, with title and subtitle.
    public View container;
    public View subtitle;

    public ConstraintBinding(ConstraintLayout root, ImageView image, TextView title, int kind, boolean flag) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.kind = kind;
        this.flag = flag;
    }

    public ConstraintBinding(View root, View first, View second, int kind, boolean flag) {
        this.root = root;
        this.image = null;
        this.title = null;
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.content = first;
    }

    public ConstraintBinding(View root, TextView title, View subtitle) {
        this.root = root;
        this.image = null;
        this.title = title;
        this.kind = 0;
        this.flag = false;
        this.container = root;
        this.subtitle = subtitle;
    }

    // The favourites picker sheet (kind 5, PickerSheetFragment): its grid and the cancel and add
    // buttons.
    public androidx.recyclerview.widget.RecyclerView listContacts;
    public TextView buttonCancel;
    public TextView buttonAdd;

    public ConstraintBinding(ConstraintLayout root, androidx.recyclerview.widget.RecyclerView listContacts,
            TextView buttonCancel, TextView buttonAdd, int kind) {
        this.root = root;
        this.image = null;
        this.title = null;
        this.kind = kind;
        this.flag = false;
        this.listContacts = listContacts;
        this.buttonCancel = buttonCancel;
        this.buttonAdd = buttonAdd;
    }

    // The cashback teaser card (TeaserCardView): its show-all button, the card layout with the
    // item's views (holder) and the title.
    public View button;
    public View layout;
    public Object holder;

    public ConstraintBinding(View root, View button, View layout, TextView title, Object holder) {
        this.root = root;
        this.image = null;
        this.title = title;
        this.kind = 0;
        this.flag = false;
        this.button = button;
        this.layout = layout;
        this.holder = holder;
    }

    public static ConstraintBinding bind(View root) {
        TextView title = root.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.title));
        }
        return new ConstraintBinding(root, title, root.findViewById(R.id.subtitle));
    }
}
