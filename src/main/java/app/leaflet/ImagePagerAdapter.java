/*
 * Pager adapter that shows one page per image resource id. Each page is an inflated layout with
 * the image loaded through picasso and the title from the same index. Pages are created in e,
 * which adds them to the pager and records them by position in positionViews, and removed from the
 * pager in a.
 */
package app.leaflet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvalix.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ImagePagerAdapter extends v1.a_2 {

    public final List<Integer> images;
    public final List<String> titles;
    public final ya.x_2 picasso;
    /**
     * Holds the latest page view created for each position; a page created again for the same
     * index replaces the earlier entry.
     */
    public final HashMap<Integer, View> positionViews;
    public final LayoutInflater inflater;
    public final Context context;


    public ImagePagerAdapter(Context mContext, List<Integer> images, List<String> titles, ya.x_2 mPicasso) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mPicasso, "mPicasso");
        this.context = mContext;
        this.images = images;
        this.titles = titles;
        this.picasso = mPicasso;
        this.inflater = LayoutInflater.from(this.context);
        positionViews = new HashMap<>();
    }

    @Override
    public final int c() {
        // The page count follows images alone, so titles needs at least as many entries, or e
        // fails with an index error on the later pages.
        return this.images.size();
    }

    @Override
    public final boolean f(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // A page matches its key because e returns the inflated view itself as the key object.
        return view == object;
    }

    @Override
    public final Object e(ViewPager container, int position) {
        // Inflated without a parent; the view is attached to the pager explicitly further down.
        View itemView = inflater.inflate(2131558614, null);
        ImageView imageView = itemView.findViewById(2131363200);
        int resourceId = images.get(position).intValue();
        // A zero id is rejected before loading, so each entry in images must be a nonzero resource
        // id.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        ya.D_2 request = new ya.D_2(picasso, null, resourceId);
        request.c = true;
        request.a();
        request.d(imageView, null);

        TextView text_view = itemView.findViewById(R.id.text_view);
        text_view.setText(this.titles.get(position));
        text_view.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, 2131100543));

        // Inserted at child index 0 of the pager.
        container.addView(itemView, 0);
        positionViews.put(position, itemView);

        return itemView;
    }

    @Override
    public final void a(ViewPager container, int position, Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // The key is cast to LinearLayout, so the root of the inflated page layout must be one, or
        // this cast throws.
        container.removeView((LinearLayout) object);
    }
}
