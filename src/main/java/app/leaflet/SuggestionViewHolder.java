/*
 * Views of one suggestion row. SuggestionAdapter assigns every field right after construction, and
 * the constructor itself leaves them null.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class SuggestionViewHolder extends BaseViewHolder {
    public ViewGroup container;
    public ImageView clearButton;
    public ImageView deleteButton;
    public ImageView icon;
    public TextView label;

    public SuggestionViewHolder(View view) {
        super(view);
    }
}
