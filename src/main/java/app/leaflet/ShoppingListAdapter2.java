/*
 * One adapter class serves three different lists, chosen by which constructor runs and recorded in
 * variant. Variant 0 shows FeatureFlag entries as toggle rows, variant 1 shows ShoppingCenterStore
 * entries with a logo and two texts, and variant 2 shows advertiser pairs as tinted labels. e, m
 * and o each switch on variant, with the default branch serving variant 2. The first o call stores
 * the parent's context, which variant 2 binding needs to build its label text.
 */
package app.leaflet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.ShoppingCenterStore;
import com.velvalix.app.ui.ShoppingListDetailsFragment;

import ui.listeners.ItemClickListener;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;
import toggle.ToggleChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShoppingListAdapter2 extends g1.L_2 {
    /**
     * 0, 1 or 2 depending on the constructor; final, so it never changes afterwards.
     */
    public final int variant;
    /**
     * Holds the FeatureFlag list for variant 0, the picasso object for variant 1 and the
     * advertiser pair list for variant 2; the no-argument constructor leaves it null, so it must
     * be assigned before e or m run in variant 0.
     */
    public Object payload;
    /**
     * Set only by the variant 2 constructor; advertiser pairs whose first value equals it get a
     * different background tint and text color from the rest.
     */
    public Object allAdvertisersKey;
    /**
     * Store list for variant 1, assigned from outside; e and m assert it is non-null, so it must
     * be set before the list is counted.
     */
    public Object items;
    // Told the store id of a tapped shopping-center store (variant 1).
    public app.ui.ListenerDispatcher storeClickListener;
    /**
     * Null until the first o call stores the parent's context; variant 2 binding reads a string
     * resource through it.
     */
    public Context context;

    public ShoppingListAdapter2() {
        super();
        this.variant = 0;
    }

    public ShoppingListAdapter2(ya.x_2 picasso) {
        super();
        this.variant = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "mPicasso");
        this.payload = picasso;
    }

    /**
     * The advertisers list is stored by reference, so later changes to it show on the next count
     * and bind.
     */
    public ShoppingListAdapter2(ArrayList advertisers) {
        super();
        this.variant = 2;
        this.payload = advertisers;
        String allKey = ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL;
        // Reading the all-advertisers key before it is set throws
        // UninitializedPropertyAccessException, so the following throw null is never reached.
        if(allKey == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("SHOPPING_LIST_ADVERTISERS_ALL");
            throw null;
        }
        this.allAdvertisersKey = allKey;
    }

    @Override  // g1.L_2
    public final int e() {
        // Counts come from payload for variants 0 and 2 and from items for variant 1.
        switch(this.variant) {
            case 0: {
                return ((ArrayList)this.payload).size();
            }
            case 1: {
                Object storeList = this.items;
                kotlin.jvm.internal.Intrinsics.checkNotNull(storeList);
                return ((List)storeList).size();
            }
            default: {
                return ((ArrayList)this.payload).size();
            }
        }
    }

    @Override  // g1.L_2
    public final void m(g1.j0_2 holder, int position) {
        switch(this.variant) {
            case 0: {
                ToggleViewHolder toggleHolder = (ToggleViewHolder)holder;
                FeatureFlag flag = (FeatureFlag)((ArrayList)this.payload).get(position);
                // With no FeatureFlags instance every toggle shows as off.
                FeatureFlags featureFlags = FeatureFlags.instance;
                boolean enabled = featureFlags != null ? featureFlags.isEnabled(flag) : false;
                toggleHolder.titleView.setText(flag.getDescription());
                // Any earlier listener is cleared and the checked state is applied before this
                // flag's change listener is attached, so binding does not fire it.
                toggleHolder.toggle.setOnCheckedChangeListener(null);
                toggleHolder.toggle.setChecked(enabled);
                toggleHolder.toggle.setEnabled(false);
                // All listeners are recreated on each bind with the current flag, so a recycled
                // row never acts on a flag it showed earlier.
                toggleHolder.toggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 3, flag));
                toggleHolder.toggle.setOnLongClickListener(new OfferLongClickListener(this, flag, 0));
                toggleHolder.container.setOnClickListener(new ItemClickListener(this, toggleHolder, flag, 2));
                toggleHolder.container.setOnLongClickListener(new OfferLongClickListener(this, flag, 1));
                return;
            }
            case 1: {
                ImageTextViewHolder storeHolder = (ImageTextViewHolder)holder;
                Object storeList = this.items;
                kotlin.jvm.internal.Intrinsics.checkNotNull(storeList);
                // The cast assumes items holds only ShoppingCenterStore objects.
                ShoppingCenterStore store = (ShoppingCenterStore)((List)storeList).get(position);
                String industryName = store.getIndustryName();
                storeHolder.title.setText(industryName);
                String retailerName = store.getRetailerName();
                storeHolder.subtitle.setText(retailerName);
                // The extra-small logo URL is passed to the picasso object in payload, and the
                // returned object's d receives the row's icon view.
                String logoUrl = store.getMStoreLogoImageURL().getUrl("xsmall");
                ((ya.x_2)this.payload).d(logoUrl).d(storeHolder.icon, null);
                // A fresh listener per bind captures the store now at this position, so a recycled
                // row reports the right store.
                DispatchingClickListener storeClickListener = new DispatchingClickListener(this, 5, store);
                storeHolder.a.setOnClickListener(storeClickListener);
                return;
            }
            default: {
                TextViewHolder3 advertiserHolder = (TextViewHolder3)holder;
                kotlin.Pair advertiser = (kotlin.Pair)((ArrayList)this.payload).get(position);
                // Before any o call the context is null, and the label text becomes null.
                Resources resources = this.context == null ? null : this.context.getResources();
                String labelText;
                if(resources == null) {
                    labelText = null;
                }
                else {
                    String format = resources.getString(2132018179);
                    // The format string receives the pair's first value and then its second,
                    // formatted with LocalConfig.DEFAULT_LOCALE.
                    labelText = format == null ? null : String.format(LocalConfig.DEFAULT_LOCALE, format, Arrays.copyOf(new Object[]{advertiser.getFirst(), advertiser.getSecond()}, 2));
                }
                advertiserHolder.label.setText(labelText);
                // areEqual also copes with a null on either side; both branches set tint and text
                // color, so a recycled label never keeps the other scheme.
                if(kotlin.jvm.internal.Intrinsics.areEqual(((String)this.allAdvertisersKey), advertiser.getFirst())) {
                    advertiserHolder.label.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(advertiserHolder.a.getContext(), 2131100539)));
                    advertiserHolder.label.setTextColor(androidx.core.content.ContextCompat.getColor(advertiserHolder.a.getContext(), 2131100577));
                }
                else {
                    advertiserHolder.label.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(advertiserHolder.a.getContext(), 2131100515)));
                    advertiserHolder.label.setTextColor(androidx.core.content.ContextCompat.getColor(advertiserHolder.a.getContext(), 2131100576));
                }
                // The listener captures the whole pair at bind time.
                DispatchingClickListener advertiserClickListener = new DispatchingClickListener(this, 6, advertiser);
                advertiserHolder.a.setOnClickListener(advertiserClickListener);
            }
        }
    }

    @Override  // g1.L_2
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        switch(this.variant) {
            case 0: {
                // Each variant records the parent's context on the first call only, so later
                // parents do not replace it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if(this.context == null) {
                    this.context = parent.getContext();
                }
                // Toggle rows inflate without attaching to the parent; the holder's fields are
                // then filled by id lookups that throw if an id is missing.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558624, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                ToggleViewHolder toggleHolder = new ToggleViewHolder(view);
                View titleView = view.findViewById(2131362384);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                toggleHolder.titleView = (TextView)titleView;
                View toggleView = view.findViewById(2131362385);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toggleView, "findViewById(...)");
                toggleHolder.toggle = (SwitchCompat)toggleView;
                View containerView = view.findViewById(2131362382);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
                toggleHolder.container = (ViewGroup)containerView;
                return toggleHolder;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if(this.context == null) {
                    this.context = parent.getContext();
                }
                // Store rows get their view from o0.e with the parent and layout id; a null result
                // throws at the following check.
                View storeView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558659, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(storeView);
                ImageTextViewHolder storeHolder = new ImageTextViewHolder(storeView);
                View iconView = storeView.findViewById(2131362731);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
                storeHolder.icon = (ImageView)iconView;
                View titleView = storeView.findViewById(2131362566);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                storeHolder.title = (TextView)titleView;
                View subtitleView = storeView.findViewById(2131363253);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
                storeHolder.subtitle = (TextView)subtitleView;
                return storeHolder;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if(this.context == null) {
                    this.context = parent.getContext();
                }
                // Advertiser rows follow the same pattern with a different layout and only a label
                // view.
                View advertiserView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558660, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(advertiserView);
                TextViewHolder3 advertiserHolder = new TextViewHolder3(advertiserView);
                View labelView = advertiserView.findViewById(2131361914);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
                advertiserHolder.label = (TextView)labelView;
                return advertiserHolder;
            }
        }
    }
}
