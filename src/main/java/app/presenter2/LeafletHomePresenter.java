/*
 * Presents the home leaflets tab: it loads content chosen by remote config and several API feeds
 * through subscription chains, then lays leaflets, prompt placeholders, advertiser and brochure
 * sections into the HomeLeafletsTabFragment's item list. attachView decides between reusing ready
 * content and starting loadHomeContent, and renderPage or renderStackedItems fill the fragment's
 * items before its adapter is refreshed. The leaflets last rendered, the stacks built by
 * buildStackedList and contentMode are shared state that indexOfLeafletById reads to map a leaflet
 * id back to a list position. Static helpers group leaflets into per-advertiser stacks and reorder
 * the stacks beyond the first 32. The injected repositories must be set by onInit before any
 * loading method runs, since their getters and inline checks throw otherwise.
 */
package app.presenter2;

import android.os.Bundle;

import app.leaflet.HomeFeedAdapter2;
import app.databinding.FragmentRecyclerBinding;
import app.dispatch.DispatchingCallback;
import network.ApiClient;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.AdCollectionViewHolder;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.StackedFlightNew;
import com.velvalix.app.repository.model.AppTrackingEvent;
import app.callbacks.ItemComparator;
import app.ui.decor.TopBottomSpacingDecoration;
import errors.IllegalStateFactory;
import app.navigation.NavigationEvent;
import app.ui.HomeLeafletsTabFragment;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.ConfigKey;
import app.shopping.ConfigKeys;
import app.shopping.FavoritesManager;
import app.shopping.PromptScheduler;
import app.shopping.RemoteConfigManager;
import app.shopping.ShoppingListManager;
import loaders.ObservableFactory;
import app.presenter.AppUtilsKt;
import presentation.AdvertiserListView;
import presentation.BaseGridFragment;
import presentation.StatefulFragment;
import presentation.StatefulView;
import section.SectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class LeafletHomePresenter extends TrackedPresenter {

	@Inject
	public AppPreferences mGlobalPrefsRepository;

	@Inject
	public ShoppingListManager mFeatureRepository;

	@Inject
	public TrackingRepository mTrackingRepository;

	@Inject
	public RemoteConfigManager mRemoteConfigRepository;

	@Inject
	public FavoritesManager mFavoriteAdvRepo;

	@Inject
	public PromptScheduler mInContentPromptRepository;

	public String tabName = "Home page leaflets popular area";// initial tab name for tracking
	/**
	 * Leaflets last passed to renderPage; indexOfLeafletById searches it while contentMode is 0.
	 */
	public List currentLeaflets;
	public SearchResultsState homeContent;
	public List leaflets;
	/**
	 * Ad collections read from the fragment's "target_ad_collection" argument, kept so attachView
	 * can add them again after a navigation event.
	 */
	public List targetAds;
	/**
	 * Set by any NavigationEvent and cleared by attachView once the target ads have been added
	 * back to a fragment whose content is ready.
	 */
	public boolean needsRefresh;
	/**
	 * Rebuilt by each buildStackedList call, one single-leaflet stack per filtered leaflet;
	 * indexOfLeafletById searches it while contentMode is 1.
	 */
	public ArrayList stackedFlights;
	public List cachedItems;
	public int contentMode; // 0 = popular area, 1 = new area

	/**
	 * Returns the injected preferences or throws Kotlin's UninitializedPropertyAccessException
	 * naming the field, so callers never receive null; getTrackingRepo below works the same way.
	 */
	public final AppPreferences getGlobalPrefsRepo() {
		AppPreferences mgpr = this.mGlobalPrefsRepository;
		if (mgpr != null) {
			return mgpr;
		}
		kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
		throw null;
	}

	public final TrackingRepository getTrackingRepo() {
		TrackingRepository mTrackingRepository = this.mTrackingRepository;
		if (mTrackingRepository != null) {
			return mTrackingRepository;
		}
		kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
		throw null;
	}

	/**
	 * Passed to filterLeaflets by renderStackedItems to decide whether upcoming leaflets are
	 * placed ahead of current ones, and stored in every section row it builds.
	 */
	public boolean includeFuture;
	public double scrollPosition = 0.0;
	/**
	 * Comparators handed to mf.j.J in filterLeaflets: upcomingFilter for the current group and
	 * expiredFilter for the upcoming group.
	 */
	public final ItemComparator upcomingFilter = new ItemComparator(4);
	public final ItemComparator expiredFilter = new ItemComparator(4);

	public LeafletHomePresenter() {
		// reads the onboarding experiment without using it
		ConfigKey onboardingSteps = ConfigKeys.EXP_ONBOARDING_STEPS;
	}

	@Tg.i_2
	public final void onEvent(Placeholder event) {
		// The notifications prompt's type and channel are set before the permission is asked for,
		// because that call reads them; then the prompt row leaves the list.
		this.couponId = 3;
		this.referrer = "com.velvalix.android.2.reminder.list";
		HomeLeafletsTabFragment listFragment = (HomeLeafletsTabFragment) this.view;
		if (listFragment != null) {
			((AdvertiserListView) listFragment).checkNotificationPermission();
		}
		HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
		if (fragment != null) {
			fragment.removeProgressItem();
		}
	}

	@Tg.i_2
	public final void onEvent(NavigationEvent navigationEvent) {
		// Only raises the flag; the ads are re-added the next time attachView runs on a fragment
		// whose content is ready.
		this.needsRefresh = true;
	}

	@Tg.i_2
	public final void onEvent(EmptyStub event) {
		// An answered prompt leaves the list.
		HomeLeafletsTabFragment view = (HomeLeafletsTabFragment) this.view;
		if (view != null) {
			view.removeProgressItem();
		}
	}

	@Override
	public final void onInit() {
		// Injection runs before the Tg.d_2.b().j call, so an onEvent handler reached after that
		// call finds the repositories set; onDestroy makes the paired m call.
		VelvalixApp.inject(this);
		Tg.d_2.b().j(this);
	}

	@Override
	public final void onDestroy() {
		Tg.d_2.b().m(this);
	}

	/**
	 * Both overrides funnel into the typed attachView, which calls super.showLoading rather than
	 * this override, so the two do not recurse.
	 */
	@Override
	public final void showLoading(StatefulView statefulView) {
		attachView((HomeLeafletsTabFragment) statefulView);
	}

	@Override
	public final void attachView(Object obj) {
		attachView((HomeLeafletsTabFragment) obj);
	}

	@Override
	public final void loadData() {
		loadHomeContent();
	}

	/**
	 * Reads HOME_SCREEN_NEW_CONTENT through a DispatchingCallback over remote config, builds a
	 * chain on the if_.f_2.b and ze.b_2.a schedulers, and subscribes; a result reaches
	 * LeafletLoadCallback with code 0 and a failure reaches it with code 1.
	 */
	public final void loadHomeContent() {
		RemoteConfigManager remoteConfig = this.mRemoteConfigRepository;
		if (remoteConfig == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
			throw null;
		}
		ConfigKey homeScreenNewContent = ConfigKeys.HOME_SCREEN_NEW_CONTENT;
		DispatchingCallback callback = new DispatchingCallback(remoteConfig, 16, homeScreenNewContent);
		Le.d_2 source = new Le.b_2(0, callback).g(if_.f_2.b);
		ze.d_2 observeScheduler = ze.b_2.a();
		xe.r_2 single = new Le.d_2(source, 2, observeScheduler);
		LeafletLoadCallback onSuccess = new LeafletLoadCallback(this, 0);
		FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 15);
		LeafletLoadCallback onError = new LeafletLoadCallback(this, 1);
		FunctionConsumer errorConsumer = new FunctionConsumer(onError, 19);
		single.e(new Ge.b_2(successConsumer, 1, errorConsumer));
	}

	/**
	 * Builds six requests (teasers, the two fetches with 5000, the createObservable ad
	 * collections, autofill offers and the world feed), passes them with HomeFeedFunction(10) to
	 * Le.d_2, and delivers the outcome to LeafletLoadCallback code 2, or code 3 on failure.
	 */
	public final void loadTeasers() {
		Le.f_2 teaserFeed = ((APIClient) this.apiClient).fetchByCodes("teaser", null);
		HomeFeedFunction teaserMapper = new HomeFeedFunction(17);
		Le.f_2 mappedTeasers = new Le.f_2(teaserFeed, teaserMapper, 0);
		HomeFeedFunction teaserFallback = new HomeFeedFunction(18);
		// The teaser and world feeds each pass through a HomeFeedFunction stage built with 0 and
		// then a second one built with 1 before being put on the request scheduler.
		Le.d_2 teasers = new Le.f_2(mappedTeasers, teaserFallback, 1).g(AppUtilsKt.requestScheduler());
		Le.f_2 nearby = ((APIClient) this.apiClient).fetchById(5000);
		HomeFeedFunction nearbyMapper = new HomeFeedFunction(19);
		Le.d_2 nearbyItems = new Le.f_2(nearby, nearbyMapper, 0).g(AppUtilsKt.requestScheduler());
		APIClient client = (APIClient) this.apiClient;
		Le.b_2 combined = client.createObservable(2, false, new AdCollectionViewHolder(client, false, false));
		Le.f_2 nearbyFeeds = ((APIClient) this.apiClient).fetchCashbacksForStore(5000);
		ApiClient baseClient = this.apiClient;
		Le.b_2 clientRequest = ObservableFactory.createAutofillOffersObservable(baseClient);
		HomeFeedFunction clientRequestMapper = new HomeFeedFunction(20);
		Le.d_2 clientRequestItems = new Le.f_2(clientRequest, clientRequestMapper, 0).g(AppUtilsKt.requestScheduler());
		Le.f_2 worldFeed = ((APIClient) this.apiClient).fetchByCodes("world", null);
		HomeFeedFunction worldMapper = new HomeFeedFunction(21);
		Le.f_2 mappedWorld = new Le.f_2(worldFeed, worldMapper, 0);
		HomeFeedFunction worldFallback = new HomeFeedFunction(9);
		// The array order is the order the six sources reach Le.d_2 with HomeFeedFunction(10), so
		// reordering entries here must be matched there.
		ArrayList sources = mf.k.c(new xe.r_2[]{teasers, nearbyItems, nearbyFeeds, clientRequestItems,
				new Le.f_2(mappedWorld, worldFallback, 1).g(AppUtilsKt.requestScheduler()), combined});
		HomeFeedFunction combiner = new HomeFeedFunction(10);
		xe.r_2 zipped = new Le.d_2(sources, 5, combiner).g(AppUtilsKt.combineScheduler());
		ze.d_2 observeScheduler = ze.b_2.a();
		LeafletLoadCallback onSuccess = new LeafletLoadCallback(this, 2);
		FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 16);
		LeafletLoadCallback onError = new LeafletLoadCallback(this, 3);
		FunctionConsumer errorConsumer = new FunctionConsumer(onError, 17);
		Ge.b_2 observer = new Ge.b_2(successConsumer, 1, errorConsumer);
		try {
			zipped.e(new Le.g_2(observer, observeScheduler));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			throw L1.l_2.j(e, "subscribeActual failed", e);
		}
	}

	/**
	 * Observes favorites on the same scheduler pair as loadHomeContent; each emission goes to
	 * CompositeCallback with the caller's list and updateInPlace flag, and errors go to Ee.d_2.d.
	 */
	public final void loadFavoriteStacks(ArrayList list, boolean updateInPlace) {
		FavoritesManager favorites = this.mFavoriteAdvRepo;
		if (favorites == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
			throw null;
		}
		Le.d_2 source = favorites.observeFavorites().g(if_.f_2.b);
		ze.d_2 observeScheduler = ze.b_2.a();
		xe.r_2 single = new Le.d_2(source, 2, observeScheduler);
		CompositeCallback callback = new CompositeCallback(list, this, updateInPlace, 1);
		FunctionConsumer consumer = new FunctionConsumer(callback, 20);
		h9.a_2 errorHandler = Ee.d_2.d;
		single.e(new Ge.b_2(consumer, 1, errorHandler));
	}

	public final void attachView(HomeLeafletsTabFragment homeLeafletsTabFragment) {
		super.showLoading(homeLeafletsTabFragment);
		StatefulFragment gridFragment = (StatefulFragment) homeLeafletsTabFragment;
		// A ready fragment keeps its items and is switched straight to content; only a fragment
		// without content triggers loadHomeContent.
		if (gridFragment.contentReady) {
			// Ads are re-added only after a navigation flag, when ads exist, and for returning
			// users; new users never get them here.
			if (this.needsRefresh && this.targetAds != null && !this.getGlobalPrefsRepo().isNewUser()) {
				this.needsRefresh = false;
				List ads = this.targetAds;
				kotlin.jvm.internal.Intrinsics.checkNotNull(ads);
				homeLeafletsTabFragment.addAdCollections(ads);
			}
			gridFragment.setStateContent();
		} else {
			// On first load the ad list comes from the fragment arguments and is kept in
			// targetAds, so a later navigation can show it again.
			Bundle arguments = homeLeafletsTabFragment.getArguments();
			if (arguments != null && arguments.containsKey("target_ad_collection") && !gridFragment.contentReady) {
				ArrayList targetAdCollection = arguments.getParcelableArrayList("target_ad_collection");
				kotlin.jvm.internal.Intrinsics.checkNotNull(targetAdCollection);
				this.targetAds = mf.j.O(targetAdCollection);
				if (!this.getGlobalPrefsRepo().isNewUser()) {
					List ads = this.targetAds;
					kotlin.jvm.internal.Intrinsics.checkNotNull(ads);
					homeLeafletsTabFragment.addAdCollections(ads);
				}
			}
			// Runs whether or not the argument was present.
			this.loadHomeContent();
		}
	}

	/**
	 * Returns a new list; with includeUpcoming, leaflets not yet valid come first, followed by
	 * those already valid, otherwise only the valid ones are kept. A null source gives an empty
	 * list.
	 */
	public final ArrayList filterLeaflets(List source, boolean includeUpcoming) {
		ArrayList list = new ArrayList();
		ItemComparator item1 = this.upcomingFilter;
		if (includeUpcoming) {
			if (source != null) {
				Iterable sortedUpcoming = (Iterable) mf.j.J((Iterable) source, this.expiredFilter);
				Collection upcoming = new ArrayList();

				for (Object o : sortedUpcoming) {
					Date validFrom = ((LeafletRepresentation) o).getValidFrom();
					// validFrom minus now; a null validFrom counts as Long.MAX_VALUE, so such a
					// leaflet is upcoming and never current. Example: valid from one hour ahead
					// gives 3600000, which is above 0, so upcoming.
					if ((validFrom != null ? validFrom.getTime() - new Date().getTime() : Long.MAX_VALUE) > 0L) {
						upcoming.add(o);
					}
				}
				list.addAll(upcoming);
			}

			if (source != null) {
				Iterable sortedCurrent = (Iterable) mf.j.J((Iterable) source, item1);
				Collection current = new ArrayList();
				for (Object o : sortedCurrent) {
					Date validFrom = ((LeafletRepresentation) o).getValidFrom();
					// Zero counts as current, so a leaflet whose validFrom equals now is placed
					// with the current ones.
					boolean b = (validFrom != null ? validFrom.getTime() - new Date().getTime() : Long.MAX_VALUE) <= 0L;
					if (b) {
						current.add(o);
					}
				}

				list.addAll(current);
			}
		} else if (source != null) {
			Iterable sortedCurrent = (Iterable) mf.j.J((Iterable) source, item1);
			Collection current = new ArrayList();
			for (Object o : sortedCurrent) {
				Date validFrom = ((LeafletRepresentation) o).getValidFrom();
				boolean b = (validFrom != null ? validFrom.getTime() - new Date().getTime() : Long.MAX_VALUE) <= 0L;
				if (b) {
					current.add(o);
				}
			}

			list.addAll(current);
		}

		return list;
	}

	/**
	 * Does nothing when leaflets is null or empty: no rows, no tracking, and contentMode stays as
	 * it was.
	 */
	public final void renderStackedItems() {
		Collection leafletCollection = (Collection) this.leaflets;
		if (leafletCollection != null && !leafletCollection.isEmpty()) {
			HomeLeafletsTabFragment headerFragment = (HomeLeafletsTabFragment) this.view;
			if (headerFragment != null) {
				// clearItems receives the new-user flag before the rows below are appended to
				// items.
				headerFragment.clearItems(this.getGlobalPrefsRepo().isNewUser());
			}

			HomeLeafletsTabFragment homeLeafletsTabFragment = (HomeLeafletsTabFragment) this.view;
			if (homeLeafletsTabFragment != null) {
				boolean isNew = this.getGlobalPrefsRepo().isNewUser();
				List leaflets = this.leaflets;
				kotlin.jvm.internal.Intrinsics.checkNotNull(leaflets);
				// buildStackedList wraps each filtered leaflet into its own stack and records them
				// in stackedFlights, which indexOfLeafletById reads once contentMode becomes 1
				// below.
				ArrayList filtered = this.buildStackedList(this.filterLeaflets(leaflets, this.includeFuture));
				boolean future = this.includeFuture;
				ArrayList items = homeLeafletsTabFragment.items;
				// A row of type 15 comes first, then type 14 for stacks with more than one leaflet
				// and type 1 for single ones; every row carries includeFuture.
				items.add(new SectionItem(15, "", future));
				Iterator iterator = filtered.iterator();

				StackedFlightNew stackedFlightNew;
				while (iterator.hasNext()) {
					stackedFlightNew = (StackedFlightNew) iterator.next();
					if (stackedFlightNew.getLeafletList().size() > 1) {
						items.add(new SectionItem(14, stackedFlightNew, future));
					} else {
						items.add(new SectionItem(1, stackedFlightNew, future));
					}
				}

				// The decoration is removed and added again, index -1 appending it after any
				// others, so it is applied to the rebuilt rows.
				TopBottomSpacingDecoration decoration = homeLeafletsTabFragment.getDividerDecoration();
				if (decoration != null) {
					FragmentRecyclerBinding leafletListBinding = homeLeafletsTabFragment.binding;
					kotlin.jvm.internal.Intrinsics.checkNotNull(leafletListBinding);
					leafletListBinding.recyclerView.removeItemDecoration(decoration);
					leafletListBinding = homeLeafletsTabFragment.binding;
					kotlin.jvm.internal.Intrinsics.checkNotNull(leafletListBinding);
					leafletListBinding.recyclerView.addItemDecoration(decoration, -1);
				}

				// adapter.j gets 1 for new users and 2 otherwise, together with the new item
				// count.
				HomeFeedAdapter2 adapter = homeLeafletsTabFragment.adapter;
				if (adapter != null) {
					int state;
					if (isNew) {
						state = 1;
					} else {
						state = 2;
					}

					adapter.j(state, items.size());
				}
			}

			// Tracking fires even when the view is gone; the source name is whatever tabName held,
			// so the first call reports a switch from the popular area to the new area.
			this.trackTabChange(this.tabName, "Home page leaflets new area");
			this.tabName = "Home page leaflets new area";
			this.contentMode = 1;
		}

	}

	/**
	 * Resets stackedFlights on every call. For RetailerFeed leaflets the advertiser's id is
	 * overwritten with its composite id, which mutates the Advertiser object the leaflet holds.
	 */
	public final ArrayList buildStackedList(ArrayList filtered) {
		this.stackedFlights = new ArrayList();

		for (Iterator iterator = filtered.iterator(); iterator.hasNext(); ) {
			LeafletRepresentation leaflet = (LeafletRepresentation) iterator.next();
			if (leaflet instanceof RetailerFeed) {
				Advertiser advertiser = leaflet.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
				Advertiser compositeSource = leaflet.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(compositeSource);
				advertiser.setId(compositeSource.getAdvertiserCompositeId());
			}

			ArrayList stacks = this.stackedFlights;
			if (stacks != null) {
				stacks.add(new StackedFlightNew(leaflet.getAdvertiser(), mf.k.f(new LeafletRepresentation[]{leaflet})));
			}
		}

		ArrayList stacks = this.stackedFlights;
		kotlin.jvm.internal.Intrinsics.checkNotNull(stacks);
		return mf.j.P(stacks);
	}

	/**
	 * Interleaves leaflets with section rows: a row of columns leaflets (4 on phone width or when
	 * no view is attached, 8 on tablet width), a prompt placeholder, up to another row, the
	 * advertisers section, up to another row, the brochures section, then the rest.
	 */
	public final void renderPage(List leaflets, SearchResultsState state, boolean partialUpdate) {
		this.currentLeaflets = leaflets;
		int columns;
		if (this.view == null || !((StatefulFragment) this.view).isTabletWidth()) {
			columns = 4;
		} else {
			columns = 8;
		}

		int shown;
		// Example with 10 leaflets and 4 columns: leaflets 0 to 3, prompt, 4 to 7, advertisers, 8
		// to 9, brochures; the final block adds nothing because shown reaches 10. With 3 leaflets
		// all three go first and the later sublists are empty.
		if (!leaflets.isEmpty() && columns <= leaflets.size()) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(0, columns));
			}
			shown = columns;
		} else {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(0, leaflets.size()));
			}
			shown = leaflets.size();
		}

		PromptScheduler promptScheduler = this.mInContentPromptRepository;
		if (promptScheduler == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
			throw null;
		}

		// Prompts are checked in the order 2030, 2010, 2020, and at most one placeholder is added.
		if (promptScheduler.isPrompt2030Due()) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addPlaceholder(2030);
			}
		} else {
			promptScheduler = this.mInContentPromptRepository;
			if (promptScheduler == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
				throw null;
			}

			if (promptScheduler.isPrompt2010Due()) {
				HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
				if (fragment != null) {
					fragment.addPlaceholder(2010);
				}
			} else {
				promptScheduler = this.mInContentPromptRepository;
				if (promptScheduler == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
					throw null;
				}

				if (promptScheduler.isPrompt2020Due()) {
					HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
					if (fragment != null) {
						fragment.addPlaceholder(2020);
					}
				}
			}
		}

		int added;
		// After a full first row shown equals columns, so this takes a second full row when at
		// least columns more leaflets remain and otherwise the whole rest.
		if (shown <= Math.min(columns, leaflets.size() - shown)) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(shown, Math.min(columns, leaflets.size() - shown) + shown));
			}

			added = Math.min(columns, leaflets.size() - shown);
		} else {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(shown, leaflets.size() - shown + shown));
			}

			added = leaflets.size() - shown;
		}

		shown += added;
		HomeLeafletsTabFragment advertiserFragment = (HomeLeafletsTabFragment) this.view;
		// A null state or a null advertiser or brochure list falls back to mf.r_2.a, and an empty
		// collection adds no section row.
		Object emptyList = mf.r_2.a;
		if (advertiserFragment != null) {
			ya.x_2 picasso = ((APIClient) this.apiClient).assetsImageLoader;
			Object advertisers;
			if (state == null || (advertisers = state.advertisers) == null) {
				advertisers = emptyList;
			}

			if (!((Collection) advertisers).isEmpty()) {
				advertiserFragment.items.add(new SectionItem(3, advertisers, null));
			}
		}

		// Third row: if taken, columns is left unchanged and added to shown below; otherwise
		// columns is overwritten with the number of leaflets actually appended, so shown keeps
		// counting exactly the leaflets placed so far.
		if (Math.min(columns, leaflets.size() - shown) + shown <= leaflets.size() - shown) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(shown, Math.min(columns, leaflets.size() - shown) + shown));
			}
		} else {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(shown, leaflets.size() - shown + shown));
			}

			columns = leaflets.size() - shown;
		}

		shown += columns;
		HomeLeafletsTabFragment brochureFragment = (HomeLeafletsTabFragment) this.view;
		if (brochureFragment != null) {
			Object brochures = emptyList;
			if (state != null) {
				List stateBrochures = state.brochures;
				if (stateBrochures != null) {
					brochures = stateBrochures;
				}
			}

			if (!((Collection) brochures).isEmpty()) {
				brochureFragment.items.add(new SectionItem(9, brochures, null));
			}
		}

		// Whatever remains after three rows, for example leaflets 12 to 19 of 20 at 4 columns,
		// goes after the brochures.
		if (shown < leaflets.size()) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.addLeaflets(leaflets.subList(shown, leaflets.size()));
			}
		}

		// A partial update refreshes the decoration and passes the new size to the adapter; a full
		// render attaches the adapter and switches the fragment to its content state.
		if (partialUpdate) {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				boolean isNew = this.getGlobalPrefsRepo().isNewUser();
				TopBottomSpacingDecoration decoration = fragment.getDividerDecoration();
				if (decoration != null) {
					FragmentRecyclerBinding leafletListBinding = fragment.binding;
					kotlin.jvm.internal.Intrinsics.checkNotNull(leafletListBinding);
					leafletListBinding.recyclerView.removeItemDecoration(decoration);
					leafletListBinding = fragment.binding;
					kotlin.jvm.internal.Intrinsics.checkNotNull(leafletListBinding);
					leafletListBinding.recyclerView.addItemDecoration(decoration, -1);
				}

				HomeFeedAdapter2 adapter = fragment.adapter;
				if (adapter != null) {
					int updateState;
					if (isNew) {
						updateState = 1;
					} else {
						updateState = 2;
					}

					adapter.j(updateState, fragment.items.size());
				}
			}
		} else {
			HomeLeafletsTabFragment fragment = (HomeLeafletsTabFragment) this.view;
			if (fragment != null) {
				fragment.attachAdapter();
			}

			HomeLeafletsTabFragment contentFragment = (HomeLeafletsTabFragment) this.view;
			if (contentFragment != null) {
				((StatefulFragment) contentFragment).setStateContent();
			}
		}

	}

	/**
	 * Returns the position of the stack holding the given leaflet id: in currentLeaflets for mode
	 * 0, in stackedFlights for mode 1, and 0 for any other mode. Null when the searched list is
	 * null; -1 from indexOf(null) when no stack holds the id and the list holds no null.
	 */
	public final Integer indexOfLeafletById(int leafletId) {
		int mode = this.contentMode;
		Integer index = null;
		if (mode != 0) {
			if (mode != 1) {
				index = 0;
			} else {
				ArrayList stacks = this.stackedFlights;
				if (stacks != null) {
					StackedFlightNew found = null;
					for (Object item : stacks) {
						StackedFlightNew stackedFlight = (StackedFlightNew) item;
						boolean contains = false;
						for (LeafletRepresentation leaflet : (Iterable<LeafletRepresentation>) stackedFlight.getLeafletList()) {
							if (leaflet.getId() == leafletId) {
								contains = true;
								break;
							}
						}
						if (contains) {
							found = stackedFlight;
							break;
						}
					}
					index = stacks.indexOf(found);
				}
			}
		} else {
			List leaflets = this.currentLeaflets;
			if (leaflets != null) {
				StackedFlightNew found = null;
				for (Object item : leaflets) {
					// Entries of currentLeaflets are cast to StackedFlightNew, so mode 0 needs
					// renderPage to have been given stacks.
					StackedFlightNew stackedFlightNew = (StackedFlightNew) item;
					boolean contains = false;
					for (LeafletRepresentation leaflet : (Iterable<LeafletRepresentation>) stackedFlightNew.getLeafletList()) {
						if (leaflet.getId() == leafletId) {
							contains = true;
							break;
						}
					}
					if (contains) {
						found = stackedFlightNew;
						break;
					}
				}
				index = leaflets.indexOf(found);
			}
		}

		return index;
	}

	/**
	 * Sends tracking event 1199 with the two tab names as the "Tab name source" and "Tab name
	 * target" parameters.
	 */
	public final void trackTabChange(String source, String target) {
		AppTrackingEvent evt = (new AppTrackingEvent(1199)).withParam("Tab name source", source).withParam("Tab name target", target);
		getTrackingRepo().dispatchTrackingEvent(evt);
	}

	/**
	 * Moves every entry of source into target, choosing one per turn by cycling through pattern;
	 * target keeps its existing entries ahead of the moved ones.
	 */
	public static void interleaveStacks(ArrayList<StackedFlightNew> source,
	                                    ArrayList<StackedFlightNew> target,
	                                    StackLevel[] pattern) {
		int idx = 0;
		while (!source.isEmpty()) {
			int nextIdx = -1;
			// Ordinal 0 picks the first favorite, or failing that the first major player; ordinal
			// 1 picks the first remaining entry; any other level throws IllegalStateFactory(17).
			StackLevel level = pattern[idx % pattern.length];
			switch (level.ordinal()) {
				case 0: {
					nextIdx = findFavoriteIndex(source);
					break;
				}
				case 1: {
					Iterator iterator = source.iterator();
					if (iterator.hasNext()) {
						StackedFlightNew sfn = (StackedFlightNew) iterator.next();
						nextIdx = 0;
					}
					break;
				}
				default: {
					throw new IllegalStateFactory(17);
				}
			}
			// A turn that finds nothing moves no entry but still advances idx, so the next level
			// in pattern gets its turn. Example with levels of ordinal 0 and 1 and no favorites or
			// major players: turns alternate between skipping and taking the head.
			if (nextIdx != -1) {
				target.add(source.remove(nextIdx));
			}

			++idx;
		}

	}

	/**
	 * Index of the first stack whose advertiser is a favorite; if none, the first whose advertiser
	 * is a major player; -1 when neither exists. Each stack visited needs a non-null advertiser,
	 * as checkNotNull throws otherwise.
	 */
	public static int findFavoriteIndex(ArrayList<StackedFlightNew> list) {
		int i = 0;
		Iterator iterator = list.iterator();
		int nextIdx = 0;

		// first favorite advertiser
		while (true) {
			if (!iterator.hasNext()) {
				nextIdx = -1;
				break;
			}

			StackedFlightNew sfn = (StackedFlightNew) iterator.next();
			Advertiser advertiser = sfn.getAdvertiser();
			kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
			if (advertiser.isFavorite()) {
				break;
			}

			++nextIdx;
		}

		// otherwise first major player
		if (nextIdx == -1) {
			// Reached only when no favorite exists, so a favorite is chosen over any major player
			// regardless of position.
			iterator = list.iterator();

			while (iterator.hasNext()) {
				StackedFlightNew entity = (StackedFlightNew) iterator.next();
				Advertiser advertiser = entity.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
				if (advertiser.getMajorPlayer()) {
					return i;
				}

				++i;
			}

			return -1;
		} else {
			return nextIdx;
		}
	}

	// keeps the first 32 stacks and appends the rest, alternating preferred and in-order picks
	public static List<StackedFlightNew> capLeaflets(ArrayList<StackedFlightNew> list) {
		// Lists shorter than 32 are returned as given. Example with 40 stacks: head holds stacks 0
		// to 31 in order, and the 8 in tail become the source that interleaveStacks appends after
		// them.
		short limit = 32;

		if (limit <= list.size()) {
			List<StackedFlightNew> head = list.subList(0, limit);
			List<StackedFlightNew> tail = mf.j.t(list, limit);
			StackLevel[] pattern = new StackLevel[]
					{
							StackLevel.USER_LEVEL,
							StackLevel.PROMO_LEVEL
					};
			ArrayList<StackedFlightNew> userStacks = mf.j.P((Collection) tail);
			ArrayList<StackedFlightNew> promoStacks = mf.j.P((Collection) head);
			// promoStacks receives the moved entries and becomes the returned list, while
			// userStacks ends empty.
			interleaveStacks(userStacks, promoStacks, pattern);
			list = promoStacks;
		}

		d2.d_2 logger = ch.a_2.a;
		list.toString();
		Object[] args = new Object[0];
		d2.d_2.c(args);
		return list;
	}

	// groups leaflets into one stack per advertiser, or single entries for non-stacked leaflets
	public static ArrayList groupIntoStacks(List list) {
		// A null input gives a new empty list.
		if (list == null) {
			return new ArrayList();
		}
		ArrayList stacks = new ArrayList();
		kotlin.jvm.internal.Intrinsics.checkNotNull(list);
		for (LeafletRepresentation representation : (List<LeafletRepresentation>) list) {
			String advertiserCompositeId;
			// The grouping key is the advertiser's composite id for RetailerFeed leaflets and its
			// plain id for the others.
			if (representation instanceof RetailerFeed) {
				Advertiser advertiser = representation.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
				advertiserCompositeId = advertiser.getAdvertiserCompositeId();
			} else {
				Advertiser advertiser = representation.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
				advertiserCompositeId = advertiser.getId();
			}

			boolean stackExists = false;
			for (Object item : stacks) {
				Advertiser stackAdvertiser = ((StackedFlightNew) item).getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(stackAdvertiser);
				if (kotlin.jvm.internal.Intrinsics.areEqual(stackAdvertiser.getId(), advertiserCompositeId)) {
					stackExists = true;
					break;
				}
			}

			// The advertiser's id is overwritten with the key before any stack is built, so the
			// getId comparisons on stacks use that same key.
			Advertiser advertiser = representation.getAdvertiser();
			kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
			advertiser.setId(advertiserCompositeId);
			// A stacked leaflet whose key has no stack yet gets an empty stack first, which the
			// search below then finds and fills.
			if (!stackExists && kotlin.jvm.internal.Intrinsics.areEqual(representation.getLeafletFlightStackingBehavior(), "stacked")) {
				Advertiser stackAdvertiser = representation.getAdvertiser();
				kotlin.jvm.internal.Intrinsics.checkNotNull(stackAdvertiser);
				stacks.add(new StackedFlightNew(stackAdvertiser, new ArrayList<>()));
			}
			// Non-stacked leaflets always get their own single-entry stack, even when a stack for
			// the key already exists.
			if (!kotlin.jvm.internal.Intrinsics.areEqual(representation.getLeafletFlightStackingBehavior(), "stacked")) {
				stacks.add(new StackedFlightNew(representation.getAdvertiser(),
						mf.k.f(new LeafletRepresentation[]{representation})));
				continue;
			}

			// A match is an empty stack with this key, or a filled one with this key whose
			// leaflets are all stacked. Example: A1 not stacked, then A2 stacked, same key: A2
			// sees A1's stack as existing, so no empty stack is made, and A1 fails the all-stacked
			// test, so A2 starts a new stack.
			StackedFlightNew match = null;
			for (Object item : stacks) {
				StackedFlightNew candidate = (StackedFlightNew) item;
				boolean matches;
				if (candidate.getLeafletList().isEmpty()) {
					Advertiser candidateAdvertiser = candidate.getAdvertiser();
					kotlin.jvm.internal.Intrinsics.checkNotNull(candidateAdvertiser);
					matches = kotlin.jvm.internal.Intrinsics.areEqual(candidateAdvertiser.getId(), advertiserCompositeId);
				} else {
					Advertiser candidateAdvertiser = candidate.getAdvertiser();
					kotlin.jvm.internal.Intrinsics.checkNotNull(candidateAdvertiser);
					if (kotlin.jvm.internal.Intrinsics.areEqual(candidateAdvertiser.getId(), advertiserCompositeId)) {
						matches = true;
						for (LeafletRepresentation leaflet : (Iterable<LeafletRepresentation>) candidate.getLeafletList()) {
							if (!kotlin.jvm.internal.Intrinsics.areEqual(leaflet.getLeafletFlightStackingBehavior(), "stacked")) {
								matches = false;
								break;
							}
						}
					} else {
						matches = false;
					}
				}
				if (matches) {
					match = candidate;
					break;
				}
			}

			if (match == null) {
				stacks.add(new StackedFlightNew(representation.getAdvertiser(),
						mf.k.f(new LeafletRepresentation[]{representation})));
			} else {
				match.getLeafletList().add(representation);
			}
		}
		// Stacks appear in the order their first leaflet was met.
		return stacks;
	}
}
