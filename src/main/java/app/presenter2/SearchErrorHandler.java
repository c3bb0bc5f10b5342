/*
 * A one-argument callback that receives a failure and routes it to one of two presenters' views.
 * Index 4 uses the SearchPresenter2 from the second constructor: it stores the keyword with
 * setQuery and puts an attached view into the error state. Index 0 and every other index use the
 * HomeCampaignsPresenter from the first constructor and call handlePageActionResult(position,
 * false, 300 or 301, throwable). Each constructor leaves the other presenter null, so index 4
 * needs the second constructor and all other indexes need the first. Otherwise the null presenter
 * throws NullPointerException.
 */
package app.presenter2;

import app.ui.IndustryCampaignsFragment;

public final class SearchErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Index 4 selects the search path, 0 selects code 300, and any other value selects code 301.
     */
    public final int index;
    public final HomeCampaignsPresenter owner;
    public final int position;
    /** Index 4: the search whose request failed, and its keyword. */
    public final SearchPresenter2 searchPresenter;
    public final String keyword;

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, whether or not a view was attached.
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 4:
                // A failed search records its keyword and shows the error state when a view is attached.
                this.searchPresenter.setQuery(this.keyword);
                Object searchView = this.searchPresenter.view;
                if (searchView != null) {
                    ((presentation.StatefulActivity) searchView).setStateError((Throwable) obj);
                }
                break;
            case 0:
                // The argument is cast to Throwable, so a value of any other type throws
                // ClassCastException.
                Throwable th = (Throwable) obj;
                IndustryCampaignsFragment industryCampaignsFragment = (IndustryCampaignsFragment) this.owner.view;
                if (industryCampaignsFragment != null) {
                    industryCampaignsFragment.handlePageActionResult(this.position, false, 300, th);
                    break;
                }
                break;
            default:
                // This default also covers values such as 1 or 2, which report code 301.
                Throwable th2 = (Throwable) obj;
                IndustryCampaignsFragment industryCampaignsFragment2 = (IndustryCampaignsFragment) this.owner.view;
                if (industryCampaignsFragment2 != null) {
                    industryCampaignsFragment2.handlePageActionResult(this.position, false, 301, th2);
                    break;
                }
                break;
        }
        return unitValue;
    }

    /**
     * Argument order is position then index: new SearchErrorHandler(p, 5, 0) handles position 5
     * with code 300.
     */
    public SearchErrorHandler(HomeCampaignsPresenter homeCampaignsPresenter, int i, int i2) {
        super(1);
        this.index = i2;
        this.owner = homeCampaignsPresenter;
        this.position = i;
        this.searchPresenter = null;
        this.keyword = null;
    }

    /** Index 4: the error callback of a search run by SearchPresenter2. */
    public SearchErrorHandler(SearchPresenter2 searchPresenter2, String keyword, int i) {
        super(1);
        this.index = i;
        this.owner = null;
        this.position = 0;
        this.searchPresenter = searchPresenter2;
        this.keyword = keyword;
    }
}
