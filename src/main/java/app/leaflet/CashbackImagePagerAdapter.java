/*
 * Supplies a ViewPager with one page per cashback image in the given list. Each page is inflated
 * from the cashback header layout and added to the pager. Its ImageView gets an image request for
 * the entry's xlarge URL, with the empty-slot drawable as placeholder. The inflated page is itself
 * the key object returned to the pager, so isViewFromObject compares by identity and destroyItem
 * removes that same view. The ImageView of each created page is also recorded by position in
 * viewsByPosition.
 */
package app.leaflet;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velvalix.app.R;
import com.velvalix.app.model.CashbackImageURL;
import com.velvalix.app.ui.CashbackDetailsActivity;

import androidx.core.content.ContextCompat;

import image.transform.GreyScaleOrNoOpTransformation;

import ya.x_2;
import ya.D_2;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CashbackImagePagerAdapter extends PagerAdapter {
    public final CashbackDetailsActivity activity;
    /**
     * Entries are cast to CashbackImageURL by position. The list must not be null, since getCount
     * calls size on it.
     */
    public final ArrayList images;
    public final x_2 imageLoader;
    public final LayoutInflater inflater;
    /**
     * When true, each request is also given a GreyScaleOrNoOpTransformation built with 0;
     * otherwise the two branches are identical.
     */
    public final boolean useTransform;
    /**
     * Maps page position to that page's ImageView. A later instantiation at the same position
     * replaces the entry, and destroyItem leaves entries in place.
     */
    public final HashMap viewsByPosition;

    public CashbackImagePagerAdapter(CashbackDetailsActivity cashbackDetailsActivity, ArrayList arrayList, x_2 imageLoader, boolean useTransform) {
        Intrinsics.checkNotNullParameter(cashbackDetailsActivity, "mContext");
        Intrinsics.checkNotNullParameter(imageLoader, "mPicasso");
        this.activity = cashbackDetailsActivity;
        this.images = arrayList;
        this.imageLoader = imageLoader;
        this.useTransform = useTransform;
        LayoutInflater from = LayoutInflater.from(cashbackDetailsActivity);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.viewsByPosition = new HashMap();
    }

    @Override // PagerAdapter
    public final void destroyItem(ViewGroup viewPager, int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        // The object is the root that instantiateItem returned, and this cast expects it to be a
        // ConstraintLayout.
        viewPager.removeView((ConstraintLayout) obj);
    }

    @Override // PagerAdapter
    public final int getCount() {
        return this.images.size();
    }

    @Override // PagerAdapter
    public final Object instantiateItem(ViewGroup viewPager, int i) {
        CashbackImageURL cashbackImageURL = (CashbackImageURL) this.images.get(i);
        // Inflated without a parent because addView below attaches it. The layout must contain
        // iv_details_cashback.
        View inflate = this.inflater.inflate(R.layout.details_cashback_header, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_details_cashback);
        if (this.useTransform) {
            D_2 request = this.imageLoader.d(cashbackImageURL.getUrl("xlarge"));
            request.h(new GreyScaleOrNoOpTransformation(0));
            Drawable placeholder = ContextCompat.getDrawable(this.activity, R.drawable.icon_empty_slot);
            // checkNotNull throws if the placeholder drawable cannot be loaded, so page creation
            // stops there.
            Intrinsics.checkNotNull(placeholder);
            request.g(placeholder);
            request.d(imageView, null);
        } else {
            D_2 request2 = this.imageLoader.d(cashbackImageURL.getUrl("xlarge"));
            Drawable placeholder2 = ContextCompat.getDrawable(this.activity, R.drawable.icon_empty_slot);
            Intrinsics.checkNotNull(placeholder2);
            request2.g(placeholder2);
            request2.d(imageView, null);
        }
        // The page is inserted at child index 0 rather than appended.
        viewPager.addView(inflate, 0);
        HashMap hashMap = this.viewsByPosition;
        Integer valueOf = Integer.valueOf(i);
        Intrinsics.checkNotNull(imageView);
        hashMap.put(valueOf, imageView);
        return inflate;
    }

    @Override // PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        // The identity check holds because instantiateItem returns the same view it adds to the
        // pager.
        return view == obj;
    }
}
