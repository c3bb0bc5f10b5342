/*
 * Keeps an in-memory cache of the reminder list fetched from the API and exposes reads and edits
 * as RxJava observables. Every operation first fills the cache through loadItems, which blocks on
 * the first emission of fetchReminders, so subscriptions need to run off the main thread, for
 * example through ioToMainTransformer. Edits change the cached list in place and then save the
 * whole list back. On success they dispatch tracking and reset the reminder job; on failure they
 * put a copy taken beforehand back into the cache. Sign-in and sign-out events drop the cache so
 * that the next access fetches again.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import android.content.Context;

import com.velvalix.app.GlobalEvents;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Offer;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.schedule.MgJobManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReminderListRepository
{
	// Members
	private Context context;


	// Members
	BaseAPIClient apiClient;


	// Repositories
	GlobalPrefsRepository globalPrefsRepository;
	TrackingRepository trackingRepository;


	// Models
	private List<ReminderListItem> items = null;


	// CTOR
	public ReminderListRepository(Context context)
	{
		this.context = context;

		// apiClient, globalPrefsRepository and trackingRepository are never assigned in this
		// class, so this injection call has to leave them set before any load, save or tracking
		// call runs.
		VelvalixApp.inject(this);

		// Registering on the default bus is what lets the three @Subscribe handlers below receive
		// the account events.
		EventBus.getDefault().register(this);
	}


	// Load items
	private boolean tryLoadItems(Subscriber<? super Boolean> s)
	{
		// Returns false only after the failure has already gone to the subscriber, so callers just
		// return and emit nothing more.
		boolean result;

		try
		{
			loadItems();
			result = true;
		}
		catch (Exception e)
		{
			if (!s.isUnsubscribed()) s.onError(e);
			result = false;
		}

		return result;
	}
	/**
	 * Fetches only while the cache is null, so a list from an earlier fetch is reused even when it
	 * is empty. toBlocking().first() waits on the calling thread and throws if the source fails or
	 * emits nothing; tryLoadItems and getItems turn that into onError.
	 */
	private void loadItems()
	{
		if (items != null) return;

		items = apiClient.fetchReminders().toBlocking().first();
	}


	// Reminder job scheduling
	private void rescheduleJobs()
	{
		// The job is always cancelled first and scheduled again for the next default slot only
		// when alerts are enabled and the list has items, so an emptied list or disabled alerts
		// leaves no reminder job from earlier calls pending.
		boolean anyOffers = items.size() > 0;

		// Cancel any and all scheduled reminder jobs
		MgJobManager.cancelReminderJob();

		// If alerts are enabled and we have at least 1 item then schedule a job
		if (globalPrefsRepository.isShoppingListAlertsEnabled() && anyOffers)
		{
			MgJobManager.scheduleReminderJob();
		}
	}


	// Message event handles
	private synchronized void clearItems()
	{
		// Setting null rather than emptying the list makes loadItems fetch again on next use; the
		// method is synchronized so it cannot interleave with the locked edit blocks below.
		items = null;
	}
	/**
	 * Each of the three account events only drops the cache, so the list for the new account state
	 * is fetched on the next access.
	 */
	@Subscribe
	public void onEvent(GlobalEvents.UserDeviceSignIn s)
	{
		clearItems();
	}
	@Subscribe
	public void onEvent(GlobalEvents.UserDeviceSignInInvalidated s)
	{
		clearItems();
	}
	@Subscribe
	public void onEvent(GlobalEvents.UserDeviceSignOut s)
	{
		clearItems();
	}


	// Helper -- build tracking event
	public AppTrackingEvent buildTrackingEvent(int eventId, Offer offer, ReminderListItem item, String action, String source)
	{
		// Calculate categories
		List<String> cats = new ArrayList<>();
		// Category names are collected in offer order. The discount below is 100 minus the rounded
		// price-to-old-price percentage, e.g. price 7.50 against 10.00 gives 75 and so 25; it is 0
		// when either price is null.
		for (Category c : offer.getCategories()) cats.add(c.getName());

		// Prep percentage reduction
		int perc = offer.getOldPrice() == null || offer.getPrice() == null ? 0 : (int)(100 - Math.round(offer.getPrice().doubleValue() * 100 / offer.getOldPrice().doubleValue()));

		// Create event
		AppTrackingEvent e = new AppTrackingEvent(eventId)
				.withProperty("Offer ID", offer.getId())
				.withProperty("Advertiser name", offer.getAdvertiser().getName())
				.withProperty("Brand name", offer.getBrand().getName())
				.withProperty("Product name", offer.getProduct().getName())
				.withProperty("Categories", cats)
				.withProperty("Leaflet Flight ID", offer.getLeafletFlightId())
				.withProperty("Offerprice", offer.getPrice())
				.withProperty("Recommended retail price", offer.getOldPrice())
				.withProperty("Discount", perc)
				.withProperty("Type", offer.getType())
				.withProperty("Loyalty membership required", offer.getRequiresLoyalityMembership())
				.withProperty("Action", action)
				.withSource(source);

		// Additional
		if (action.equalsIgnoreCase("removed") && item != null)
		{
			// Only removals that pass the item get a validity property: 1 maps to valid, 0 to
			// expired, 2 to future, and any other value returns the event without it.
			String when;
			if (offer.getValidity() == 1)
				when = "valid";
			else if (offer.getValidity() == 0)
				when = "expired";
			else if (offer.getValidity() == 2)
				when = "future";
			else
				return e;

			e = e.withProperty("Offer validity when removed", when);
		}

		return e;
	}


	// Transformers
	public <T> Observable.Transformer<T,T> ioToMainTransformer()
	{
		// Subscribing on a new thread keeps the blocking loadItems off the main thread, and
		// observing on the main thread delivers the results there.
		return new Observable.Transformer<T, T>
		()
		{
			@Override
			public Observable<T> call(Observable<T> tObservable)
			{
				return
						tObservable
								.subscribeOn(Schedulers.newThread())
								.observeOn(AndroidSchedulers.mainThread());
			}
		};
	}


	// Is in shopping list
	public Observable<Boolean> isInReminderList(final int offerId)
	{
		// Emits true at the first item whose offer id matches, otherwise false, each followed by
		// completion; load failures go to onError. It reads the cache without taking the lock.
		return
				Observable.create(new Observable.OnSubscribe<Boolean>()
				{
					@Override
					public void call(Subscriber<? super Boolean> s)
					{
						// Load items
						if (!tryLoadItems(s)) return;

						for (ReminderListItem item : items)
						{
							if (item.getOffer().getId() == offerId)
							{
								if (!s.isUnsubscribed())
								{
									s.onNext(true);
									s.onCompleted();
								}
								return;
							}
						}

						if (!s.isUnsubscribed())
						{
							s.onNext(false);
							s.onCompleted();
						}
					}
				});
	}


	// Remove from shopping list
	public synchronized Observable<Boolean> removeOffer(final int offerId, final String source)
	{
		return
				Observable.create(new Observable.OnSubscribe<Boolean>()
				{
					@Override
					public void call(final Subscriber<? super Boolean> s)
					{
						// This lock covers loading, the edit and the save call, so two edits
						// cannot interleave their changes to the shared list; the synchronized
						// method itself only guards building the observable.
						synchronized (ReminderListRepository.this)
						{
						// Load items
						if (!tryLoadItems(s)) return;


						// Create backup in case saving fails
						final List<ReminderListItem> backup = new ArrayList<>(items);

						// Remove
						ReminderListItem removedItem = null;
						// Only the first item with a matching offer id is removed. removedItem is
						// reset on each non-match, so after the loop it is non-null exactly when
						// an item was removed.
						for (Iterator<ReminderListItem> i = items.iterator(); i.hasNext();)
						{
							removedItem = i.next();
							if (removedItem.getOffer().getId() == offerId)
							{
								i.remove();
								break;
							}
							else
							{
								removedItem = null;
							}
						}

						// If no item was removed, then we're done here
						if (removedItem == null)
						{
							// An offer that is not in the list emits false and completes without
							// saving or tracking.
							if (!s.isUnsubscribed())
							{
								s.onNext(false);
								s.onCompleted();
							}
							return;
						}


						// Remember removed
						final ReminderListItem removed = removedItem;


						// Save
						apiClient
								.saveReminders(items)
								.subscribe(new Subscriber<Void>()
								{
									@Override
									public void onError(Throwable throwable)
									{
										// Restore shopping list
										synchronized (ReminderListRepository.this)
										{
											// Swaps in the copy taken before the removal, so the
											// cache holds the offer again, and then passes the
											// failure to the caller.
											items = backup;
										}

										if (!s.isUnsubscribed()) s.onError(throwable);
									}

									// After a successful save the removal is tracked with the
									// removed item, so buildTrackingEvent can add the validity
									// property, and the reminder job is reset to match the shorter
									// list.
									@Override
									public void onNext(Void aVoid)
									{
										// Tracking
										trackingRepository.dispatchTrackingEvent(buildTrackingEvent(1400, removed.getOffer(), removed,"removed", source));

										// Reset job
										rescheduleJobs();

										// Done
										if (!s.isUnsubscribed())
										{
											s.onNext(true);
											s.onCompleted();
										}
									}

									// Left empty because the result is emitted from onNext; a save
									// that completes without emitting leaves the caller's
									// subscriber with neither a value nor completion.
									@Override
									public void onCompleted()
									{

									}
								});
						}
					}
				});
	}


	// Add to shopping list
	public synchronized Observable<Boolean> addOffer(final Offer offer, final String source)
	{
		return
				Observable.create(new Observable.OnSubscribe<Boolean>()
				{
					@Override
					public void call(final Subscriber<? super Boolean> s)
					{
						synchronized (ReminderListRepository.this)
						{
						// Load items
						if (!tryLoadItems(s)) return;


						// Create backup in case saving fails
						final List<ReminderListItem> backup = new ArrayList<>(items);

						for (ReminderListItem item : items)
						{
							// Offers are matched by id. One that is already present emits false
							// and completes without saving, so this method never adds a second
							// item for the same offer id.
							if (item.getOffer().getId() == offer.getId())
							{
								if (!s.isUnsubscribed())
								{
									s.onNext(false);
									s.onCompleted();
								}
								return;
							}
						}

						// Add item
						items.add(new ReminderListItem(offer));

						// Save
						apiClient
								.saveReminders(items)
								.subscribe(new Subscriber<Void>()
								{
									@Override
									public void onError(Throwable throwable)
									{
										// Restore shopping list
										synchronized (ReminderListRepository.this)
										{
											items = backup;
										}

										if (!s.isUnsubscribed()) s.onError(throwable);
									}

									// After a successful save the addition is tracked under the
									// same event id as removals, with action "added", and three
									// tracking states are updated: the offer count is incremented,
									// the current date is set, and the total value grows by the
									// offer price.
									@Override
									public void onNext(Void aVoid)
									{
										// Tracking
										trackingRepository.dispatchTrackingEvent(buildTrackingEvent(1400, offer, null, "added", source));
										trackingRepository.updateTrackingState(new AppTrackingState("Total reminder list offers").increment());
										trackingRepository.updateTrackingState(new AppTrackingState("Last reminder list item added date").withCurrentDate().set());
										trackingRepository.updateTrackingState(new AppTrackingState("Total reminder list value").withValue(offer.getPrice()).increment());

										// Reset job
										rescheduleJobs();

										// Done
										if (!s.isUnsubscribed())
										{
											s.onNext(true);
											s.onCompleted();
										}
									}

									@Override
									public void onCompleted()
									{

									}
								});
						}
					}
				});
	}


	// Replace shopping list
	public synchronized Observable<Boolean> replaceItems(final List<ReminderListItem> newItems)
	{
		return
				Observable.create(new Observable.OnSubscribe<Boolean>()
				{
					@Override
					public void call(final Subscriber<? super Boolean> s)
					{
						synchronized (ReminderListRepository.this)
						{
						// Load items
						if (!tryLoadItems(s)) return;


						// Create backup in case saving fails
						final List<ReminderListItem> backup = new ArrayList<>(items);


						// Update items
						items.clear();
						// The list is emptied and refilled in place with newItems as given, with
						// no check for duplicate offer ids. An empty newItems empties the list,
						// and after a successful save rescheduleJobs then schedules no job.
						items.addAll(newItems);


						// Save
						apiClient
								.saveReminders(items)
								.subscribe(new Subscriber<Void>()
								{
									@Override
									public void onError(Throwable throwable)
									{
										// Restore shopping list
										synchronized (ReminderListRepository.this)
										{
											items = backup;
										}

										if (!s.isUnsubscribed()) s.onError(throwable);
									}

									// A replacement dispatches no tracking; only the reminder job
									// is reset.
									@Override
									public void onNext(Void aVoid)
									{
										// Reset job
										rescheduleJobs();

										// Done
										if (!s.isUnsubscribed())
										{
											s.onNext(true);
											s.onCompleted();
										}
									}

									@Override
									public void onCompleted()
									{

									}
								});
						}
					}
				});
	}


	// Get shopping list
	public Observable<List<ReminderListItem>> getItems()
	{
		// Calls loadItems directly and emits the cached list object itself rather than a copy, so
		// later in-place edits by the methods above also show in it.
		return
				Observable.create(new Observable.OnSubscribe<List<ReminderListItem>>()
				{
					@Override
					public void call(Subscriber<? super List<ReminderListItem>> s)
					{
						// Load items
						try
						{
							loadItems();
						}
						catch (Exception e)
						{
							if (!s.isUnsubscribed()) s.onError(e);
							return;
						}

						if (!s.isUnsubscribed())
						{
							s.onNext(items);
							s.onCompleted();
						}
					}
				});
	}
}
