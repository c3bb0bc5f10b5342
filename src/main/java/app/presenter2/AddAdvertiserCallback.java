/*
 * Function1 callback owned by an AddAdvertiserPresenter, where the $arity fixed at construction
 * decides how invoke treats its argument. With 0 the argument is a List: the result of mf.j.J with
 * an ItemComparator becomes the AddAdvertiserActivity's advertisers, the adapter gets the API
 * client's assetsImageLoader, filterAdvertisers(null) runs, and hasData is set. A chain on the
 * search field is then built and stored, unless a live one is already stored. Any other $arity
 * treats the argument as a Throwable for the error state, and both branches do nothing when the
 * presenter's view is null.
 */
package app.presenter2;

import android.widget.EditText;

import camera.processing.ActivityBinding;
import app.callbacks.ItemComparator;
import app.frequency.storage.FilterBinding;
import app.layout.view.CallbackHandler;
import app.leaflet.AdvertiserListAdapter;
import app.shopping.ActionDispatcher;
import app.ui.FinishableActivityView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.ui.AddAdvertiserActivity;
import presentation.StatefulActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AddAdvertiserCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the callback bodies below runs
    public final int $arity;
    /**
     * Presenter whose view and apiClient are read at each invoke, not at construction, so a view
     * detached in between turns every branch into a no-op.
     */
    public final AddAdvertiserPresenter $tmp0;

    public AddAdvertiserCallback(AddAdvertiserPresenter addAdvertiserPresenter, int i) {
        super(1);
        this.$arity = i;
        this.$tmp0 = addAdvertiserPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$arity;
        AddAdvertiserPresenter addAdvertiserPresenter = this.$tmp0;
        switch (i) {
            case 0: {
                List list = (List) obj;
                FinishableActivityView finishableActivityView = (FinishableActivityView) addAdvertiserPresenter.view;
                // A null view means no screen is attached; the list is dropped and no search chain
                // is built.
                if (finishableActivityView != null) {
                    List sorted = mf.j.J((Iterable) list, new ItemComparator(33));
                    ya.x_2 picasso = ((APIClient) addAdvertiserPresenter.apiClient).assetsImageLoader;
                    AddAdvertiserActivity addAdvertiserActivity = (AddAdvertiserActivity) finishableActivityView;
                    addAdvertiserActivity.advertisers = sorted;
                    AdvertiserListAdapter advertiserListAdapter = addAdvertiserActivity.adapter;
                    advertiserListAdapter.imageLoader = picasso;
                    // Runs only after advertisers and imageLoader are assigned, so
                    // filterAdvertisers works on the new list with the new loader.
                    addAdvertiserActivity.filterAdvertisers(null);
                    addAdvertiserActivity.hasData = true;
                    Ge.c_2 disposable = addAdvertiserActivity.disposable;
                    // A new chain is built only when no disposable is stored or the stored one's
                    // d() returns true; otherwise the existing one is kept as it is.
                    if (disposable == null || disposable.d()) {
                        ActivityBinding activityBinding = addAdvertiserActivity.vb;
                        Ke.f_2 debounced = F.o_2.b((EditText) ((FilterBinding) activityBinding.filterBinding).searchField).a(200L, TimeUnit.MILLISECONDS);
                        xe.i_2 observable = new Ke.h_2(debounced, 0).e(ze.b_2.a()).b(ze.b_2.a());
                        CallbackHandler callbackHandler = new CallbackHandler(23, addAdvertiserActivity);
                        CallbackConsumer actionDispatcher = new CallbackConsumer(callbackHandler, 10);
                        h9.a_2 onError = Ee.d_2.d;
                        Ge.c_2 observer = new Ge.c_2(actionDispatcher, onError);
                        observable.c(observer);
                        // Stored so that the check above finds this observer on the next list
                        // delivery.
                        addAdvertiserActivity.disposable = observer;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Every $arity other than 0 reaches this body; the argument must be a Throwable or
                // the cast fails.
                Throwable th = (Throwable) obj;
                FinishableActivityView finishableActivityView2 = (FinishableActivityView) addAdvertiserPresenter.view;
                if (finishableActivityView2 != null) {
                    ((StatefulActivity) finishableActivityView2).setStateError(th);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
