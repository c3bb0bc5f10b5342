/*
 * Feeds advertisers to a RecyclerView, with sticky letter headers and a letter for a fast-scroll
 * bar. setAdvertisers copies the list and builds headerChars, which holds one upper-cased initial
 * per advertiser in the same order; the header methods and getCharacterForElement index it by item
 * position. Each row loads the advertiser's logo through Picasso, which setPicasso must supply
 * before any row is bound, and shows a favorite mark once setFavorites has been called. A row tap
 * calls the item listener and, in favorites mode, the favorite listener with the toggled state.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.ItemClickListener2;
import com.squareup.picasso.Picasso;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdvertiserIndexedListAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter, INameableAdapter {

  private final Context context;
  private ItemClickListener<Advertiser> itemClickListener;
  private ItemClickListener2<Advertiser, Boolean> favoriteClickListener;

  private Picasso picasso;
  private List<Advertiser> advertisers = new ArrayList<>();
  /**
   * Parallel to advertisers: index i holds the upper-cased first letter of the name of advertiser
   * i.
   */
  private List<Character> headerChars = new ArrayList<>();
  private List<FavoriteItem> favorites = null;
  /**
   * Off until setFavorites is called; after that, favorite marks are shown and nothing turns them
   * off again.
   */
  private boolean showFavorites = false;

  public AdvertiserIndexedListAdapter(final Context context, final List<Advertiser> advertisers) {
    // A null list leaves the adapter empty until setAdvertisers is called.
    if (advertisers != null) {
      setAdvertisers(advertisers);
    }
    this.context = context;
  }


  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return createHeaderHolder(parent);
  }

  public HeaderHolder createHeaderHolder(ViewGroup parent) {
    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertiser_indexed_list_header, parent, false);
    HeaderHolder holder = new HeaderHolder(headerView);
    FontHelper.getInstance(parent.getContext()).applyStyle(1002, 7.0F, holder.indexText);
    return holder;
  }

  @Override
  public int getItemCount() {
    return advertisers.size();
  }

  @Override
  public long getHeaderId(int index) {
    // indexOf gives the index of the first advertiser with the same initial, so all rows that
    // share one letter share a header id. Example: names Apple, avis, Bose give headerChars A, A,
    // B and header ids 0, 0, 2.
    return headerChars.indexOf(Character.toUpperCase(advertisers.get(index).getName().charAt(0)));
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int index) {
    bindHeader((HeaderHolder) viewholder, index);
  }

  public void bindHeader(HeaderHolder holder, int position) {
    // position is an item index, so this reads the initial of that item's advertiser.
    char character = headerChars.get(position);

    holder.indexText.setText(String.valueOf(character));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindItem((ViewHolder) viewHolder, position);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertiser_indexed_list, parent, false);
    ViewHolder holder = new ViewHolder(itemView);
    FontHelper.getInstance(parent.getContext()).applyStyle(1011, 1.0F, holder.title);
    return holder;
  }

  public void bindItem(final ViewHolder holder, int position) {
    // Requires setPicasso first; the logo is requested at the xsmall size, with a gray placeholder
    // shown while it loads.
    picasso.load(advertisers.get(position).getLogoURL().getUrl("xsmall"))
      .placeholder(R.drawable.vdv_placeholder_logo_guru_gray)
      .into(holder.logo);
    holder.title.setText(advertisers.get(position).getName());
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The holder's position is read at tap time because the row may have moved since binding;
        // NO_POSITION means the row is being removed, so the tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
          return;
        }
        Advertiser advertiser = advertisers.get(holder.getAdapterPosition());
        if (itemClickListener != null) {
          itemClickListener.onItemClick(advertiser);
        }
        // The favorite listener receives the opposite of the current state: an advertiser already
        // in favorites yields false, and one not in it yields true.
        if (showFavorites && favoriteClickListener != null) {
          boolean isFavorite = false;
          if (favorites != null) {
            for (FavoriteItem i : favorites) {
              if (i.getItemId().equals(advertiser.getId())) {
                isFavorite = true;
                break;
              }
            }
          }
          favoriteClickListener.onDualItemClick(advertiser, !isFavorite);
        }
      }
    });
    if (showFavorites) {
      // check this item against favorites
      boolean isFavorite = false;
      // A linear scan compares favorite item ids with the advertiser id; a null favorites list
      // counts as no favorites.
      if (favorites != null) {
        for (FavoriteItem i : favorites) {
          if (i.getItemId().equals(advertisers.get(position).getId())) {
            isFavorite = true;
            break;
          }
        }
      }
      if (isFavorite) {
        holder.favoriteCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.vdv_favorite_header_checked));
      }
      else {
        holder.favoriteCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.vdv_favorite_header_empty));
      }
      holder.favoriteCheck.setVisibility(View.VISIBLE);
    }
    else {
      holder.favoriteCheck.setVisibility(View.GONE);
    }
  }

  @Override
  public Character getCharacterForElement(int position) {
    // Letter shown by the fast-scroll bar for this item position.
    return headerChars.get(position);
  }

  public void setFavoriteClickListener(ItemClickListener2<Advertiser, Boolean> listener) {
    favoriteClickListener = listener;
  }

  public void setItemClickListener(ItemClickListener<Advertiser> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setPicasso(Picasso picasso) {
    this.picasso = picasso;
  }

  /**
   * The list is copied, so later changes to the caller's list do not reach the adapter; every name
   * must be non-empty for charAt(0).
   */
  public void setAdvertisers(List<Advertiser> advertisers) {
    this.advertisers.clear();
    this.advertisers = new ArrayList<>(advertisers);
    headerChars.clear();
    for (Advertiser a : this.advertisers) {
      headerChars.add(Character.toUpperCase(a.getName().charAt(0)));
    }
    this.notifyDataSetChanged();
  }

  public void setFavorites(List<FavoriteItem> favorites) {
    // Switches favorites mode on even when favorites is null, in which case every row shows the
    // empty mark.
    this.showFavorites = true;
    this.favorites = favorites;
    this.notifyDataSetChanged();
  }

  static class HeaderHolder extends RecyclerView.ViewHolder {

    TextView indexText;

    HeaderHolder(View view) {
      super(view);
      indexText = ButterKnife.findById(view, R.id.advertiser_index);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    LinearLayout container;
    ImageView favoriteCheck;
    ImageView logo;
    TextView title;

    public ViewHolder(View v) {
      super(v);
      container = ButterKnife.findById(v, R.id.advertiser_container);
      favoriteCheck = ButterKnife.findById(v, R.id.favorite_check);
      logo = ButterKnife.findById(v, R.id.advertiser_logo);
      title = ButterKnife.findById(v, R.id.advertiser_title);
    }
  }
}
