/*
 * Pages through receipt help steps, each pairing a drawable resource loaded by Picasso with the
 * caption text at the same index. A page is inflated, inserted into the container and returned as
 * its own key, so isViewFromObject compares identity and destroyItem removes the key view. The
 * page count comes from the image list, so the text list needs at least as many entries.
 */
package com.velvalix.app.ui.adapter;

import android.annotation.SuppressLint;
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

public class CashbackReceiptHelpViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> imageResIds;
    private List<String> texts;
    @SuppressLint("UseSparseArrays") private Map<Integer, View> pageViews = new HashMap<>();
    private final Picasso picasso;
    private final LayoutInflater inflater;

    public CashbackReceiptHelpViewPagerAdapter(Context context, List<Integer> imageResIds, List<String> texts,
                                               Picasso picasso) {
        this.imageResIds = imageResIds;
        this.texts = texts;
        this.picasso = picasso;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_cashback_receipt_help, null);

        final ImageView helpImage = ButterKnife.findById(view, R.id.receipt_help_image);
        // fit() waits for the view's measured size and centerInside scales the image to fit inside
        // it, keeping the aspect ratio without cropping.
        picasso.load(imageResIds.get(position)).fit().centerInside().into(helpImage);

        final TextView text = ButterKnife.findById(view, R.id.receipt_help_text);
        text.setText(texts.get(position));

        FontHelper.getInstance(context).applyTextStyle(1011, text)
                .setTextColor2(context.getResources().getColor(R.color.mg_blue_01), text);

        container.addView(view, 0);
        // Unlike the cashback image pager, the whole page root is stored per position.
        pageViews.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the page layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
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
