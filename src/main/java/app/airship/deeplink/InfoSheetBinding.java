/*
 * Inflates the info_sheet layout without attaching it to the parent, then keeps its root
 * LinearLayout with the image, text and button found inside it by id.
 */
package app.airship.deeplink;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvalix.app.R;

/**
 * The binding of the anonymous-tracking info sheet (layout info_sheet): a close image, the text
 * and a button.
 */
public final class InfoSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView text;
    public final Button button;

    /**
     * Private, so instances come only from inflate.
     */
    private InfoSheetBinding(LinearLayout rootView, ImageView image, TextView text, Button button) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.button = button;
    }

    public static InfoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.info_sheet, parent, false);
        // The root is cast to LinearLayout, so the layout's top element must be one. The
        // findViewById results are not checked, so an id missing from the layout leaves its field
        // null.
        return new InfoSheetBinding((LinearLayout) root, root.findViewById(R.id.image),
                root.findViewById(R.id.text), root.findViewById(R.id.button));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
