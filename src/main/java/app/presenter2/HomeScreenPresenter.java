/*
 * Drives the home screen fragment. Binding either shows content at once or, when the fragment has
 * no data, requests the teaser collection and the mega deal collections. It then sends a page
 * tracking event and sets the visibility of the header, tabs and footer banners and the chips from
 * the cached user profile. The banners keep a priority: header first, tabs only while the header
 * is hidden, and footer only while both are hidden. onTabSelected maps a tab's d value to a
 * HomeTab and asks the fragment to switch to it.
 */
package app.presenter2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import presentation.BaseFragment;
import presentation.StatefulView;
import app.tasks3.ComponentHolder;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.ActionAdapter;
import app.shopping.TrackingRepository;
import app.shopping.MegaDealRepository;
import app.shopping.SignInPresenter;
import app.ui.HomeTab;

import app.binding.FilterPartViewBinding;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.NewHomeScreenFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

public final class HomeScreenPresenter extends TrackedPresenter {

    @Inject
    public MegaDealRepository mMegaDealCollectionsRepository;
    /**
     * Starts at TAB_LEAFLETS and keeps its value when onTabSelected gets a tab it does not map.
     */
    public HomeTab selectedTab = HomeTab.TAB_LEAFLETS;
    @Inject
    public SignInPresenter mUserAccountRepository;
    @Inject
    public TrackingRepository mTrackingRepository;

