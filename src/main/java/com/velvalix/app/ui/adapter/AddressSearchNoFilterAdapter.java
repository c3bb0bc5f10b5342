/*
 * Array adapter for address entries whose filter never changes the shown items. performFiltering
 * returns empty results and publishResults ignores them, so text typed into an attached
 * auto-complete field leaves the caller-supplied entries in place.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.velvalix.app.model.manip.AddressEntry;

public class AddressSearchNoFilterAdapter extends ArrayAdapter<AddressEntry> {

  private final AddressSearchNoFilterAdapter.NoFilter noFilter = new AddressSearchNoFilterAdapter.NoFilter();

  public AddressSearchNoFilterAdapter(Context context, int textViewResourceId) {
    super(context, textViewResourceId);
  }

  @Override
  public Filter getFilter() {
    return noFilter;
  }

  private class NoFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      return new FilterResults();
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
      // do nothing
    }
  }
}
