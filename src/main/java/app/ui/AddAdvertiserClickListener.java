/*
 * Handles taps on the add-advertiser screen, and actionId picks which of three actions runs.
 * Action 0 hands the adapter's selected advertisers, wrapped in an AdvertiserList, to
 * Tg.d_2.b().h, then hands it BusEvent(24), finishes the view and clears the input field. Action 1
 * hands over every item in the adapter and finishes the view. Any other value only clears the
 * input. The presenter comes from presenterHolder.i(). It acts only while its view is attached.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import camera.processing.ActivityBinding;
import app.event.BusEvent;
import app.leaflet.AdvertiserListAdapter;
import app.presenter2.AddAdvertiserPresenter;
import app.frequency.storage.FilterBinding;
import com.velvalix.app.ui.AddAdvertiserActivity;

import java.util.ArrayList;

public final class AddAdvertiserClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 submits the selection, 1 submits the whole list, and any
     * other value only clears the text field.
     */
    public final int actionId;
    public final AddAdvertiserActivity activity;

    public AddAdvertiserClickListener(AddAdvertiserActivity addAdvertiserActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addAdvertiserActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdvertiserListAdapter advertiserListAdapter;
        AdvertiserList advertiserList;
        ArrayList arrayList;
        int actionId = this.actionId;
        AddAdvertiserActivity addAdvertiserActivity = this.activity;
        switch (actionId) {
            case 0: {
                int none = AddAdvertiserActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addAdvertiserActivity, "this$0");
                AddAdvertiserPresenter addAdvertiserPresenter = (AddAdvertiserPresenter) addAdvertiserActivity.presenterHolder.i();
                ActivityBinding activityBinding = addAdvertiserActivity.vb;
                // vb is checked before each use, so a missing binding throws the
                // uninitialized-property exception instead of a NullPointerException.
                if (activityBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                String advertiserName = ((EditText) ((FilterBinding) activityBinding.filterPart).input).getText().toString();
                addAdvertiserPresenter.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
                // With no attached view the presenter step is skipped entirely, but the input
                // below is still cleared.
                if (addAdvertiserPresenter.view != null) {
                    Tg.d_2 eventBus = Tg.d_2.b();
                    FinishableActivityView finishableActivityView2 = (FinishableActivityView) addAdvertiserPresenter.view;
                    // A missing view, adapter or selection list leads to a null payload, so h
                    // receives null rather than an empty AdvertiserList.
                    if (finishableActivityView2 == null || (advertiserListAdapter = ((AddAdvertiserActivity) finishableActivityView2).adapter) == null || (arrayList = advertiserListAdapter.selectedAdvertisers) == null) {
                        advertiserList = null;
                    } else {
                        advertiserList = new AdvertiserList(arrayList);
                    }
                    eventBus.h(advertiserList);
                    // The list goes out first, then BusEvent(24), and only after both of them does
                    // finish() run.
                    Tg.d_2.b().h(new BusEvent(24));
                    FinishableActivityView finishableActivityView3 = (FinishableActivityView) addAdvertiserPresenter.view;
                    if (finishableActivityView3 != null) {
                        finishableActivityView3.finish();
                    }
                }
                // Clearing still happens after finish(), because finishing does not end this
                // method.
                ActivityBinding activityBinding2 = addAdvertiserActivity.vb;
                if (activityBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((EditText) ((FilterBinding) activityBinding2.filterPart).input).setText("");
                return;
            }
            case 1: {
                int none = AddAdvertiserActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addAdvertiserActivity, "this$0");
                AdvertiserListAdapter advertiserListAdapter2 = addAdvertiserActivity.adapter;
                // If the adapter or its items list is null, nothing is handed over and the screen
                // stays open.
                if (advertiserListAdapter2 != null) {
                    ArrayList arrayList2 = advertiserListAdapter2.items;
                    if (arrayList2 != null) {
                        AddAdvertiserPresenter addAdvertiserPresenter2 = (AddAdvertiserPresenter) addAdvertiserActivity.presenterHolder.i();
                        addAdvertiserPresenter2.getClass();
                        if (addAdvertiserPresenter2.view != null) {
                            // Unlike action 0, this hands over the full items list rather than the
                            // selection, sends no BusEvent and does not clear the input.
                            Tg.d_2.b().h(new AdvertiserList(arrayList2));
                            FinishableActivityView finishableActivityView4 = (FinishableActivityView) addAdvertiserPresenter2.view;
                            if (finishableActivityView4 != null) {
                                finishableActivityView4.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int none = AddAdvertiserActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addAdvertiserActivity, "this$0");
                ActivityBinding activityBinding3 = addAdvertiserActivity.vb;
                if (activityBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((EditText) ((FilterBinding) activityBinding3.filterPart).input).setText("");
                return;
            }
        }
    }
}
