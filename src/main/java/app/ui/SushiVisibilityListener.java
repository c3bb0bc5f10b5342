/*
 * Both callbacks follow one pattern: find the child's adapter position, ask the screen's adapter
 * for that position's view type, then call the matching part view with hidden false on attach and
 * true on detach. Kind 0 casts target to FavoritesFragment, 1 to HomeFragment, 2 to
 * HomeLeafletsTabFragment, and any other value to LeafletListByIndustryActivity; a target of
 * another class throws ClassCastException. A null adapter gives a null view type, and then no part
 * is touched. Teaser parts differ: on attach the screen stores the view as its teaser callback,
 * unpauses it and resumes auto-scroll through the stored field. On detach the teaser is paused and
 * pauseAutoScroll is called through that same field, which is never cleared.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRecyclerHolder;
import fa.TapTeaserCallback;
import app.holder.MultiTaskHelper;
import com.velvalix.app.databinding.FragmentFavoritesBinding;
import app.leaflet.FavoritesAdapter;
import app.leaflet.HomeFeedAdapter;
import app.leaflet.HomeFeedAdapter2;
import app.leaflet.LeafletListAdapter3;
import app.leaflet.LeafletViewHolder4;
import app.leaflet.StackedSushiViewHolder;
import com.velvalix.app.ui.AdvertiserSushiPartView;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import com.velvalix.app.ui.LeafletStackedSushiPartView;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.TapCampaignPartView;
import com.velvalix.app.ui.TapTeaserPartView;
import com.velvalix.app.ui.TapWorldsOfPartView;
import kotlin.jvm.internal.Intrinsics;

// Tells sushi parts whether they are on screen as list children attach and detach; kind picks the owning screen.
public final class SushiVisibilityListener implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Chooses both the cast applied to target and which view types are handled.
     */
    public final int kind;
    /**
     * Held as Object so that one listener class can serve four screens; each branch casts it to
     * its own type.
     */
    public final Object target;

    public SushiVisibilityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChildViewAttachedToWindow(final View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                FavoritesFragment fav = (FavoritesFragment) target;
                // The binding must be non-null; if the listener fires after the binding is
                // cleared, this throws NullPointerException.
                FragmentFavoritesBinding fb = fav.binding;
                Intrinsics.checkNotNull(fb);
                RecyclerView rv = (RecyclerView) fb.recyclerView;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // bound position, and that value goes to viewTypeAt unchanged.
                int pos = rv.getChildViewHolder(view).getAdapterPosition();
                FavoritesAdapter adapter = fav.adapter;
                // Without an adapter the type stays null, and neither branch below matches.
                Integer viewType = adapter != null ? adapter.viewTypeAt(pos) : null;
                // Type 2 reaches the stacked sushi part and type 1 the leaflet sushi part; every
                // other type is ignored on this screen.
                if (viewType != null && viewType.intValue() == 2) {
                    StackedSushiViewHolder stackedHolder = null;
                    FragmentFavoritesBinding fb2 = fav.binding;
                    Intrinsics.checkNotNull(fb2);
                    // Favorites finds the holder again by position instead of using view; a null
                    // result or a holder of another class leaves the part untouched.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) fb2.recyclerView).findViewHolderForAdapterPosition(pos);
                    if (viewHolder instanceof StackedSushiViewHolder) {
                        stackedHolder = (StackedSushiViewHolder) viewHolder;
                    }
                    if (stackedHolder != null) {
                        // getSecondary() is cast to LeafletStackedSushiPartView, so a binding
                        // holding another view type throws ClassCastException.
                        LeafletStackedSushiPartView stackedPart = (LeafletStackedSushiPartView) stackedHolder.binding.getSecondary();
                        stackedPart.onHiddenChanged(false);
                    }
                } else if (viewType != null && viewType.intValue() == 1) {
                    LeafletViewHolder4 leafletHolder = null;
                    FragmentFavoritesBinding fb3 = fav.binding;
                    Intrinsics.checkNotNull(fb3);
                    RecyclerView.ViewHolder viewHolder2 = ((RecyclerView) fb3.recyclerView).findViewHolderForAdapterPosition(pos);
                    if (viewHolder2 instanceof LeafletViewHolder4) {
                        leafletHolder = (LeafletViewHolder4) viewHolder2;
                    }
                    if (leafletHolder != null) {
                        // The holder binding's sushiPart is cast to LeafletSushiPartView before it
                        // is told that it is visible.
                        LeafletSushiPartView leafletSushiPartView = (LeafletSushiPartView) leafletHolder.binding.sushiPart;
                        leafletSushiPartView.onHiddenChanged(false);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                HomeFragment home = (HomeFragment) target;
                HomeFeedAdapter adapter2 = home.getAdapter();
                // The position comes from the recycler view inside the binding's third field, and
                // the nested tests below check types in the order 1 or 2, 7 or 8, 6, 0, then 9.
                Integer viewType2 = adapter2 != null ? adapter2.viewTypeAt(((HomeRecyclerHolder) home.getBinding().third).recyclerView.getChildViewHolder(view).getAdapterPosition()) : null;
                // Types 1 and 2 both fall to the final else and reach the stacked part; for
                // example, type 8 fails this test, matches the next one and reaches the advertiser
                // part.
                if ((viewType2 == null || viewType2.intValue() != 1) && (viewType2 == null || viewType2.intValue() != 2)) {
                    if ((viewType2 == null || viewType2.intValue() != 7) && (viewType2 == null || viewType2.intValue() != 8)) {
                        if (viewType2 == null || viewType2.intValue() != 6) {
                            if (viewType2 == null || viewType2.intValue() != 0) {
                                // Type 9 is the last type handled; null and any other type, such
                                // as 3, 4 or 5, fall through with no call.
                                if (viewType2 != null && viewType2.intValue() == 9) {
                                    // Each part is matched by an instanceof test on the child
                                    // itself, so a view of an unexpected class is skipped instead
                                    // of causing a failure.
                                    TapWorldsOfPartView tapWorldsOfPartView = view instanceof TapWorldsOfPartView ? (TapWorldsOfPartView) view : null;
                                    if (tapWorldsOfPartView != null) {
                                        tapWorldsOfPartView.onHiddenChanged(false);
                                    }
                                }
                            } else {
                                // Type 0 saves the child as the fragment's teaser; a child that is
                                // not a TapTeaserCallback stores null, replacing the previous
                                // teaser.
                                home.setTeaserView(view instanceof TapTeaserCallback ? (TapTeaserCallback) view : null);
                                TapTeaserPartView teaserPart = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                                if (teaserPart != null) {
                                    // The child is unpaused first, and then auto-scroll resumes
                                    // through the stored teaser, which is cast to
                                    // TapTeaserPartView to reach resumeAutoScroll.
                                    teaserPart.setPaused(false);
                                }
                                TapTeaserCallback tapTeaserCallback = home.getTeaserView();
                                if (tapTeaserCallback != null) {
                                    ((TapTeaserPartView) tapTeaserCallback).resumeAutoScroll();
                                }
                            }
                        } else {
                            // Type 6 tells the campaign part that it is visible.
                            TapCampaignPartView tapCampaignPartView2 = view instanceof TapCampaignPartView ? (TapCampaignPartView) view : null;
                            if (tapCampaignPartView2 != null) {
                                tapCampaignPartView2.onHiddenChanged(false);
                            }
                        }
                    } else {
                        // Types 7 and 8 share the advertiser part.
                        AdvertiserSushiPartView advertiserSushiPartView = view instanceof AdvertiserSushiPartView ? (AdvertiserSushiPartView) view : null;
                        if (advertiserSushiPartView != null) {
                            advertiserSushiPartView.onHiddenChanged(false);
                        }
                    }
                } else {
                    LeafletStackedSushiPartView leafletStackedSushiPartView3 = view instanceof LeafletStackedSushiPartView ? (LeafletStackedSushiPartView) view : null;
                    if (leafletStackedSushiPartView3 != null) {
                        leafletStackedSushiPartView3.onHiddenChanged(false);
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "view");
                HomeLeafletsTabFragment leafletsTab = (HomeLeafletsTabFragment) target;
                HomeFeedAdapter2 adapter3 = leafletsTab.adapter;
                // The same lookup runs through leafletsTab.binding.recyclerView; this tab handles
                // only types 6, 0 and 9, so types 1, 2, 7 and 8 are ignored here.
                Integer viewType3 = adapter3 != null ? adapter3.viewTypeAt(leafletsTab.binding.recyclerView.getChildViewHolder(view).getAdapterPosition()) : null;
                if (viewType3 == null || viewType3.intValue() != 6) {
                    if (viewType3 == null || viewType3.intValue() != 0) {
                        if (viewType3 != null && viewType3.intValue() == 9) {
                            TapWorldsOfPartView tapWorldsOfPartView3 = view instanceof TapWorldsOfPartView ? (TapWorldsOfPartView) view : null;
                            if (tapWorldsOfPartView3 != null) {
                                tapWorldsOfPartView3.onHiddenChanged(false);
                            }
                        }
                    } else {
                        // Type 0 stores the teaser in teaserListener, which detach reads back when
                        // pausing.
                        leafletsTab.teaserListener = view instanceof TapTeaserCallback ? (TapTeaserCallback) view : null;
                        TapTeaserPartView tapTeaserPartView6 = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                        if (tapTeaserPartView6 != null) {
                            tapTeaserPartView6.setPaused(false);
                        }
                        TapTeaserCallback tapTeaserCallback2 = leafletsTab.teaserListener;
                        if (tapTeaserCallback2 != null) {
                            ((TapTeaserPartView) tapTeaserCallback2).resumeAutoScroll();
                        }
                    }
                } else {
                    // Type 6 reaches the campaign part, as on the home screen.
                    TapCampaignPartView tapCampaignPartView8 = view instanceof TapCampaignPartView ? (TapCampaignPartView) view : null;
                    if (tapCampaignPartView8 != null) {
                        tapCampaignPartView8.onHiddenChanged(false);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                LeafletListByIndustryActivity leaflet = (LeafletListByIndustryActivity) target;
                LeafletListAdapter3 adapter4 = leaflet.adapter;
                Integer viewType4;
                // The binding is checked only when an adapter exists; an unset binding then throws
                // UninitializedPropertyAccessException, while a missing adapter skips the check
                // entirely.
                if (adapter4 != null) {
                    MultiTaskHelper vb = leaflet.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    viewType4 = adapter4.viewTypeAt(((RecyclerView) vb.target).getChildViewHolder(view).getAdapterPosition());
                } else {
                    viewType4 = null;
                }
                // Type 1 here is the teaser, unlike on the home screen, where type 1 goes to the
                // stacked part; no other type is handled.
                if (viewType4 != null && viewType4.intValue() == 1) {
                    // Stored in tapTeaserCallback, the field that detach later pauses through.
                    leaflet.tapTeaserCallback = view instanceof TapTeaserCallback ? (TapTeaserCallback) view : null;
                    TapTeaserPartView tapTeaserPartView2 = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                    if (tapTeaserPartView2 != null) {
                        tapTeaserPartView2.setPaused(false);
                    }
                    // Auto-scroll resumes through the field just assigned, so it acts on this
                    // child when the child is a teaser.
                    TapTeaserCallback tapTeaserCallback3 = leaflet.tapTeaserCallback;
                    if (tapTeaserCallback3 != null) {
                        ((TapTeaserPartView) tapTeaserCallback3).resumeAutoScroll();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(final View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                FavoritesFragment fav = (FavoritesFragment) target;
                FragmentFavoritesBinding fb = fav.binding;
                Intrinsics.checkNotNull(fb);
                RecyclerView rv = (RecyclerView) fb.recyclerView;
                // Same lookup as on attach, with onHiddenChanged(true) in place of false.
                int pos = rv.getChildViewHolder(view).getAdapterPosition();
                FavoritesAdapter adapter = fav.adapter;
                Integer viewType = adapter != null ? adapter.viewTypeAt(pos) : null;
                if (viewType != null && viewType.intValue() == 2) {
                    StackedSushiViewHolder stackedHolder = null;
                    FragmentFavoritesBinding fb2 = fav.binding;
                    Intrinsics.checkNotNull(fb2);
                    // If the lookup yields null or a holder of another class, the part is not told
                    // that it is hidden.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) fb2.recyclerView).findViewHolderForAdapterPosition(pos);
                    if (viewHolder instanceof StackedSushiViewHolder) {
                        stackedHolder = (StackedSushiViewHolder) viewHolder;
                    }
                    if (stackedHolder != null) {
                        LeafletStackedSushiPartView stackedPart = (LeafletStackedSushiPartView) stackedHolder.binding.getSecondary();
                        // The stacked part is marked hidden once its row leaves the window.
                        stackedPart.onHiddenChanged(true);
                    }
                } else if (viewType != null && viewType.intValue() == 1) {
                    LeafletViewHolder4 leafletHolder = null;
                    FragmentFavoritesBinding fb3 = fav.binding;
                    Intrinsics.checkNotNull(fb3);
                    RecyclerView.ViewHolder viewHolder2 = ((RecyclerView) fb3.recyclerView).findViewHolderForAdapterPosition(pos);
                    if (viewHolder2 instanceof LeafletViewHolder4) {
                        leafletHolder = (LeafletViewHolder4) viewHolder2;
                    }
                    if (leafletHolder != null) {
                        LeafletSushiPartView leafletSushiPartView = (LeafletSushiPartView) leafletHolder.binding.sushiPart;
                        // The leaflet sushi part is marked hidden in the same way.
                        leafletSushiPartView.onHiddenChanged(true);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                HomeFragment home = (HomeFragment) target;
                HomeFeedAdapter adapter2 = home.getAdapter();
                // Same dispatch as on attach: 1 or 2 stacked, 7 or 8 advertiser, 6 campaign, 0
                // teaser and 9 worlds-of, each now with hidden true.
                Integer viewType2 = adapter2 != null ? adapter2.viewTypeAt(((HomeRecyclerHolder) home.getBinding().third).recyclerView.getChildViewHolder(view).getAdapterPosition()) : null;
                if ((viewType2 == null || viewType2.intValue() != 1) && (viewType2 == null || viewType2.intValue() != 2)) {
                    if ((viewType2 == null || viewType2.intValue() != 7) && (viewType2 == null || viewType2.intValue() != 8)) {
                        if (viewType2 == null || viewType2.intValue() != 6) {
                            if (viewType2 == null || viewType2.intValue() != 0) {
                                if (viewType2 != null && viewType2.intValue() == 9) {
                                    TapWorldsOfPartView tapWorldsOfPartView = view instanceof TapWorldsOfPartView ? (TapWorldsOfPartView) view : null;
                                    if (tapWorldsOfPartView != null) {
                                        tapWorldsOfPartView.onHiddenChanged(true);
                                    }
                                }
                            } else {
                                // On detach, type 0 does not overwrite the saved teaser; it pauses
                                // the child, then calls pauseAutoScroll on whichever teaser the
                                // fragment stored last.
                                TapTeaserPartView tapTeaserPartView3 = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                                if (tapTeaserPartView3 != null) {
                                    tapTeaserPartView3.setPaused(true);
                                }
                                TapTeaserCallback tapTeaserCallback = home.getTeaserView();
                                if (tapTeaserCallback != null) {
                                    ((TapTeaserPartView) tapTeaserCallback).pauseAutoScroll();
                                }
                            }
                        } else {
                            TapCampaignPartView tapCampaignPartView = view instanceof TapCampaignPartView ? (TapCampaignPartView) view : null;
                            if (tapCampaignPartView != null) {
                                // Type 6 marks the campaign part hidden.
                                tapCampaignPartView.onHiddenChanged(true);
                            }
                        }
                    } else {
                        AdvertiserSushiPartView advertiserSushiPartView = view instanceof AdvertiserSushiPartView ? (AdvertiserSushiPartView) view : null;
                        if (advertiserSushiPartView != null) {
                            // Types 7 and 8 mark the advertiser part hidden.
                            advertiserSushiPartView.onHiddenChanged(true);
                        }
                    }
                } else {
                    LeafletStackedSushiPartView leafletStackedSushiPartView4 = view instanceof LeafletStackedSushiPartView ? (LeafletStackedSushiPartView) view : null;
                    if (leafletStackedSushiPartView4 != null) {
                        // Types 1 and 2 mark the stacked part hidden.
                        leafletStackedSushiPartView4.onHiddenChanged(true);
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "view");
                HomeLeafletsTabFragment leafletsTab = (HomeLeafletsTabFragment) target;
                HomeFeedAdapter2 adapter3 = leafletsTab.adapter;
                // The tab again handles only types 6, 0 and 9, now hiding them.
                Integer viewType3 = adapter3 != null ? adapter3.viewTypeAt(leafletsTab.binding.recyclerView.getChildViewHolder(view).getAdapterPosition()) : null;
                if (viewType3 == null || viewType3.intValue() != 6) {
                    if (viewType3 == null || viewType3.intValue() != 0) {
                        if (viewType3 != null && viewType3.intValue() == 9) {
                            TapWorldsOfPartView tapWorldsOfPartView3 = view instanceof TapWorldsOfPartView ? (TapWorldsOfPartView) view : null;
                            if (tapWorldsOfPartView3 != null) {
                                tapWorldsOfPartView3.onHiddenChanged(true);
                            }
                        }
                    } else {
                        // The pause first reaches the child, then the teaser saved in
                        // teaserListener on attach, which keeps its value after detach.
                        TapTeaserPartView tapTeaserPartView5 = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                        if (tapTeaserPartView5 != null) {
                            tapTeaserPartView5.setPaused(true);
                        }
                        TapTeaserCallback tapTeaserCallback2 = leafletsTab.teaserListener;
                        if (tapTeaserCallback2 != null) {
                            ((TapTeaserPartView) tapTeaserCallback2).pauseAutoScroll();
                        }
                    }
                } else {
                    TapCampaignPartView tapCampaignPartView7 = view instanceof TapCampaignPartView ? (TapCampaignPartView) view : null;
                    if (tapCampaignPartView7 != null) {
                        // Type 6 marks the campaign part hidden.
                        tapCampaignPartView7.onHiddenChanged(true);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                LeafletListByIndustryActivity leaflet = (LeafletListByIndustryActivity) target;
                LeafletListAdapter3 adapter4 = leaflet.adapter;
                Integer viewType4;
                // Same conditional binding check as on attach; with no adapter nothing is read and
                // nothing is paused.
                if (adapter4 != null) {
                    MultiTaskHelper vb = leaflet.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    viewType4 = adapter4.viewTypeAt(((RecyclerView) vb.target).getChildViewHolder(view).getAdapterPosition());
                } else {
                    viewType4 = null;
                }
                // Type 1 pauses the child, then the stored tapTeaserCallback; the field is not
                // cleared, so it stays until the next type 1 attach replaces it.
                if (viewType4 != null && viewType4.intValue() == 1) {
                    TapTeaserPartView tapTeaserPartView5 = view instanceof TapTeaserPartView ? (TapTeaserPartView) view : null;
                    if (tapTeaserPartView5 != null) {
                        tapTeaserPartView5.setPaused(true);
                    }
                    TapTeaserCallback tapTeaserCallback3 = leaflet.tapTeaserCallback;
                    if (tapTeaserCallback3 != null) {
                        ((TapTeaserPartView) tapTeaserCallback3).pauseAutoScroll();
                    }
                }
                return;
            }
        }
    }
}
