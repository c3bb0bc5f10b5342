/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor fixes selector
 * and the object the callback works on. invoke picks a branch by selector and casts both captured
 * and the argument to that branch's types. It then either returns a computed value or performs a
 * side effect and returns Unit. Branches cover merging flag lists, rebuilding pending contact
 * changes, forwarding errors, resuming stored result continuations, daily session tracking and
 * rendering projections as text. Pairing a selector with the wrong argument or captured type fails
 * with ClassCastException, and any selector outside 0 to 17 reaches the default branch.
 */
package app.json.parsing;

import androidx.activity.OnBackPressedCallback;

import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsService;
import app.callbacks.BranchedLambda;
import app.consent4.ConsentUiPresenter;
import app.contact.ContactOperationQueue;
import app.contact.CustomChannel;
import app.contact.CustomRegistration;
import app.contact.EmailChannelInfo;
import app.contact.EmailDetails;
import app.contact.EmailRegistration;
import app.contact.IdentifyOperation;
import app.contact.IdentifyState;
import app.contact.OpenChannel;
import app.contact.OpenChannelRegistration;
import app.contact.Operation;
import app.contact.PendingChannel;
import app.contact.QueuedEntry;
import app.contact.SmsChannelInfo;
import app.contact.SmsDetails;
import app.contact.SmsRegistration;
import app.contact.TerminalOperation;
import app.contact.UpdateOperation;
import app.display.DisplayCoordinator;
import app.embed.EmbedCoordinator;
import app.fault.IllegalStateFactory;
import app.footer.FooterViewModel;
import app.holder.AvailableStoresBinding;
import app.holder.FeatureFlagsBinding;
import app.integration.AnalyticsTracker;
import app.integration.ErrorCallback;
import app.messages.ConsentStateEvent;
import app.model.ListQuad;
import app.model.ListTriple;
import app.network.RequestHandler;
import app.overlay.OverlayCoordinator;
import app.paywall.PaywallViewImpl;
import app.popup.PopupCoordinator;
import app.screen.HostActivity;
import app.session.SessionTracker;
import app.sheet.SheetCoordinator;
import app.state.ConsentState;
import app.storage.LocalStorage;
import app.time.TimePoint;
import app.tracking.EventKind;
import app.tracking.TrackedEvent;
import app.ui.ControllerTask;
import app.ui.DisplayResult;
import app.util3.TaggedHolder;
import app.view.ScreenController;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch taken in invoke and stays fixed for the object's life.
     */
    public final int selector;

    /**
     * The object the chosen branch acts on; its expected type depends on selector, for example a
     * ContactOperationQueue for selector 3.
     */
    public final Object captured;

    public DispatchLambda(int n, Object object) {
        super(1);
        this.selector = n;
        this.captured = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Stays null unless the default branch copies a non-null param.b into it.
        zf.z_2 typeReference = null;
        Long timestamp = null;
        // Never assigned, so case 0 uses it as a null for the third slot.
        ArrayList noList = null;
        Unit unitValue = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.selector) {
            case 0: {
                String it = (String) object;
                Intrinsics.checkNotNullParameter(it, "it");
                FeatureFlagsBinding glVariablesHolder = (FeatureFlagsBinding) captured;
                // getClass() here only throws NullPointerException when captured is null.
                glVariablesHolder.getClass();
                // Three accumulators for the first, second and third lists of every group, filled
                // in group order.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                List arr = (List) glVariablesHolder.groups();
                for (int i = 0; i < arr.size(); i++) {
                    ListGroup glVariablesModel = (ListGroup) arr.get(i);
                    List list = glVariablesModel.first;
                    if (list != null) {
                        arrayList.addAll((Collection) list);
                    }
                    List list2 = glVariablesModel.second;
                    if (list2 != null) {
                        arrayList2.addAll((Collection) list2);
                    }
                    List list3 = glVariablesModel.third;
                    if (list3 != null) {
                        arrayList3.addAll((Collection) list3);
                    }
                }
                // An empty accumulator becomes null rather than an empty list; for example, groups
                // with first lists [a] and [b] and no other lists give ListTriple([a, b], null,
                // null).
                ListTriple triple = new ListTriple(arrayList.isEmpty() ? null : arrayList, arrayList2.isEmpty() ? null : arrayList2, !arrayList3.isEmpty() ? arrayList3 : noList);
                return triple;
            }

            case 1: {
                ConsentStateEvent initialStateMsg = (ConsentStateEvent) object;
                Intrinsics.checkNotNullParameter(initialStateMsg, "it");
                ConsentState state = initialStateMsg.state;
                AvailableStoresBinding uiState = state.uiState;
                ConsentUiPresenter pres = (ConsentUiPresenter) captured;
                // Both fields are copied before rendering, so render sees the new state; with no
                // attached view the state is only stored.
                pres.uiState = uiState;
                pres.bundle = state.bundle;
                Lf.e_2 vref = pres.view;
                if (vref != null) {
                    pres.render(vref);
                }

                return unitValue;
            }

            case 2: {
                // The exception's contents are never read; each call only sets the captured
                // object's j to true.
                IOException e = (IOException) object;
                Intrinsics.checkNotNullParameter(e, "it");
                byte[] emptyBytes = ig.b_2.a;
                ((jg.i_2) captured).j = true;
                return unitValue;
            }

            case 3: {
                String id = (String) object;
                Intrinsics.checkNotNullParameter(id, "it");
                ContactOperationQueue contactEvents = (ContactOperationQueue) captured;
                // Without a recorded identify there is nothing to match, so all four lists are
                // null.
                IdentifyState lastIdentify = contactEvents.lastIdentify();
                if (lastIdentify == null) return new ListQuad(null, null, null, null);
                Iterable events = (Iterable) contactEvents.queuedEntries();
                // Collects the operation of each queued entry in queue order; the initial capacity
                // is the queue's size when it is a collection, otherwise 10.
                ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    newIds.add(((QueuedEntry) iterator.next()).operation);
                }
                // Only an id equal to the last identify's id yields collected changes; any other
                // id gets the same all-null result as having no identify.
                if (id.equals(lastIdentify.id)) {
                    ArrayList add = new ArrayList();
                    ArrayList remove = new ArrayList();
                    ArrayList list = new ArrayList();
                    ArrayList log = new ArrayList();
                    String prev = null;
                    for (Operation event : (ArrayList<Operation>) newIds) {
                        // A terminal operation ends the scan, so nothing after it is collected.
                        if (event instanceof TerminalOperation) break;

                        if (event instanceof IdentifyOperation) {
                            // Only a run of identify operations with one matching identifier is collected
                            String currentId = ((IdentifyOperation) event).identifier;
                            // The scan continues only while the identifier matches (or acceptsAny
                            // is set) and equals the previous identify's identifier. For example,
                            // with last identifier "x" and the queue Identify x, Update, Identify
                            // y, the update is collected and the scan stops at Identify y. It
                            // stops there even with acceptsAny set, because prev is "x".
                            if ((lastIdentify.acceptsAny || Intrinsics.areEqual(currentId, lastIdentify.identifier)) && (prev == null || prev.equals(currentId))) {
                                prev = ((IdentifyOperation) event).identifier;
                            } else {
                                break;
                            }
                        } else if (event instanceof UpdateOperation) {
                            // Each update's three lists are appended to add, remove and list
                            // respectively, and null parts are skipped.
                            UpdateOperation modify = (UpdateOperation) event;
                            if (modify.first != null) {
                                add.addAll((Collection) modify.first);
                            }
                            if (modify.second != null) {
                                remove.addAll((Collection) modify.second);
                            }
                            if (modify.third != null) {
                                list.addAll((Collection) modify.third);
                            }
                        } else if (event instanceof EmailRegistration) {
                            EmailRegistration email = (EmailRegistration) event;
                            EmailChannelInfo channel = new EmailChannelInfo(new EmailDetails(email.target, email.details));
                            // Email and SMS registrations are wrapped as pending channels, while
                            // custom and open-channel registrations below go into log directly.
                            log.add(new PendingChannel(channel));
                        } else if (event instanceof SmsRegistration) {
                            SmsRegistration memberEvent = (SmsRegistration) event;
                            SmsChannelInfo sms = new SmsChannelInfo(new SmsDetails(memberEvent.target, memberEvent.details));
                            log.add(new PendingChannel(sms));
                        } else if (event instanceof CustomRegistration) {
                            CustomChannel custom = new CustomChannel(((CustomRegistration) event).target, null);
                            log.add(custom);
                        } else if (event instanceof OpenChannelRegistration) {
                            OpenChannel openChannel = new OpenChannel(((OpenChannelRegistration) event).target, ((OpenChannelRegistration) event).details);
                            log.add(openChannel);
                        }
                    }
                    // On this path all four lists are non-null, though any may be empty, unlike
                    // the all-null quads returned above.
                    ListQuad updates = new ListQuad(add, remove, list, log);
                    return updates;
                } else {
                    ListQuad empty = new ListQuad(null, null, null, null);
                    return empty;
                }
            }

            case 4: {
                boolean booleanValue = (Boolean) object;
                UCSecondLayerFooter footerView = (UCSecondLayerFooter) captured;
                FooterViewModel viewModel = footerView.x;
                if (viewModel != null) {
                    viewModel.uiState.enabled = booleanValue;

                    return unitValue;
                }
                // A footer without a view model raises Kotlin's uninitialized-property error; the
                // throw null after it only ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            case 5: {
                AbstractCollection collection = (AbstractCollection) captured;
                // Used when printing a collection: an element that is the collection itself prints
                // as "(this Collection)" instead of recursing forever.
                return object == collection ? "(this Collection)" : String.valueOf(object);
            }

            case 6: {
                // The Unit argument carries nothing and is only checked for null before the
                // captured function runs.
                Intrinsics.checkNotNullParameter((Unit) object, "it");
                ((Function0) captured).invoke();

                return unitValue;
            }

            case 7: {
                String value = (String) object;
                Intrinsics.checkNotNullParameter(value, "it");
                ((ErrorCallback) captured).invoke(value);

                return unitValue;
            }

            case 8: {
                Throwable error = (Throwable) object;
                Intrinsics.checkNotNullParameter(error, "it");
                ((BranchedLambda) captured).invoke(error);

                return unitValue;
            }

            case 9: {
                Throwable cause = (Throwable) object;
                // A failure is only logged with its cause and is not rethrown.
                Intrinsics.checkNotNullParameter(cause, "it");
                ((RequestHandler) captured).logger.error("Request failed", cause);
                return unitValue;
            }

            case 10: {
                OnBackPressedCallback v = (OnBackPressedCallback) object;
                Intrinsics.checkNotNullParameter(v, "$this$addCallback");
                HostActivity wrapper = (HostActivity) captured;
                ScreenController binding = wrapper.controller;
                if (binding != null) {
                    // An attached controller is sent a ControllerTask with code 2 first; the
                    // activity finishes whether or not a controller is attached.
                    binding.execute(new ControllerTask(binding, 2));
                }
                wrapper.finish();

                return unitValue;
            }

            case 11: {
                String eventName = (String) object;
                Intrinsics.checkNotNullParameter(eventName, "it");
                AnalyticsService analyticsService = ((SessionTracker) captured).analyticsService;
                analyticsService.getClass();
                // A missing or unparsable stored value leaves timestamp null, and then the event
                // is always tracked.
                String string = ((LocalStorage) analyticsService.storage).preferences.sharedPreferences.getString("session_timestamp", null);
                if (string != null) {
                    try {
                        timestamp = Long.parseLong(string);
                    } catch (Throwable ignored) {
                    }
                }
                // At most one session record per day
                if (timestamp != null) {
                    TimePoint last = new TimePoint(timestamp.longValue()).normalized();
                    long elapsed = new TimePoint().normalized().millis() - last.millis();
                    // DAYS.convert truncates, so less than 24 hours between the two normalized
                    // times skips tracking. For example, 20 hours is 72,000,000 ms, which converts
                    // to 0 days and returns early, while 30 hours converts to 1 and tracking goes
                    // ahead.
                    if ((int) TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS) < 1) {
                        return unitValue;
                    }
                }
                // The tracked time comes from a fresh time point that is not normalized.
                TimePoint current = new TimePoint();
                analyticsService.track(current.millis(), eventName);

                return unitValue;
            }

            case 12: {
                DisplayResult result = (DisplayResult) object;
                Intrinsics.checkNotNullParameter(result, "it");
                // The result resumes a waiting caller only when the coordinator holds a
                // resultContinuation; otherwise it is dropped. The later branches for the overlay,
                // sheet, embed and popup coordinators work the same way.
                Jf.k cont = ((DisplayCoordinator) captured).resultContinuation;
                if (cont != null) {
                    cont.resumeWith(result);
                }

                return unitValue;
            }

            case 13: {
                DisplayResult state2 = (DisplayResult) object;
                Intrinsics.checkNotNullParameter(state2, "it");
                Jf.k cont2 = ((OverlayCoordinator) captured).resultContinuation;
                if (cont2 != null) {
                    cont2.resumeWith(state2);
                }

                return unitValue;
            }

            case 14: {
                DisplayResult r = (DisplayResult) object;
                Intrinsics.checkNotNullParameter(r, "it");
                Jf.k afterDismiss = ((SheetCoordinator) captured).resultContinuation;
                if (afterDismiss != null) {
                    afterDismiss.resumeWith(r);
                }

                return unitValue;
            }

            case 15: {
                DisplayResult displayResult = (DisplayResult) object;
                Intrinsics.checkNotNullParameter(displayResult, "it");
                Jf.k ok = ((EmbedCoordinator) captured).resultContinuation;
                if (ok != null) {
                    ok.resumeWith(displayResult);
                }

                return unitValue;
            }

            case 16: {
                long longValue = ((Number) object).longValue();
                PaywallViewImpl paywallViewImpl = (PaywallViewImpl) captured;
                // Reports the numeric argument as a DURATION event with no extra data, then
                // returns FINISHED instead of Unit.
                TaggedHolder h = new TaggedHolder(new TrackedEvent(EventKind.DURATION, longValue, null));
                ((AnalyticsTracker) paywallViewImpl.tracker).track(h, null);

                return DisplayResult.FINISHED;
            }

            case 17: {
                DisplayResult finished = (DisplayResult) object;
                Intrinsics.checkNotNullParameter(finished, "it");
                Jf.k pending = ((PopupCoordinator) captured).resultContinuation;
                if (pending != null) {
                    pending.resumeWith(finished);
                }

                return unitValue;
            }

            default: {
                Ff.e_2 param = (Ff.e_2) object;
                Intrinsics.checkNotNullParameter(param, "it");

                zf.z_2 t = (zf.z_2) captured;
                t.getClass();
                // A null a renders as "*" without looking at b.
                Ff.f_2 variance = param.a;
                if (variance == null) {
                    return "*";
                }
                zf.z_2 referenceType = param.b;
                if (referenceType != null) {
                    typeReference = referenceType;
                }
                String var;
                // Uses b.a(true) when b is non-null and that call returns non-null; otherwise it
                // uses String.valueOf(b), which is "null" when b is null.
                if (typeReference == null || (var = typeReference.a(true)) == null) {
                    var = String.valueOf(referenceType);
                }
                // Ordinal 0 gives the bare text, 1 prefixes "in " and 2 prefixes "out "; for
                // example, ordinal 2 with text T gives "out T", and any other ordinal throws.
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return var;
                }
                if (ordinal == 1) {
                    return "in " + var;
                }
                if (ordinal == 2) {
                    return "out " + var;
                }
                throw new IllegalStateFactory(17);
            }
        }
    }
}
