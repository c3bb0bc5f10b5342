/*
 * Bundles several unrelated callback roles into one class over the shared fields owner, payload
 * and index. Each method casts those fields to its own types, so an instance must be built with
 * the types expected by the method that will be called. accept and onItem route a clicked offer to
 * a presenter or adapter listener. n loads shopping lists and then sends one API request chosen by
 * kind. apply turns a list of camera capture configs into submitted requests, optionally reusing a
 * buffered image. onItem and n switch on kind; the other methods ignore it.
 */
package app.shopping;

import app.leaflet.AdvertiserOffersAdapter;
import app.leaflet.HomeFeedAdapter;
import app.leaflet.OfferGridHolder;
import callbacks.Consumer;
import app.listener.TriConsumer;
import app.callback.TripleCallback;
import app.presenter2.HomePresenter;
import app.presenter2.ShoppingListActionLambda;
import app.regex.PageLoader;

import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageWriter;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiListCall;
import com.velvalix.app.api.ShoppingListRequest;
import com.velvalix.app.api.ZslRequest;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.model.ShoppingListItemCashback;
import com.velvalix.app.model.ShoppingListItemFreeText;
import com.velvalix.app.model.ShoppingListItemLeaflet;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.ui.HomeFragment;

import j4.d6_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Shared callback; "kind" selects which behaviour a method runs.
public final class ShoppingCallback implements xe.d_2, TriConsumer, Consumer, H.a_2, z3.b_2 {
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;

