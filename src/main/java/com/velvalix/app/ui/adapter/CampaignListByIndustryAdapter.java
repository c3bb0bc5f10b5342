/*
 * Shows industries and their ad collections as one flat RecyclerView list, with each industry
 * header followed by its collections. getItemViewType and both bind methods map a flat position
 * back to its object through getItemAt, which walks the industries list from the start, while
 * getItemCount sums the same list. View type 1 makes a header holder showing the industry name.
 * View type 2 makes an item holder whose TapCampaignPartView forwards taps to the item click
 * listener.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.ui.TapCampaignPartView;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

public class CampaignListByIndustryAdapter extends RecyclerView.Adapter {

  private Context context;
  private Picasso picasso;
  /**
   * Must not be null, because getItemCount and getItemAt iterate it directly.
   */
  private List<AdCollectionsForIndustry> industries;
  private ItemClickListener<AdCollection> itemClickListener;

  public CampaignListByIndustryAdapter(Context context, Picasso picasso, List<AdCollectionsForIndustry> industries) {
    this.context = context;
    this.picasso = picasso;
    this.industries = industries;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Only types 1 and 2 produce a holder; any other type is logged and null is returned.
   */
  public CampaignListHolder createHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    CampaignListHolder holder = null;
    switch (viewType) {
      default:
        Timber.d("Unknown holder type.");
        break;
      case 1: {
        View itemView = layoutInflater.inflate(R.layout.item_campaign_list_header, parent, false);
        holder = new CampaignListHeaderHolder(context, itemView);
        break;
      }
      case 2: {
        View itemView = layoutInflater.inflate(R.layout.item_campaign_list_item, parent, false);
        holder = new CampaignListItemHolder(context, itemView);
        break;
      }
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((CampaignListHolder) holder, position);
  }

  public void bindViewHolder(CampaignListHolder holder, int position) {
    if (holder instanceof CampaignListHeaderHolder) {
      bindHeader((CampaignListHeaderHolder) holder, position);
    } else if (holder instanceof CampaignListItemHolder) {
      bindItem((CampaignListItemHolder) holder, position);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 is returned when getItemAt finds nothing, for example for a position past the end.
    int type = 0;
    Object obj = getItemAt(position);
    if (obj instanceof AdCollectionsForIndustry) {
      type = 1;
    } else if (obj instanceof AdCollection) {
      type = 2;
    }
    return type;
  }

  @Override
  public int getItemCount() {
    // Example: two industries with 2 and 0 collections give (2 + 1) + (0 + 1) = 4 rows: header,
    // item, item, header.
    int ret = 0;
    for (AdCollectionsForIndustry industry : industries) {
      ret += industry.getAdCollections().size();
      // + 1 to include the industry itself:
      ret += 1;
    }
    return ret;
  }

  public CampaignListByIndustryAdapter setItemClickListener(ItemClickListener<AdCollection> itemClickListener) {
    this.itemClickListener = itemClickListener;
    return this;
  }

  private void bindHeader(CampaignListHeaderHolder holder, int position) {
    AdCollectionsForIndustry industry = (AdCollectionsForIndustry) getItemAt(position);
    if (industry == null) {
      return;
    }
    // The field is filled by ButterKnife.bind in the holder's constructor.
    if (holder.mIndustryNameText != null) {
      holder.mIndustryNameText.setText(industry.getIndustry().getName());
      FontHelper.getInstance(context).applyTextStyle(1011, holder.mIndustryNameText);
    }
  }

  private void bindItem(CampaignListItemHolder holder, int position) {
    AdCollection adCollection = (AdCollection) getItemAt(position);
    if (adCollection == null) {
      return;
    }
    if (holder.mTapCampaignPartView != null) {
      // The inner listener passes the adCollection captured at bind time, not its item argument.
      // The outer listener is read at tap time, so calling setItemClickListener after binding
      // still takes effect.
      holder.mTapCampaignPartView.setPicasso(new ya.x_2(picasso)).setItemClickListener(new ItemClickListener<AdCollection>() {
        @Override
        public void onItemClick(AdCollection item) {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(adCollection);
          }
        }
      }).setTapPartOnly(true).setAdCollection(adCollection);
    }
  }

  // Flat position: each industry is followed by its ad collections
  private Object getItemAt(int position) {
    // Starting at -1 makes the first increment give index 0 for the first industry. Example: with
    // industry A holding 2 collections and then industry B, position 2 is A's second collection
    // and position 3 is B. Each call takes time linear in the position.
    int i = -1;
    List<AdCollectionsForIndustry> industryList = industries;
    for (AdCollectionsForIndustry industry : industryList) {
      i++;
      if (i == position) {
        return industry;
      }
      for (AdCollection adCollection : industry.getAdCollections()) {
        i++;
        if (i == position) {
          return adCollection;
        }
      }
    }

    // Reached only when position is negative or at or beyond getItemCount.
    return null;
  }

  public class CampaignListHolder extends RecyclerView.ViewHolder {

    CampaignListHolder(Context context, View itemView) {
      super(itemView);
    }
  }

  public class CampaignListHeaderHolder extends CampaignListHolder {

    @BindView(R.id.industry_name)
    TextView mIndustryNameText;

    CampaignListHeaderHolder(Context context, View itemView) {
      super(context, itemView);
      // ButterKnife.bind fills the annotated field through the matching _ViewBinding class.
      ButterKnife.bind(this, itemView);
    }
  }

  public class CampaignListItemHolder extends CampaignListHolder {

    @BindView(R.id.tap_campaign_part_view)
    TapCampaignPartView mTapCampaignPartView;

    CampaignListItemHolder(Context context, View itemView) {
      super(context, itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
