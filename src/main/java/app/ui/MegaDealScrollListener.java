/*
 * Tracks the vertical scroll direction of a RecyclerView and, when the list settles or stops,
 * expands or collapses a mega-deal element of the hosting screen. onScrolled updates direction
 * from each delta, and onScrollStateChanged reads it. With $arity 0 or any other value except 1,
 * the listener sends an action_expand or action_collapse fragment result to the parent under the
 * key mega_deal. With $arity 1, it calls show or hide on the HomeFragment's mega deal view
 * directly. The same instance must receive both callbacks, since direction and previousScrollY
 * carry state between them.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.support.FragmentResultHelper;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.MegaDealPartView;
import kotlin.Pair;
import presentation.AdvertiserListView;

public final class MegaDealScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Holds the dy of the previous onScrolled call, not an absolute position; each new delta is
     * compared with it.
     */
    public int previousScrollY;
    /**
     * Chooses the host type: 0 is IndustryCampaignsFragment, 1 is HomeFragment, and anything else
     * is HomeLeafletsTabFragment. view must be of that type, or the cast in onScrollStateChanged
     * throws ClassCastException.
     */
    public final int $arity;
    public final AdvertiserListView view;
    // 0 = idle, 1 = scrolling up, 2 = scrolling down
    public int direction;

    public MegaDealScrollListener(AdvertiserListView advertiserListView, int i) {
        this.$arity = i;
        this.view = advertiserListView;
        this.direction = 0;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.$arity) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                IndustryCampaignsFragment industryCampaignsFragment = (IndustryCampaignsFragment) this.view;
                // newState follows RecyclerView: 0 is SCROLL_STATE_IDLE, 1 is dragging and 2 is
                // settling. Nothing is sent while dragging.
                if (newState != 0) {
                    // On settling, direction 1 expands and direction 2 collapses, while direction
                    // 0 sends nothing.
                    if (newState == 2) {
                        int currentDirection = this.direction;
                        if (currentDirection == 1) {
                            Pair[] pair2Arr = new Pair[1];
                            Boolean valueOf = Boolean.TRUE;
                            pair2Arr[0] = new Pair("action_expand", valueOf);
                            // The bundle holds a single key, action_expand or action_collapse, set
                            // to true, and is delivered to the parent fragment under the request
                            // key mega_deal.
                            FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr), industryCampaignsFragment, "mega_deal");
                        } else if (currentDirection == 2) {
                            Pair[] pair2Arr2 = new Pair[1];
                            Boolean valueOf2 = Boolean.TRUE;
                            pair2Arr2[0] = new Pair("action_collapse", valueOf2);
                            FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr2), industryCampaignsFragment, "mega_deal");
                        }
                    }
                } else if (this.direction == 1) {
                    // When the list comes to rest, only expanding is sent, so a list that stops
                    // with direction 2 stays collapsed.
                    Pair[] pair2Arr3 = new Pair[1];
                    Boolean valueOf3 = Boolean.TRUE;
                    pair2Arr3[0] = new Pair("action_expand", valueOf3);
                    FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr3), industryCampaignsFragment, "mega_deal");
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Here the mega deal view is driven directly rather than through a fragment
                // result, and a null view is ignored.
                HomeFragment homeFragment = (HomeFragment) this.view;
                if (newState != 0) {
                    if (newState == 2) {
                        int currentDirection2 = this.direction;
                        if (currentDirection2 == 1) {
                            MegaDealPartView megaDealPartView = homeFragment.getMegaDealView();
                            if (megaDealPartView != null) {
                                megaDealPartView.show();
                            }
                        } else if (currentDirection2 == 2) {
                            MegaDealPartView megaDealPartView2 = homeFragment.getMegaDealView();
                            if (megaDealPartView2 != null) {
                                megaDealPartView2.hide();
                            }
                        }
                    }
                } else if (this.direction == 1) {
                    MegaDealPartView megaDealPartView3 = homeFragment.getMegaDealView();
                    if (megaDealPartView3 != null) {
                        megaDealPartView3.show();
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Follows the same rules as case 0, with HomeLeafletsTabFragment as the sender.
                HomeLeafletsTabFragment homeLeafletsTabFragment = (HomeLeafletsTabFragment) this.view;
                if (newState != 0) {
                    if (newState == 2) {
                        int currentDirection3 = this.direction;
                        if (currentDirection3 == 1) {
                            Pair[] pair2Arr4 = new Pair[1];
                            Boolean valueOf4 = Boolean.TRUE;
                            pair2Arr4[0] = new Pair("action_expand", valueOf4);
                            FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr4), homeLeafletsTabFragment, "mega_deal");
                        } else if (currentDirection3 == 2) {
                            Pair[] pair2Arr5 = new Pair[1];
                            Boolean valueOf5 = Boolean.TRUE;
                            pair2Arr5[0] = new Pair("action_collapse", valueOf5);
                            FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr5), homeLeafletsTabFragment, "mega_deal");
                        }
                    }
                } else if (this.direction == 1) {
                    Pair[] pair2Arr6 = new Pair[1];
                    Boolean valueOf6 = Boolean.TRUE;
                    pair2Arr6[0] = new Pair("action_expand", valueOf6);
                    FragmentResultHelper.setParentFragmentResult(androidx.core.os.BundleKt.bundleOf(pair2Arr6), homeLeafletsTabFragment, "mega_deal");
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.$arity) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // A positive dy sets direction 2 only when it exceeds the previous dy by more than
                // 3. Example: previous 2 and now 6 gives 4 > 3, so direction becomes 2. Previous 4
                // and now 6 gives 2, so direction keeps its old value.
                if (dy > 0) {
                    if (dy - this.previousScrollY > Math.abs(3)) {
                        this.direction = 2;
                    }
                } else if (dy < 0) {
                    // Negative deltas are the mirror case: previous -1 and now -6 gives -1 - (-6)
                    // = 5 > 3, so direction becomes 1.
                    if (this.previousScrollY - dy > Math.abs(3)) {
                        this.direction = 1;
                    }
                } else {
                    // A zero delta resets direction to 0, so the next settle or stop sends
                    // nothing.
                    this.direction = 0;
                }
                // Stored after the comparison, so the next call compares against this delta.
                this.previousScrollY = dy;
                return;
            case 1:
                // Same direction rule as case 0; all three variants track scrolling identically.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    if (dy - this.previousScrollY > Math.abs(3)) {
                        this.direction = 2;
                    }
                } else if (dy < 0) {
                    if (this.previousScrollY - dy > Math.abs(3)) {
                        this.direction = 1;
                    }
                } else {
                    this.direction = 0;
                }
                this.previousScrollY = dy;
                return;
            default:
                // Same direction rule again, for the HomeLeafletsTabFragment host.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    if (dy - this.previousScrollY > Math.abs(3)) {
                        this.direction = 2;
                    }
                } else if (dy < 0) {
                    if (this.previousScrollY - dy > Math.abs(3)) {
                        this.direction = 1;
                    }
                } else {
                    this.direction = 0;
                }
                this.previousScrollY = dy;
                return;
        }
    }
}
