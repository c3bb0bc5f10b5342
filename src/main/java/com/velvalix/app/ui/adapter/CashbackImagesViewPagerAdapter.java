/*
 * Builds ViewPager pages that each show one cashback image, loaded by Picasso from the image's
 * "xlarge" URL with a grey placeholder while loading, and optionally desaturated. instantiateItem
 * inflates a page, adds it to the container and returns the page view itself as the page key, so
 * isViewFromObject is a plain identity check and destroyItem removes that key object. Each page's
 * image view is recorded by position in a map that callers read through getPageViews.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.model.CashbackImageURL;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashbackImagesViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<CashbackImageURL> urls;
    /**
     * Keyed by pager position; it holds each page's ImageView rather than the page root, and
     * re-instantiating a position overwrites its entry.
     */
    private Map<Integer, View> pageViews = new HashMap<>();
    private final Picasso picasso;
    private final LayoutInflater inflater;
    private final boolean grayscale;

    public CashbackImagesViewPagerAdapter(Context context, List<CashbackImageURL> urls,
                                          Picasso picasso, boolean grayscale) {
        this.urls = urls;
        this.picasso = picasso;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.grayscale = grayscale;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CashbackImageURL cashbackImageURL = urls.get(position);

        // Inflated without a parent, so the root's layout_ attributes are not resolved; the view
        // is attached to the container below instead.
        View view = inflater.inflate(R.layout.item_cashback_image, null);

        final ImageView payoutImage = ButterKnife.findById(view, R.id.payout_image);

        // With grayscale set, the transformation is part of the request, so the bitmap Picasso
        // caches and shows is the desaturated one.
        RequestCreator requestCreator =
                (!grayscale) ?
                        picasso.load(cashbackImageURL.getUrl("xlarge")) :
                        picasso.load(cashbackImageURL.getUrl("xlarge")).transform(new GrayscaleTransformation());

        requestCreator
                .placeholder(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_grey_teaser_guru))
                .into(payoutImage);

        // The returned view is also the page key that destroyItem and isViewFromObject receive.
        container.addView(view, 0);
        pageViews.put(position, payoutImage);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    public Map<Integer, View> getPageViews() {
        return pageViews;
    }

    /**
     * Redraws the source through a colour matrix with saturation 0 into a new ARGB_8888 bitmap of
     * the same size.
     */
    public class GrayscaleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap grayscaleBitmap = Bitmap.createBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(grayscaleBitmap);

            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);

            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

            canvas.drawBitmap(source, 0, 0, paint);
            // Picasso expects a transformation that returns a new bitmap to recycle the source, so
            // the source must not be touched after this.
            source.recycle();

            return grayscaleBitmap;
        }

        @Override
        public String key() {
            // Picasso puts this key into its cache key, so grayscale and colour versions of one
            // URL are cached apart.
            return "GrayscaleTransformation()";
        }
    }
}
