/*
 * Fills one ArrayAdapter row per Store with a title, address lines and a distance text measured
 * from a fixed origin. The constructor turns the given Location into that origin once, so all
 * distances stay relative to that point. getView reuses or inflates the row and passes it to one
 * of two binders chosen by the simple-layout flag. Both binders share formatCityLine and the same
 * distance and font steps, and the detailed one also fills a second address line.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.android.R;
import com.velvalix.app.helper.DistanceHelper;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.Store;

import java.util.List;

public class StoresListAdapter extends ArrayAdapter<Store> {


    private Context context;
    private int layoutResId;
    /**
     * Set once in the constructor from the current Location, which is read immediately and so must
     * not be null; later moves do not change the distances shown.
     */
    private LatLng origin;
    private boolean simpleLayout;

    public StoresListAdapter(final Context context, final int layoutResId, final List<Store> items, Location current, boolean useSimpleLayout){
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.origin = new LatLng(current.getLatitude(), current.getLongitude());
        this.simpleLayout = useSimpleLayout;
    }

    private String formatCityLine(Store store){
        StringBuilder stringBuilder = new StringBuilder();
        // The city line is the first zip code, a space, then the location name; for example, zip
        // codes 12345 and 12346 with name Town give "12345 Town", while an empty zip list gives
        // just the name.
        if (!store.getLocation().getZipCodes().isEmpty()){
            stringBuilder.append(store.getLocation().getZipCodes().get(0));
            stringBuilder.append(" ");
        }
        stringBuilder.append(store.getLocation().getName());
        return stringBuilder.toString();
    }

    /**
     * The simple row uses the street address as its title and has no second address line, so the
     * layout needs store_title, store_address_1 and store_distance; a null store leaves the view's
     * content unchanged.
     */
    private void bindSimpleItem(View item, Store store){
        if (store != null) {
            // assign textviews from layouts to holders
            TextView titleHolder = (TextView) item.findViewById(R.id.store_title);
            TextView addressHolder1 = (TextView) item.findViewById(R.id.store_address_1);
            TextView distanceHolder = (TextView) item.findViewById(R.id.store_distance);

            // bind the data to the views
            titleHolder.setText(store.getLocation().getAddress());
            addressHolder1.setText(formatCityLine(store));
            // The distance runs from the fixed origin to the store's coordinates and is formatted
            // by DistanceHelper.
            LatLng destination = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());
            distanceHolder.setText(DistanceHelper.formatDistance(origin, destination));

            // set fonts to textviews
            FontHelper.getInstance(context)
                    .applyTextStyle(1011, new View[]{titleHolder})
                    .applyTextStyle(1022, new View[]{addressHolder1})
                    .applyTextStyle(1011, new View[]{distanceHolder})
                    .setTextColor2(context.getResources().getColor(R.color.mg_green_01), new View[]{distanceHolder});
        }
    }

    /**
     * The detailed row shows the store name as title, with the street address and city line below
     * it, so the layout also needs store_address_2.
     */
    private void bindDetailedItem(View item, Store store){
        if (store != null) {
            // assign textviews from layouts to holders
            TextView titleHolder = (TextView) item.findViewById(R.id.store_title);
            TextView addressHolder1 = (TextView) item.findViewById(R.id.store_address_1);
            TextView addressHolder2 = (TextView) item.findViewById(R.id.store_address_2);
            TextView distanceHolder = (TextView) item.findViewById(R.id.store_distance);

            // bind the data to the views
            titleHolder.setText(store.getName());
            addressHolder1.setText(store.getLocation().getAddress());
            addressHolder2.setText(formatCityLine(store));
            LatLng destination = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());
            distanceHolder.setText(DistanceHelper.formatDistance(origin, destination));

            // set fonts to textviews
            FontHelper.getInstance(context)
                    .applyTextStyle(1011, new View[]{titleHolder})
                    .applyTextStyle(1022, new View[]{addressHolder1})
                    .applyTextStyle(1022, new View[]{addressHolder2})
                    .applyTextStyle(1011, new View[]{distanceHolder})
                    .setTextColor2(context.getResources().getColor(R.color.mg_green_01), new View[]{distanceHolder});
        }
    }

    @Override
    public View getView(int position, View v, ViewGroup parent){
        // if layout has not been inflated, do it
        if(v==null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A recycled row is reused as-is; a new row is inflated without a parent, so the
            // layout_ attributes on the resource's root are not applied.
            v = inflater.inflate(layoutResId, null);
        }
        // Row content is bound on every call, including for reused views, so no stale store data
        // remains except when the store is null.
        Store store = getItem(position);

        // The flag from the constructor decides which binder runs, and layoutResId must hold the
        // views that binder looks up.
        if(this.simpleLayout) {
            bindSimpleItem(v, store);
        } else {
            bindDetailedItem(v, store);
        }

        return v;
    }
}
