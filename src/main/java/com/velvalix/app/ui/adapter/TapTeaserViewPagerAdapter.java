/*
 * Builds one pager page per ad collection: each page is an inflated teaser whose image view is
 * filled by Picasso at a size set by the wide flag. Each image view carries a tag that turns true
 * once its image has loaded, and the load callback fires after the first successful load only. The
 * image view for each instantiated position is stored in a map that callers read through
 * getItemViews.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvalix.android.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleCallbackListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TapTeaserViewPagerAdapter extends PagerAdapter {

    private List<AdCollection> collections;
    /**
     * Keyed by page position; destroyItem never removes entries, so a position keeps its last
     * stored image view.
     */
    private Map<Integer, View> itemViews = new HashMap<>();
    private final LayoutInflater inflater;
    private final int imageWidth;
    private final Picasso picasso;
    private final boolean isWide;
    private final ItemClickListener<AdCollection> itemClickListener;
    private SimpleCallbackListener loadCallback;
    private Context context;

    public TapTeaserViewPagerAdapter(List<AdCollection> collections, int imageWidth, Picasso picasso,
                                     boolean isWide, Context context, ItemClickListener<AdCollection> itemClickListener,
                                     SimpleCallbackListener loadCallback) {
        this.collections = collections;
        this.imageWidth = imageWidth;
        this.picasso = picasso;
        this.isWide = isWide;
        this.itemClickListener = itemClickListener;
        this.loadCallback = loadCallback;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final AdCollection collection = collections.get(position);
        // Inflated with no parent; the container adds it below.
        View view = inflater.inflate(R.layout.item_tap_teaser, null);

        final ImageView imageView = (ImageView) view.findViewById(R.id.teaser_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at click time rather than using the captured collection, so the
                // listener gets whatever the list holds at that position then.
                if (itemClickListener != null) itemClickListener.onItemClick(collections.get(position));
            }
        });
        // Stays false if the load fails, because onError leaves the tag unchanged.
        imageView.setTag(R.id.tap_teaser_image_loaded, false);
        // Height follows the wide flag, as a float division that is then rounded: with width 1000,
        // wide gives 1000/5 = 200, otherwise 1000/1.77 ≈ 564.97, which rounds to 565.
        picasso
            .load(collection.getFrontImageURL().getUrl(isWide ? 1 : 0, isWide ? "xxxlarge" : "xxlarge"))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_grey_teaser_guru))
            .resize(imageWidth, Math.round(imageWidth / (isWide ? 5 : 1.77f)))
            .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    imageView.setTag(R.id.tap_teaser_image_loaded, true);
                    // the load callback is notified only once, for the first image loaded
                    if (loadCallback != null) {
                        loadCallback.onCallback();
                        // Cleared so later successful loads skip the call.
                        loadCallback = null;
                    }
                }

                @Override
                public void onError(Exception e) {}
            });

        // Index 0 puts the new page first among the container's children.
        container.addView(view, 0);
        itemViews.put(position, imageView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    public Map<Integer, View> getItemViews() {
        return itemViews;
    }

}
