/*
 * Shows a selectable advertiser list that is split into sections by first letter, with optional
 * favourite markers. setAdvertisers copies the list and records one upper-cased first letter per
 * named advertiser, then calls refreshSections. The header methods createViewHolder,
 * bindViewHolder, getSectionLetter and getItemId all index into that letter list. On every bind,
 * onBindViewHolder rebuilds the selected native ids from selectedAdvertisers and ticks the row's
 * checkbox when its id is among them. It passes those ids to an ItemClickListener for taps.
 * imageLoader must be set before any row with a logo is bound.
 */
package app.leaflet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ya.x_2;
import ya.D_2;
import androidx.core.content.ContextCompat;
import app.section.SectionLetterProvider;
import app.shopping.ActionDispatcher;
import ui.listeners.ItemClickListener;
import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;
import presentation.StatefulActivity;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdvertiserListAdapter extends BaseListAdapter
        implements AdapterHost, SectionLetterProvider {
    public final StatefulActivity context;
    /**
     * Rows are matched against this list by native id as a string, not by object identity.
     */
    public ArrayList selectedAdvertisers;
    public ArrayList items;
    /**
     * One entry per named advertiser, in list order, with duplicates kept: the names "Apple",
     * "avocado", "Bread" give [A, A, B].
     */
    public final ArrayList sectionLetters;
    public final boolean hideCheckBoxes;
    public ActionDispatcher itemClickListener;
    public x_2 imageLoader;
    public List favorites;
    public boolean showFavorites;

    public AdvertiserListAdapter(StatefulActivity context, boolean hideCheckBoxes) {

        this.context = context;
        this.hideCheckBoxes = hideCheckBoxes;

        this.items = new ArrayList<Object>();
        this.sectionLetters = new ArrayList();
        this.selectedAdvertisers = new ArrayList();
    }

    @Override
    public BaseViewHolder createViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558604, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        SectionHeaderViewHolder headerHolder = new SectionHeaderViewHolder(inflate);
        View findViewById = inflate.findViewById(2131361913);

        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");

        headerHolder.headerText = (TextView) findViewById;

        return headerHolder;
    }

    @Override
    public Character getSectionLetter(int index) {
        return (Character) this.sectionLetters.get(index);
    }

    // Header id of an item: index of its first letter in the section letters, or -1 without a name
    @Override
    public long getItemId(int position) {
        // An item whose first letter appears several times maps to its first occurrence: with [A,
        // A, B], "avocado" gets 0, not 1. An empty name would make charAt(0) throw.
        long indexOf = -1;
        if (((Advertiser) items.get(position)).getName() != null) {
            String name = ((Advertiser) items.get(position)).getName();
            Intrinsics.checkNotNull(name);
            Character charValue = Character.valueOf(Character.toUpperCase(name.charAt(0)));
            indexOf = sectionLetters.indexOf(charValue);
        }
        return indexOf;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, int index) {
        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
        // index is a position in sectionLetters, not in items.
        String title = String.valueOf(((Character) this.sectionLetters.get(index)).charValue());
        holder.headerText.setText(title);
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        return size;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AdvertiserItemViewHolder viewHolder = (AdvertiserItemViewHolder) holder;
        if (((Advertiser) items.get(position)).getLogoURL() != null) {
            x_2 imageLoader = this.imageLoader;
            // Throws if imageLoader was never assigned, but only for rows that have a logo.
            Intrinsics.checkNotNull(imageLoader);
            D_2 load = imageLoader.d(((Advertiser) items.get(position)).getLogoURL().getUrl("xsmall"));
            load.f(2131231782);
            load.d(viewHolder.logo, null);
        } else {
            // Rows without a logo are cleared, so a recycled view never shows another advertiser's
            // logo.
            viewHolder.logo.setImageDrawable(null);
        }
        // The badge and divider are hidden on every row.
        viewHolder.badge.setVisibility(View.GONE);
        viewHolder.divider.setVisibility(View.GONE);
        // The holder lets the click listener see the id list built here. Its element stays null
        // when selectedAdvertisers is null, and then no row is checked.
        Ref.ObjectRef selectedIds = new Ref.ObjectRef();
        ArrayList arrayList = this.selectedAdvertisers;
        if (arrayList != null) {
            // collectionSizeOrDefault gives the list's size here, so the new list is sized once
            // for all ids.
            ArrayList nativeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator iterator = arrayList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                Advertiser advertiser = (Advertiser) next;
                nativeIds.add(String.valueOf(advertiser.getNativeId()));
            }

            selectedIds.element = nativeIds;
        }
        boolean selected = false;
        if (selectedIds.element != null) {
            String nativeId = String.valueOf(((Advertiser) items.get(position)).getNativeId());
            // Example: with selected ids ["12", "40"], a row whose native id is 40 gives "40",
            // which is found, so its box is checked.
            if (((List) selectedIds.element).contains(nativeId)) {
                selected = true;
            }
        }
        viewHolder.checkBox.setChecked(selected);


        String name = ((Advertiser) items.get(position)).getName();
        viewHolder.nameText.setText(name);


        CheckBox checkBox = (CheckBox) viewHolder.checkBox;
        // 8 and 0 are View.GONE and View.VISIBLE.
        checkBox.setVisibility(hideCheckBoxes ? 8 : 0);

        // A new listener is made on each bind, holding this row's holder, the adapter and the id
        // list just computed.
        ItemClickListener itemClickListener = new ItemClickListener(viewHolder, this, selectedIds, 1);
        ConstraintLayout constraintLayout = viewHolder.container;
        constraintLayout.setOnClickListener(itemClickListener);


        if (this.showFavorites) {
            ImageView favoriteIcon = viewHolder.favoriteIcon;

            boolean favoriteAdvertiser = false;

            // A null favorites list counts as no favourites; the scan stops at the first
            // FavoriteItem whose composite id equals the advertiser's id.
            List populationCount = this.favorites;
            if (populationCount != null) {
                Iterator it = populationCount.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object advertiserCompositeId = ((FavoriteItem) it.next()).getAdvertiserCompositeId();
                    Object id = ((Advertiser) items.get(position)).getId();
                    // areEqual also matches when both ids are null.
                    if (Intrinsics.areEqual(advertiserCompositeId, id)) {
                        favoriteAdvertiser = true;
                        break;
                    }
                }
            }
            if (favoriteAdvertiser) {
                favoriteIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231291));
            } else {
                favoriteIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231290));

            }
            favoriteIcon.setVisibility(View.VISIBLE);
            // Returning here keeps the icon visible by skipping the hide below.
            return;
        }
        // Reached only when showFavorites is false.
        viewHolder.favoriteIcon.setVisibility(View.GONE);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each findViewById below is checked for null, so a layout missing any of these ids fails
        // right here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558603, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        AdvertiserItemViewHolder baseViewHolder = new AdvertiserItemViewHolder(inflate);

        View containerView = inflate.findViewById(2131361910);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        baseViewHolder.container = (ConstraintLayout) containerView;

        View favoriteIconView = inflate.findViewById(2131362368);
        Intrinsics.checkNotNullExpressionValue(favoriteIconView, "findViewById(...)");
        baseViewHolder.favoriteIcon = (ImageView) favoriteIconView;

        View logoView = inflate.findViewById(2131361916);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(...)");
        baseViewHolder.logo = (ImageView) logoView;


        View nameView = inflate.findViewById(2131361921);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        baseViewHolder.nameText = (TextView) nameView;

        View checkBoxView = inflate.findViewById(2131363351);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        baseViewHolder.checkBox = (CheckBox) checkBoxView;


        View badgeView = inflate.findViewById(2131362368);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        baseViewHolder.badge = (ImageView) badgeView;


        View dividerView = inflate.findViewById(2131362366);
        Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
        baseViewHolder.divider = dividerView;
        return baseViewHolder;
    }

    public final void setAdvertisers(List advertiserList) {

        Intrinsics.checkNotNullParameter(advertiserList, "advertiserList");
        // sectionLetters is final and reused, so it must be cleared before letters are added
        // again.
        items.clear();
        sectionLetters.clear();
        // A copy, so later changes to the caller's list don't reach the rows shown.
        items = new ArrayList(advertiserList);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Advertiser advertiser = (Advertiser) it.next();
            // Advertisers without a name add no letter, so sectionLetters can be shorter than
            // items.
            if (advertiser.getName() != null) {
                String name = advertiser.getName();
                Intrinsics.checkNotNull(name);
                Character charValue = Character.valueOf(Character.toUpperCase(name.charAt(0)));
                sectionLetters.add(charValue);
            }
        }
        // Called only after both items and sectionLetters are rebuilt, so the section code sees
        // matching data.
        refreshSections();
    }
}
