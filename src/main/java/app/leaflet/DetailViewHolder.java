/*
 * Holder with four public view fields that start null; whoever creates it must assign them before
 * binding.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class DetailViewHolder extends BaseViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public ViewGroup container;
    public TextView valueText;


    public DetailViewHolder(View view) {
        super(view);
    }
}
