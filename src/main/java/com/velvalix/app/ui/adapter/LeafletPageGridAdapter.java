/*
 * Lays out a leaflet's page thumbnails with one extra item at position 0 that stays invisible, so
 * position p shows page index p − 1. Each thumbnail is sized from a fixed dp width and the page's
 * aspect ratio and aligned alternately left and right. The highlighted page gets a coloured frame.
 * In detailed mode each thumbnail also shows its page number and uses a larger gutter. Tapping a
 * page passes the adapter position to the page listener.
 */
package com.velvalix.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

public class LeafletPageGridAdapter extends RecyclerView.Adapter<LeafletPageGridAdapter.ViewHolder> {
    private final int thumbnailWidth;
    private Context context;
    private final LayoutInflater inflater;
    private Picasso picasso;
    private ItemClickListener<Integer> pageClickListener;
    private Leaflet leaflet;
    private final int highlightedPage;
    private final boolean detailed;

    public LeafletPageGridAdapter(Context context, Picasso picasso, int thumbnailWidth, boolean detailed, Leaflet leaflet, int highlightedPage, ItemClickListener<Integer> pageClickListener) {
        this.context = context;
        this.picasso = picasso;
        this.thumbnailWidth = thumbnailWidth;
        this.detailed = detailed;
        this.inflater = LayoutInflater.from(context);
        this.pageClickListener = pageClickListener;
        this.leaflet = leaflet;
        this.highlightedPage = highlightedPage;
    }

    @Override
    public int getItemCount() {
        // One more than the page count, to hold the spacer at position 0.
        return leaflet.getPageImageURLs().size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(position == 0) {
            // invisible spacer before the first page
            holder.cardLayout.setVisibility(View.INVISIBLE);
        }
        else {
            holder.cardLayout.setVisibility(View.VISIBLE);

            // Odd positions align left and even ones right, e.g. position 1 (page index 0) aligns
            // left and position 2 aligns right.
            holder.cardLayout.setGravity(position % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT);
            int index = position - 1; // skip the spacer slot
            int width = LayoutHelper.dpToPx(context, thumbnailWidth);
            // Height is width divided by the page's aspect ratio, rounded: 200px wide at ratio
            // 0.75 gives 267px. The metadata list needs an entry for every URL index used here.
            int height = (int) Math.round(width / leaflet.getPageImages().getMetadata().get(index).getAspectRatio());
            int gutter = LayoutHelper.dpToPx(context, detailed ? 5 : 3);
            RelativeLayout.LayoutParams layoutParams;
            // highlightedPage is compared with the 0-based index, not with the adapter position.
            if(highlightedPage == index) {
                // The highlighted box grows by 2×gutter and drops its margins, and the gutter
                // becomes padding over a primary-colour background, which forms the frame. Its
                // outer size, width + 2×gutter, equals that of a normal thumbnail with its
                // margins, so highlighting shifts nothing.
                layoutParams = new RelativeLayout.LayoutParams(width + gutter * 2, height + gutter * 2);
                layoutParams.setMargins(0,0,0,0);
                holder.thumbnail.setPadding(gutter, gutter, gutter, gutter);
                holder.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.mg2_primary));
            }
            else {
                layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.setMargins(gutter,gutter,gutter,gutter);
                // Padding and background are cleared because a reused holder may have shown the
                // highlighted page.
                holder.thumbnail.setPadding(0,0,0,0);
                holder.thumbnail.setBackgroundResource(0);
            }
            holder.thumbnail.setLayoutParams(layoutParams);
            String profile = leaflet.getPageImageURLs().get(index).getRightThumbnailProfile(detailed);
            picasso
                    .load(leaflet.getPageImageURLs().get(index).getUrl(profile))
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_pageflip_overview))
                    .resize(width, height)
                    .into(holder.thumbnail);

            if(detailed) {
                // Uses the position, so numbering is 1-based: position 1 shows 01.
                holder.pageNumber.setText(String.format(LocalConfig.LOCALE, "%02d", position));
                // Text size is a tenth of the thumbnail width in dip, e.g. 10dip for a 100dp
                // thumbnail.
                holder.pageNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (thumbnailWidth * 0.1));
                FontHelper.getInstance(context).setProximaRegular(holder.pageNumber);
            }
            holder.pageNumber.setVisibility(detailed ? View.VISIBLE : View.GONE);

            holder.pageIndex = index;
            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && pageClickListener != null){
                        // Passes the adapter position, which is the page index plus one, not
                        // pageIndex.
                        pageClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Only reached if the constructor received a null context.
        if(context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaflet_page_grid, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout cardLayout;
        public ImageView thumbnail;
        public TextView pageNumber;
        public int pageIndex;

        public ViewHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.card_layout);
            thumbnail = (ImageView) itemView.findViewById(R.id.page_thumbnail_image);
            pageNumber = (TextView) itemView.findViewById(R.id.page_number);
        }
    }
}
