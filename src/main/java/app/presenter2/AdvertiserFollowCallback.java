/*
 * Single-argument callback for FavoriteSearchPresenter; caseIndex, fixed at construction, picks
 * the branch. Branches 2 and 4 report a failure against the name of owner.favoriteCandidate.
 * Branch 3 and the default report a failure against owner.searchTerm. Branches 0 and 1 push search
 * state to the attached FavoriteSearchFragment. Branch 0 first stores the received flags on the
 * owner, and the binding then reads them back from there. Every branch returns
 * kotlin.Unit.INSTANCE.
 */
package app.presenter2;

import app.ui.FavoriteSearchFragment;
import com.velvalix.app.model.Advertiser;

public final class AdvertiserFollowCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch: 0 expects a FlagPair, 1 a Boolean, and every other value a Throwable.
     */
    public final int caseIndex;
    public final FavoriteSearchPresenter owner;

    public AdvertiserFollowCallback(FavoriteSearchPresenter owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 2: {
                Throwable t = (Throwable) obj;
                Advertiser advertiser = owner.favoriteCandidate;
                // favoriteCandidate must be set before this failure arrives; if it is null,
                // checkNotNull throws instead of reporting.
                kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                String advertiserName = advertiser.getName();
                // A missing name is reported as an empty string, so reportError never receives
                // null from this branch.
                if (advertiserName == null) {
                    advertiserName = "";
                }
                owner.reportError(100, advertiserName, t);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Throwable t = (Throwable) obj;
                Advertiser advertiser = owner.favoriteCandidate;
                kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                String advertiserName = advertiser.getName();
                if (advertiserName == null) {
                    advertiserName = "";
                }
                // Same path as branch 2, but reported with code 101 instead of 100.
                owner.reportError(101, advertiserName, t);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean filtersActive = (Boolean) obj;
                FavoriteSearchFragment view = (FavoriteSearchFragment) owner.view;
                if (null != view) {
                    String searchTerm = this.owner.searchTerm;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
                    // Show-all is passed as Boolean.FALSE here, unlike branch 0, which passes the
                    // stored owner.showAll.
                    view.bindSearchState(
                            searchTerm,
                            filtersActive,
                            Boolean.FALSE,
                            owner.favoriteCandidate != null,
                            owner.searchDescription);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Throwable t = (Throwable) obj;
                String searchTerm = owner.searchTerm;
                kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
                owner.reportError(200, searchTerm, t);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any index outside 0 to 4 lands here; it differs from branch 3 only in the code,
                // 201 instead of 200.
                Throwable t = (Throwable) obj;
                String searchTerm = owner.searchTerm;
                kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
                owner.reportError(201, searchTerm, t);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                FlagPair flags = (FlagPair) obj;
                Object firstFlag = null != flags ? flags.first : null;
                // A null pair or a null first flag fails here before anything is stored. A null
                // second flag fails at the next check, after filtersApplied has already been set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(firstFlag);
                boolean filtersActive = (Boolean) firstFlag;

                FavoriteSearchPresenter owner = this.owner;
                owner.filtersApplied = filtersActive;
                Object secondFlag = flags.second;
                kotlin.jvm.internal.Intrinsics.checkNotNull(secondFlag);
                owner.showAll = (Boolean) secondFlag;

                FavoriteSearchFragment view = (FavoriteSearchFragment) owner.view;
                if (null != view) {
                    String searchTerm = this.owner.searchTerm;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
                    view.bindSearchState(
                            searchTerm,
                            this.owner.filtersApplied,
                            this.owner.showAll,
                            this.owner.favoriteCandidate != null,
                            this.owner.searchDescription);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
