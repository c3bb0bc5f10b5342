/*
 * Shows a swipeable series of help pages, one per image resource id, since getCount uses the size
 * of the image list. instantiateItem inflates a page, has Picasso load the image at that index
 * scaled to fit inside its ImageView, and sets the help text at the same index. The text list must
 * therefore hold at least as many entries as the image list, or instantiateItem throws. Each
 * page's object key is its own view, which is what isViewFromObject compares.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSignInHelpViewPagerAdapter extends PagerAdapter {
    /**
     * Holds the view most recently created for each position; destroyItem leaves these entries in
     * place.
     */
    private Map<Integer, View> instantiatedViews = new HashMap<>();
    private final LayoutInflater inflater;

    private List<Integer> imageResIds;
    private List<String> helpTexts;
    private final Picasso picasso;
    private Context context;

    public UserSignInHelpViewPagerAdapter(Context context, List<Integer> imageResIds, List<String> helpTexts, Picasso picasso) {
        this.imageResIds = imageResIds;
        this.helpTexts = helpTexts;
        this.picasso = picasso;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int itemPosition) {
        // Because the parent is null here, layout params declared on the item's root are not
        // applied until the container adds the view.
        View view = inflater.inflate(R.layout.item_user_sign_in_help, null);

        ImageView imageView = (ImageView) ButterKnife.findById(view, R.id.sign_in_help_image);
        picasso.load(imageResIds.get(itemPosition)).fit().centerInside().into(imageView);

        TextView textView = (TextView) ButterKnife.findById(view, R.id.sign_in_help_text);
        textView.setText(helpTexts.get(itemPosition));
        // The text style and the blue color go through one chained FontHelper call.
        FontHelper.getInstance(context).applyTextStyle(1011, textView).setTextColor2(context.getResources().getColor(R.color.mg_blue_01), textView);

        container.addView(view, 0);
        instantiatedViews.put(itemPosition, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the item layout's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }
}