    public final void refreshMenu() {
        final NewHomeScreenFragment host = (NewHomeScreenFragment) this.view;
        if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
                // Makes the activity rebuild its options menu. Does nothing while the fragment has
                // no activity.
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void showLoading(StatefulView viewContract) {
        // showLoading and attachView both lead to bindHomeScreen.
        bindHomeScreen((NewHomeScreenFragment) viewContract);
    }

    @Override
    public final void loadData() {
        // Reloads only the teaser, not the mega deal collections that bindHomeScreen also
        // requests.
        loadTeaser();
    }

    public final void loadTeaser() {
        // Results go to a HomeScreenCollectionCallback built with 1 and errors to one built with
        // 2. The subscription is not kept in a field.
        Le.f_2 request = ((APIClient) apiClient).fetchByCodes("teaser", null);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 single = new Le.d_2(request, 2, mainScheduler).g(if_.f_2.b);
        HomeScreenCollectionCallback onSuccess = new HomeScreenCollectionCallback(this, 1);
        CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 5);
        HomeScreenCollectionCallback onError = new HomeScreenCollectionCallback(this, 2);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 6);
        single.e(new Ge.b_2(successConsumer, 1, errorConsumer));
    }

    @Override
    public final void attachView(Object obj) {
        bindHomeScreen((NewHomeScreenFragment) obj);
    }

    /**
     * view must be non-null, since hasData is read without a check. When content is already
     * ready, no data is reloaded.
     */
    public final void bindHomeScreen(NewHomeScreenFragment view) {
        super.showLoading(view);

        if (((BaseFragment) view).hasData) {
            view.setStateContent();
        } else {
            loadTeaser();
            MegaDealRepository mdcRepo = mMegaDealCollectionsRepository;
            // The mega deal repository is wrapped by ActionAdapter with argument 2. The result
            // goes to a HomeScreenCollectionCallback built with 0, and errors go to
            // CallbackAdapter(1).
            ActionAdapter callable = new ActionAdapter(2, mdcRepo);
            xe.i_2 maybe = new Ke.c_2(callable).e(if_.f_2.b).b(ze.b_2.a());
            HomeScreenCollectionCallback onResult = new HomeScreenCollectionCallback(this, 0);
            CallbackConsumer resultConsumer = new CallbackConsumer(onResult, 4);
            CallbackAdapter errorConsumer = new CallbackAdapter(1);
            maybe.c(new Ge.c_2(resultConsumer, errorConsumer));
        }

        final NewHomeScreenFragment host = (NewHomeScreenFragment) this.view;
        // Reads this.view rather than the parameter, so a null this.view sends a null class name.
        final AppTrackingEvent event = new AppTrackingEvent(9300, "Home page", host != null ? host.getClass().getSimpleName() : null);
        mTrackingRepository.dispatchTrackingEvent(event);

        // A logged-in user without a cached profile leaves every banner and the chips exactly as
        // they were.
        if (mUserAccountRepository.isLoggedIn()) {
            UserProfile cachedProfile = mUserAccountRepository.getCachedProfile();
            if (cachedProfile != null) {
                // The header banner has first priority. Showing it hides the tabs banner and the
                // chips component.
                if (cachedProfile.getScheduleDeleteDate() != null) {
                    // Shows the header and hides the chips and the tabs banner. It then fills the
                    // banner text with the schedule delete date formatted as two-digit day,
                    // two-digit month and four-digit year, separated by dots.
                    FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
                    vb.header.getRoot().setVisibility(View.VISIBLE);
                    FilterPartViewBinding vb2 = Objects.requireNonNull(view.binding);
                    // Nothing in this method makes the chips visible again. Each banner that is
                    // shown hides them.
                    vb2.chips.root.setVisibility(View.GONE);
                    FilterPartViewBinding vb3 = Objects.requireNonNull(view.binding);
                    vb3.tabsBinding.getRoot().setVisibility(View.GONE);
                    FilterPartViewBinding vb4 = Objects.requireNonNull(view.binding);
                    TextView tvDelete = (TextView) vb4.header.getRoot().findViewById(R.id.banner_text);
                    String format = view.getString(2132018392);
                    Object[] args = new Object[1];
                    Date scheduleDeleteDate = Objects.requireNonNull(cachedProfile.getScheduleDeleteDate());
                    args[0] = AppUtilsKt.dateToLocalDate(scheduleDeleteDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                    tvDelete.setText(String.format(format, Arrays.copyOf(args, 1)));
                } else {
                    // With no schedule delete date the header is hidden, which lets the tabs and
                    // footer checks below pass their header test.
                    FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
                    vb.header.getRoot().setVisibility(View.GONE);
                }

                // The tabs banner appears only while the header banner is not visible. Otherwise
                // it stays hidden.
                if (cachedProfile.getBalanceRemovalDueDate() != null) {
                    FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
                    if (vb.header.getRoot().getVisibility() != View.VISIBLE) {
                        FilterPartViewBinding vb2 = Objects.requireNonNull(view.binding);
                        vb2.tabsBinding.getRoot().setVisibility(View.VISIBLE);
                        FilterPartViewBinding vb3 = Objects.requireNonNull(view.binding);
                        vb3.chips.root.setVisibility(View.GONE);
                        FilterPartViewBinding vb4 = Objects.requireNonNull(view.binding);
                        vb4.footer.getRoot().setVisibility(View.GONE);
                        FilterPartViewBinding vb5 = Objects.requireNonNull(view.binding);
                        TextView tvBalance = (TextView) vb5.tabsBinding.getRoot().findViewById(R.id.banner_text);
                        // Formats the balance removal due date with the same day.month.year
                        // pattern. The chips and footer were hidden just above.
                        String format = view.getString(2132018366);
                        Object[] args = new Object[1];
                        Date balanceRemovalDueDate = Objects.requireNonNull(cachedProfile.getBalanceRemovalDueDate());
                        args[0] = AppUtilsKt.dateToLocalDate(balanceRemovalDueDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                        tvBalance.setText(String.format(format, Arrays.copyOf(args, 1)));
                    } else {
                        FilterPartViewBinding vb1 = Objects.requireNonNull(view.binding);
                        // The header is visible, so the tabs banner is hidden even though a
                        // balance removal date exists.
                        vb1.tabsBinding.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    FilterPartViewBinding vb1 = Objects.requireNonNull(view.binding);
                    vb1.tabsBinding.getRoot().setVisibility(View.GONE);
                }

                // The payout warning is only shown when no other warning is visible
                if (cachedProfile.isPayoutHardWarningLimitReached()) {
                    // Trace: a profile with a schedule delete date and the payout limit reached
                    // shows the header, so this check fails and the footer is hidden below. With
                    // neither date set, the footer becomes visible and the method returns.
                    FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
                    if (vb.header.getRoot().getVisibility() != View.VISIBLE) {
                        FilterPartViewBinding vb2 = Objects.requireNonNull(view.binding);
                        if (vb2.tabsBinding.getRoot().getVisibility() != View.VISIBLE) {
                            FilterPartViewBinding vb3 = Objects.requireNonNull(view.binding);
                            vb3.chips.root.setVisibility(View.GONE);
                            FilterPartViewBinding vb4 = Objects.requireNonNull(view.binding);
                            vb4.footer.getRoot().setVisibility(View.VISIBLE);
                            FilterPartViewBinding vb5 = Objects.requireNonNull(view.binding);
                            vb5.tabsBinding.getRoot().setVisibility(View.GONE);
                            // Returns before the final line below so that the footer banner stays
                            // visible.
                            return;
                        }
                    }
                }
                // Reached whenever the payout branch does not show the footer, so the footer banner is
                // hidden.
                FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
                vb.footer.getRoot().setVisibility(View.GONE);
            }
        } else {
            // Logged out: all three banners are hidden, while the chips keep whatever visibility
            // they had.
            FilterPartViewBinding vb = Objects.requireNonNull(view.binding);
            vb.header.getRoot().setVisibility(View.GONE);
            FilterPartViewBinding vb2 = Objects.requireNonNull(view.binding);
            vb2.footer.getRoot().setVisibility(View.GONE);
            FilterPartViewBinding vb3 = Objects.requireNonNull(view.binding);
            vb3.tabsBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public final void onTabSelected(W0.f_2 tab) {
        Object value = tab != null ? tab.d : null;
        // tab.d is compared by Objects.equals against the boxed Integers 1, 2 and 3. A null tab or
        // any other value keeps the current selectedTab, and selectTabDelayed is still called with
        // it.
        if (Objects.equals(value, 1)) {
            selectedTab = HomeTab.TAB_LEAFLETS;
        } else if (Objects.equals(value, 2)) {
            selectedTab = HomeTab.TAB_OFFERS;
        } else if (Objects.equals(value, 3)) {
            selectedTab = HomeTab.TAB_CAMPAIGNS;
        }
        final NewHomeScreenFragment host = (NewHomeScreenFragment) this.view;
        if (host != null) {
            host.selectTabDelayed(selectedTab);
        }
    }

}