    /**
     * Owner is typed as ShoppingListManager, which is what every branch of n casts it to. Note
     * that index comes before payload here.
     */
    public ShoppingCallback(ShoppingListManager owner, int index, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Accepts any owner, with payload before index. With swapped arguments the call binds to the
     * other constructor or fails to compile, depending on the argument types.
     */
    public ShoppingCallback(Object owner, Object payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public void accept(Object item, Object label, Integer value) {
        Offer offer = (Offer) item;
        String text = (String) label;
        HomeFragment fragment = (HomeFragment) this.owner;
        HomePresenter presenter = (HomePresenter) fragment.presenterDelegate.getPresenter();
        Integer offerId = offer.getId();
        // A null label throws here before the presenter is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNull(text);
        // Unboxing throws NullPointerException if value is null.
        int intValue = value;
        presenter.openTopOffers((List) this.payload, this.index, offerId, text, intValue);
    }

    @Override
    public s5.b_2 apply(Object obj) {
        v.C_2 pipeline = (v.C_2) this.owner;
        ArrayList futures = new ArrayList<>();
        ArrayList captureConfigs = new ArrayList<>();
        Iterator iterator = ((ArrayList) this.payload).iterator();
        v.k cameraControl;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Read on every pass, including the final one that breaks, so cameraControl is set
            // after the loop. With an empty list, n still receives an empty list.
            cameraControl = pipeline.c;
            if (!hasNext) {
                break;
            }
            E.x_2 captureConfig = (E.x_2) iterator.next();
            E.w_2 builder = new E.w_2(captureConfig);
            E.m_2 cameraCaptureResult = null;
            int templateType = captureConfig.c;
            // Reuse a buffered zero-shutter-lag image when one is available
            zslImage: {
                // Only template type 5 tries the buffer, and only when zslControl.d and
                // zslControl.c are both false.
                if (templateType == 5) {
                    v.p0_2 zslControl = cameraControl.k;
                    if (!zslControl.d && !zslControl.c) {
                        C.Y_2 imageProxy;
                        try {
                            imageProxy = (C.Y_2) zslControl.b.l();
                        } catch (NoSuchElementException e) {
                            com.bumptech.glide.c_2.b("ZslControlImpl", "dequeueImageFromBuffer no such element");
                            imageProxy = null;
                        }
                        if (imageProxy != null) {
                            Image image = imageProxy.D();
                            ImageWriter imageWriter = cameraControl.k.j;
                            if (imageWriter != null && image != null) {
                                try {
                                    imageWriter.queueInputImage(image);
                                } catch (IllegalStateException e) {
                                    com.bumptech.glide.c_2.b("ZslControlImpl",
                                            "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
                                    // If the writer rejects the image, the block exits with no
                                    // capture result and the template path is used instead.
                                    break zslImage;
                                }
                                C.W_2 imageInfo = imageProxy.n();
                                // Only image info of type I.b_2 supplies a capture result. Any
                                // other type leaves it null.
                                if (imageInfo instanceof I.b_2) {
                                    cameraCaptureResult = ((I.b_2) imageInfo).a;
                                }
                            }
                        }
                    }
                }
            }
            // A reused capture result replaces template selection for this config.
            if (cameraCaptureResult != null) {
                builder.h = cameraCaptureResult;
            } else {
                int template;
                // pipeline.a == 3 with e false forces template 4. Otherwise, type -1 or 5 gets 2,
                // and any other type leaves builder.c untouched. For example, type 1 with a == 0
                // keeps its own value, while type 5 with no buffered image gets 2.
                if (pipeline.a == 3 && !pipeline.e) {
                    template = 4;
                } else if (templateType != -1 && templateType != 5) {
                    template = -1;
                } else {
                    template = 2;
                }
                if (template != -1) {
                    builder.c = template;
                }
            }
            z.a_2 aeQuirk = pipeline.d;
            // CONTROL_AE_MODE 3 is added only for a callback built with index 0, and only when
            // both aeQuirk flags are true.
            if (aeQuirk.b && this.index == 0 && aeQuirk.a) {
                E.P_2 options = E.P_2.c();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.p(u.a_2.G(key), aeMode);
                builder.c(new u.a_2(1, E.T_2.a(options)));
            }
            // Futures and built configs are appended in step, so position i in each list refers to
            // the same input config.
            futures.add(d6_2.a(new ZslRequest(pipeline, builder)));
            captureConfigs.add(builder.d());
        }
        // All configs go to the camera control in one call after the loop, not one by one.
        cameraControl.n(captureConfigs);
        return new H.i_2(new ArrayList<>(futures), true, j4.e0_2.a());
    }

    @Override
    public Object d() {
        // The owner receives index + 1, so an instance built with index 0 passes 1. payload must
        // be an r3.i_2 and owner an x3.g_2.
        int attempt = this.index + 1;
        ((x3.g_2) this.owner).d.a((r3.i_2) this.payload, attempt, false);
        return null;
    }

    @Override
    public void onItem(Object item) {
        int kind = this.kind;
        Offer offer = (Offer) item;
        switch (kind) {
            // Kind 7 forwards the offer, the payload string and index to the adapter's
            // offerCallback. The click is dropped if that listener is null.
            case 7: {
                HomeFeedAdapter homeFeedAdapter = (HomeFeedAdapter) this.owner;
                String offerCompositeId = (String) this.payload;
                TriConsumer tripleConsumer = homeFeedAdapter.offerCallback;
                if (tripleConsumer != null) {
                    tripleConsumer.accept(offer, offerCompositeId, this.index);
                }
                return;
            }
            // Every kind other than 7 treats owner as an OfferGridHolder and payload as its
            // AdvertiserOffersAdapter.
            default: {
                OfferGridHolder offerGridHolder = (OfferGridHolder) this.owner;
                AdvertiserOffersAdapter advertiserOffersAdapter = (AdvertiserOffersAdapter) this.payload;
                // A c() value of -1 skips the listener entirely.
                if (offerGridHolder.c() != -1) {
                    TripleCallback tripleConsumer = advertiserOffersAdapter.offerClickListener;
                    if (tripleConsumer != null) {
                        int position = offerGridHolder.c();
                        List offersForAdvertiserList = advertiserOffersAdapter.offers;
                        // The advertiser is taken from the holder's current c() position, but the
                        // offer's index is looked up in the entry at this.index. If the offer is
                        // not in that list, indexOf gives -1.
                        tripleConsumer.onOfferClicked(((OffersForAdvertiser) offersForAdvertiserList.get(position)).getAdvertiser(), offer,
                                ((OffersForAdvertiser) offersForAdvertiserList.get(this.index)).getOffersList().indexOf(offer));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void n(He.a_2 emitter) {
        // Every kind first reloads shopping lists. A failure there goes to e and ends the method
        // before any request is made.
        switch (this.kind) {
            case 0: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                String freeText = (String) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                // Kind 0 sends the free-text string with ShoppingListRequest mode 1. Success goes
                // to ShoppingListCallback mode 6 and errors to ErrorForwarder mode 8.
                xe.r_2 request = apiClient.createObservable(2, false, new ShoppingListRequest(apiClient, this.index, freeText, 1));
                ShoppingListCallback onSuccess = new ShoppingListCallback(listManager, freeText, emitter, 6);
                ActionAdapter successAdapter = new ActionAdapter(22, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 8);
                request.d(successAdapter, new ActionAdapter(23, onError));
                return;
            }
            case 1: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                ShoppingListItemFreeText freeText = (ShoppingListItemFreeText) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                // Kinds 1 to 3 differ only in the payload type, the PageLoader mode (4, 5, 3), the
                // ShoppingListUpdater mode (2, 4, 1) and the adapter and error numbers.
                xe.r_2 request = apiClient.createObservable(2, false, new PageLoader(apiClient, this.index, freeText, 4));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 2);
                ActionAdapter successAdapter = new ActionAdapter(11, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 19);
                request.d(successAdapter, new ActionAdapter(12, onError));
                return;
            }
            case 2: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                ShoppingListItemLeaflet leaflet = (ShoppingListItemLeaflet) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                xe.r_2 request = apiClient.createObservable(2, false, new PageLoader(apiClient, this.index, leaflet, 5));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 4);
                ActionAdapter successAdapter = new ActionAdapter(13, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 21);
                request.d(successAdapter, new ActionAdapter(14, onError));
                return;
            }
            case 3: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                ShoppingListItemCashback cashback = (ShoppingListItemCashback) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                xe.r_2 request = apiClient.createObservable(2, false, new PageLoader(apiClient, this.index, cashback, 3));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 1);
                ActionAdapter successAdapter = new ActionAdapter(15, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 18);
                request.d(successAdapter, new ActionAdapter(16, onError));
                return;
            }
            case 4: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                ArrayList idList = (ArrayList) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                xe.r_2 request = apiClient.createObservable(2, false, new ApiListCall(apiClient, this.index, idList, 0));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 0);
                // Kind 4 passes the payload id list unchanged and wraps its handlers in
                // CallbackAdapter instead of ActionAdapter.
                CallbackAdapter successAdapter = new CallbackAdapter(2, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 14);
                request.d(successAdapter, new CallbackAdapter(3, onError));
                return;
            }
            default: {
                ShoppingListManager listManager = (ShoppingListManager) this.owner;
                List items = (List) this.payload;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                // The name is only passed to the success handler. An empty string is used when
                // lists are not loaded, no list has id index, or the list's name is null.
                Iterable shoppingLists = listManager.shoppingLists;
                int listId = this.index;
                String name;
                if (shoppingLists != null) {
                    Iterator iterator = shoppingLists.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((ShoppingList) candidate).getId() != listId);
                    ShoppingList shoppingList = (ShoppingList) candidate;
                    if (shoppingList != null) {
                        name = shoppingList.getName();
                        if (name == null) {
                            name = "";
                        }
                    } else {
                        name = "";
                    }
                } else {
                    name = "";
                }
                Iterable itemIterable = (Iterable) items;
                // Presized to the item count when items is a Collection, and to 10 otherwise.
                ArrayList itemIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemIterable, 10));
                for (ShoppingListItem item : (Iterable<ShoppingListItem>) itemIterable) {
                    itemIds.add(Integer.valueOf(item.getId()));
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                // Uses the same ApiListCall mode 0 as kind 4, but with ids collected from the
                // items; the full items and name go to the success handler.
                xe.r_2 request = apiClient.createObservable(2, false, new ApiListCall(apiClient, listId, itemIds, 0));
                ShoppingListActionLambda onSuccess = new ShoppingListActionLambda(listManager, emitter, items, name, 6);
                ActionAdapter successAdapter = new ActionAdapter(6, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 15);
                request.d(successAdapter, new ActionAdapter(7, onError));
                return;
            }
        }
    }
}
