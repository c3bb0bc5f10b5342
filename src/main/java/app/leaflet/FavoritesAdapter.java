/*
 * Shows the favourites screen as a mixed list of FavoritesAdapterItem rows. g turns each item's
 * subtype into a view type: Leaflet 1, Footer 2, Header 3, Filter 4, EmptyRetailers 5 and anything
 * else -1. o inflates the matching layout into a holder that keeps a reference back to this
 * adapter, and m fills that holder only when the item at the position has the matching subtype.
 * Public flags and objects such as hasAdvertisers, hasHiddenRetailers, showRetailerFilter,
 * emptyTextRes and header are set from outside and read at bind time, so changes show only after
 * rows are bound again.
 */
package app.leaflet;

import app.binding.FilterPartViewBinding;
import app.frequency.storage.FilterBinding;
import app.holder.FlightSelectionBinding;
import app.holder.MultiRoleHolder;
import app.lambda.CaseDispatchLambda;
import app.rows.ButtonRowBinding;
import app.shopping.ActionDispatcher;
import app.ui.FavoritesAdvertiserActions;
import app.ui.FavoritesFragmentAction;
import app.ui.MultiSortComparator;
import app.ui.helpers.ClickHandler;
import ui.listeners.ItemClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoritesAdapterItem;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.ui.FilterPartView;
import com.velvalix.app.ui.LeafletStackedSushiPartView;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FavoritesAdapter extends g1.H_2 {
    public static final FavoritesDiffCallback DIFF_CALLBACK = new FavoritesDiffCallback();
    /**
     * When true, leaflet rows show their divider and action icon and hide the toggle container,
     * and neither filter view is clickable.
     */
    public boolean hasAdvertisers;
    /**
     * Lets a leaflet row's toggle container show, but only while hasAdvertisers is false.
     */
    public boolean hasHiddenRetailers;
    public FavoritesAdvertiserActions headerFilter;
    public FavoritesAdvertiserActions leafletFilter;
    public CaseDispatchLambda sortOption;
    public final boolean largePreview;
    public FavoritesFragmentAction advertiserFilter;
    public FavoritesAdvertiserActions retailerFilter;
    public ActionDispatcher filterState;
    public FavoritesFragmentAction favoritesFilter;
    public FavoritesFragmentAction emptyFilter;
    /**
     * Passed to the recommended-advertisers binder; while it is null, header rows are not filled.
     */
    public ya.x_2 header;
    public final androidx.lifecycle.LifecycleOwner impressionTracker;
    public FavoritesAdvertiserActions headerCallback;
    /**
     * Defaults to true; it is read only when choosing a leaflet row's toggle icon and tag.
     */
    public boolean showRetailerFilter;
    /**
     * String resource for the second filter view's title, given a fixed default in the
     * constructor.
     */
    public int emptyTextRes;
    /**
     * One pool shared by all leaflet rows, handed to each LeafletSushiPartView through
     * withRecycledViewPool in LeafletViewHolder4.
     */
    public final g1.a0_2 recycledViewPool = new g1.a0_2();

    public FavoritesAdapter(boolean largePreview, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(DIFF_CALLBACK);
        this.largePreview = largePreview;
        this.impressionTracker = lifecycleOwner;
        this.showRetailerFilter = true;
        this.emptyTextRes = 2132017456;
    }

    /**
     * Any exception from u is swallowed and leaves item null, which maps to -1; o rejects -1 with
     * IllegalArgumentException.
     */
    @Override
    public final int g(int i) {
        FavoritesAdapterItem item = null;
        try {
            item = (FavoritesAdapterItem) u(i);
        } catch (Exception unused) {
        }
        if (item instanceof FavoritesAdapterItem.Filter) {
            return 4;
        }
        if (item instanceof FavoritesAdapterItem.Header) {
            return 3;
        }
        if (item instanceof FavoritesAdapterItem.Footer) {
            return 2;
        }
        if (item instanceof FavoritesAdapterItem.EmptyRetailers) {
            return 5;
        }
        return item instanceof FavoritesAdapterItem.Leaflet ? 1 : -1;
    }

    /** The view type at a position, as g gives it; null when no item is there. */
    public final Integer viewTypeAt(int position) {
        // Example: with 4 items, positions 0 to 3 return g's value, while 4 and -1 return null.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return g(position);
    }

    /**
     * Dispatches on the holder's class, and each branch requires the item to be the matching
     * subtype; a mismatched or null item returns without touching the holder.
     */
    @Override
    public final void m(g1.j0_2 baseViewHolder, int position) {
        FavoritesAdapterItem item = (FavoritesAdapterItem) u(position);
        if (baseViewHolder instanceof LeafletViewHolder4) {
            FavoritesAdapterItem.Leaflet leaflet;
            if (item instanceof FavoritesAdapterItem.Leaflet) {
                leaflet = (FavoritesAdapterItem.Leaflet) item;
            } else {
                leaflet = null;
            }
            if (leaflet != null) {
                LeafletViewHolder4 leafletViewHolder4 = (LeafletViewHolder4) baseViewHolder;
                final FlightsForFavoriteAdvertiser flight = leaflet.getFlight();
                Advertiser advertiser = flight.component1();
                boolean alertsEnabled = flight.getAlertsEnabled();
                FlightsProvider data = flight.component3();
                FilterPartViewBinding binding2 = leafletViewHolder4.binding;
                TextView textView = (TextView) binding2.title;
                // The title stays null when the advertiser or its name is null; otherwise the name
                // is upper-cased with LocalConfig.DEFAULT_LOCALE, so casing does not follow the
                // device locale.
                String locale = null;
                if (advertiser != null) {
                    String name = advertiser.getName();
                    if (name != null) {
                        String upperCase = name.toUpperCase(LocalConfig.DEFAULT_LOCALE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        locale = upperCase;
                    }
                }
                textView.setText(locale);
                LeafletSushiPartView leafletSushiPartView = (LeafletSushiPartView) binding2.sushiView;
                FavoritesAdapter favoritesAdapter = leafletViewHolder4.adapter;
                // On each bind the sushi view is reset and given a new listener and an empty title
                // before any data is set.
                leafletSushiPartView.resetSushi().withOnLeafletClickListener(new LeafletCallbacks(favoritesAdapter, 3)).withSushiTitle("");
                // Without a FlightsProvider, setFinalData is skipped; otherwise the flight list
                // goes through mf.j.J with MultiSortComparator(7) and is copied into a new
                // ArrayList.
                if (data != null) {
                    leafletSushiPartView.setFinalData(new ArrayList<>((Collection) mf.j.J((Iterable) data.getFlightList(), new MultiSortComparator(7))));
                }
                // The divider and action icon both follow hasAdvertisers: 0 shows them and 8 hides
                // them.
                int moreRetailersVisibility = favoritesAdapter.hasAdvertisers ? 0 : 8;
                ((View) binding2.divider).setVisibility(moreRetailersVisibility);
                int visibility = favoritesAdapter.hasAdvertisers ? 0 : 8;
                ImageView imageView = (ImageView) binding2.actionIcon;
                imageView.setVisibility(visibility);
                // The click handler captures this row's advertiser, which may be null.
                imageView.setOnClickListener(new ClickHandler(advertiser, 27, favoritesAdapter));
                // Shown (0) only when hasAdvertisers is false and hasHiddenRetailers is true; for
                // example, false and false gives 8, and true gives 8 whatever the second flag.
                int toggleVisibility = (favoritesAdapter.hasAdvertisers || !favoritesAdapter.hasHiddenRetailers) ? 8 : 0;
                RelativeLayout relativeLayout = (RelativeLayout) binding2.toggleContainer;
                relativeLayout.setVisibility(toggleVisibility);
                ImageView imageView2 = (ImageView) binding2.toggleIcon;
                // The tag mirrors the alert bell shown. It is TRUE only when this favourite's
                // alerts are on and notifications are allowed; turning showRetailerFilter off
                // forces FALSE for every row.
                if (alertsEnabled && favoritesAdapter.showRetailerFilter) {
                    imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(relativeLayout.getContext(), 2131231176));
                    imageView2.setTag(Boolean.TRUE);
                } else {
                    imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(relativeLayout.getContext(), 2131231175));
                    imageView2.setTag(Boolean.FALSE);
                }
                // The listener gets the advertiser, the adapter and this holder, and is built
                // fresh on every bind.
                relativeLayout.setOnClickListener(new ItemClickListener(advertiser, favoritesAdapter, leafletViewHolder4, 5));
                return;
            }
            return;
        }
        if (baseViewHolder instanceof FilterViewHolder) {
            FavoritesAdapterItem.Filter filter;
            if (item instanceof FavoritesAdapterItem.Filter) {
                filter = (FavoritesAdapterItem.Filter) item;
            } else {
                filter = null;
            }
            if (filter != null) {
                FilterViewHolder filterViewHolder2 = (FilterViewHolder) baseViewHolder;
                FilterBinding binding4 = filterViewHolder2.binding;
                // Both filter views are clickable only while hasAdvertisers is false.
                FavoritesAdapter favoritesAdapter2 = filterViewHolder2.owner;
                ((FilterPartView) binding4.second).setClickable(!favoritesAdapter2.hasAdvertisers);
                ((FilterPartView) binding4.first).setClickable(!favoritesAdapter2.hasAdvertisers);
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) binding4.root;
                String string = horizontalScrollView.getContext().getString(favoritesAdapter2.emptyTextRes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                FilterPartView filterPartView = (FilterPartView) binding4.second;
                filterPartView.setTitle(string);
                // The second view always ends in the inactive style with its icon shown; its title
                // comes from emptyTextRes.
                filterPartView.setStyle(3);
                FilterPartViewBinding viewBinding = filterPartView.binding;
                // A null binding makes throwUninitializedPropertyAccessException throw, so the
                // throw null after it is never reached.
                if (viewBinding != null) {
                    ((ImageView) viewBinding.sushiView).setVisibility(0);
                    filterPartView.applyInactiveStyle();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // The first view's title and style both follow getEmptyRetailersHidden: hidden
                // gives resource 2132017451 and the active style, otherwise 2132017452 and the
                // inactive style.
                int retailerTitleRes = filter.getEmptyRetailersHidden() ? 2132017451 : 2132017452;
                String retailerTitle = horizontalScrollView.getContext().getString(retailerTitleRes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retailerTitle, "getString(...)");
                FilterPartView retailerFilterView = (FilterPartView) binding4.first;
                retailerFilterView.setTitle(retailerTitle);
                retailerFilterView.setStyle(3);
                FilterPartViewBinding retailerBinding = retailerFilterView.binding;
                if (retailerBinding != null) {
                    ((View) retailerBinding.actionIcon).setVisibility(0);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                FilterPartViewBinding retailerBinding2 = retailerFilterView.binding;
                if (retailerBinding2 != null) {
                    ((ImageView) retailerBinding2.toggleContainer).setVisibility(8);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                if (filter.getEmptyRetailersHidden()) {
                    retailerFilterView.applyActiveStyle();
                } else {
                    retailerFilterView.applyInactiveStyle();
                }
            }
        } else if (baseViewHolder instanceof StackedSushiViewHolder) {
            FavoritesAdapterItem.Footer footer;
            if (item instanceof FavoritesAdapterItem.Footer) {
                footer = (FavoritesAdapterItem.Footer) item;
            } else {
                footer = null;
            }
            // Only the footer's popular leaflets reach the stacked sushi view.
            if (footer != null) {
                ((LeafletStackedSushiPartView) ((StackedSushiViewHolder) baseViewHolder).binding.getSecondary()).withFinalData(footer.getPopularLeaflets());
            }
        } else if (baseViewHolder instanceof RecommendedAdvertisersViewHolder) {
            FavoritesAdapterItem.Header header;
            if (item instanceof FavoritesAdapterItem.Header) {
                header = (FavoritesAdapterItem.Header) item;
            } else {
                header = null;
            }
            if (header != null) {
                RecommendedAdvertisersViewHolder recommendedAdvertisersViewHolder = (RecommendedAdvertisersViewHolder) baseViewHolder;
                FavoritesAdapter favoritesAdapter3 = recommendedAdvertisersViewHolder.adapter;
                ya.x_2 picasso = favoritesAdapter3.header;
                List<Advertiser> advertisers = header.getAdvertisers();
                RecommendedAdvertisersAction binder = new RecommendedAdvertisersAction(recommendedAdvertisersViewHolder, favoritesAdapter3);
                // The binder runs only when both the adapter's header object and the item's
                // advertiser list are non-null; otherwise the row keeps its earlier content.
                if (picasso != null && advertisers != null) {
                    binder.invoke(picasso, advertisers);
                }
            }
        } else if (baseViewHolder instanceof ButtonRowViewHolder) {
            FavoritesAdapterItem.EmptyRetailers emptyRetailers;
            if (item instanceof FavoritesAdapterItem.EmptyRetailers) {
                emptyRetailers = (FavoritesAdapterItem.EmptyRetailers) item;
            } else {
                emptyRetailers = null;
            }
            if (emptyRetailers != null) {
                // The hidden count both picks the plural form and fills the format argument; under
                // English rules a count of 1 picks the singular form and 3 the plural form.
                ButtonRowBinding it = ((ButtonRowViewHolder) baseViewHolder).binding;
                ((TextView) it.label).setText(((LinearLayout) it.root).getContext().getResources().getQuantityString(2131886085, emptyRetailers.getHiddenRetailersCount(), Integer.valueOf(emptyRetailers.getHiddenRetailersCount())));
            }
        }
    }

    /**
     * Each supported type inflates its own layout and looks up its required children in order. id
     * is set to each child's id before its lookup, so a missing child throws NullPointerException
     * naming the first one not found.
     */
    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        String str = "Missing required view with ID: ";
        // Type 1 builds a FilterPartViewBinding from the RelativeLayout root and six children for
        // LeafletViewHolder4.
        if (viewType == 1) {
            View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558620, parent, false);
            int id = 2131361923;
            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361923);
            if (relativeLayout != null) {
                id = 2131362264;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362264);
                if (divider != null) {
                    id = 2131362364;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362364);
                    if (title != null) {
                        id = 2131362365;
                        ImageView toggleIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362365);
                        if (toggleIcon != null) {
                            id = 2131362373;
                            LeafletSushiPartView leafletSushiPartView = (LeafletSushiPartView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362373);
                            if (leafletSushiPartView != null) {
                                id = 2131363231;
                                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363231);
                                if (imageView != null) {
                                    FilterPartViewBinding filterPartViewBinding = new FilterPartViewBinding((RelativeLayout) view, relativeLayout, divider, title, toggleIcon, leafletSushiPartView, imageView, 15);
                                    return new LeafletViewHolder4(this, filterPartViewBinding);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
        } else if (viewType == 2) {
            View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558621, parent, false);
            int id = 2131362548;
            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362548);
            if (relativeLayout != null) {
                id = 2131362543;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362543);
                if (imageView != null) {
                    id = 2131363132;
                    LeafletStackedSushiPartView leafletStackedSushiPartView = (LeafletStackedSushiPartView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363132);
                    if (leafletStackedSushiPartView != null) {
                        id = 2131363133;
                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363133);
                        if (constraintLayout != null) {
                            id = 2131363575;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363575);
                            if (textView != null) {
                                id = 2131363799;
                                View separator = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363799);
                                if (separator != null) {
                                    // All six children must be present, while the MultiRoleHolder
                                    // is given only the root and the stacked sushi view.
                                    MultiRoleHolder multiRoleHolder = new MultiRoleHolder((RelativeLayout) view, 10, leafletStackedSushiPartView);
                                    return new StackedSushiViewHolder(this, multiRoleHolder);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
        } else if (viewType == 3) {
            View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558622, parent, false);
            // The root must itself be the RecommendedAdvertisersPartView; it is passed as both
            // root and content, which RecommendedAdvertisersViewHolder reads separately.
            if (view != null) {
                RecommendedAdvertisersPartView recommendedAdvertisersPartView = (RecommendedAdvertisersPartView) view;
                FlightSelectionBinding flightSelectionBinding = new FlightSelectionBinding(recommendedAdvertisersPartView, recommendedAdvertisersPartView, false, 10);
                return new RecommendedAdvertisersViewHolder(this, flightSelectionBinding);
            }
            throw new NullPointerException("rootView");
        } else if (viewType == 4) {
            View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558805, parent, false);
            int id = 2131362417;
            FilterPartView advertiserFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362417);
            if (advertiserFilter != null) {
                id = 2131362424;
                FilterPartView favoritesFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362424);
                if (favoritesFilter != null) {
                    id = 2131362425;
                    LinearLayout sortingButtonBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362425);
                    if (sortingButtonBar != null) {
                        // The root must be a HorizontalScrollView, as m casts binding.root to one
                        // to get its Context.
                        HorizontalScrollView filterLayout = (HorizontalScrollView) view;
                        FilterBinding filterBinding = new FilterBinding(filterLayout, advertiserFilter, favoritesFilter, false);
                        return new FilterViewHolder(this, filterBinding);
                    }
                }
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
        } else if (viewType == 5) {
            View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558689, parent, false);
            int id = 2131362028;
            AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362028);
            if (appCompatButton != null) {
                id = 2131363506;
                TextView detailsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363506);
                if (detailsText != null) {
                    id = 2131363599;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363599);
                    if (textView != null) {
                        // The root must be a LinearLayout, as m casts binding.root to one to load
                        // the quantity string.
                        LinearLayout linearLayout2 = (LinearLayout) view;
                        return new ButtonRowViewHolder(this, new ButtonRowBinding(linearLayout2, appCompatButton, textView));
                    }
                }
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
        } else {
            // Any other type, including the -1 that g gives for unknown items, is rejected.
            throw new IllegalArgumentException("Item type not supported");
        }
    }

}
