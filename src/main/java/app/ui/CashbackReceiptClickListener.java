/*
 * Handles clicks on the three buttons of CashbackReceiptFragment, chosen by kind as wired in its
 * onViewCreated: 0 is close, 1 is done and 2 is continue. Close and done only ask the fragment's
 * BcspReceiptPresenter to return its result. Continue first opens the receipt details screen
 * through the presenter's navigator when a target receipt id is present, then returns the result
 * too. The presenter is fetched from the fragment's presenterLazy on each click.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.Navigator;
import app.presenter2.BcspReceiptPresenter;

public final class CashbackReceiptClickListener implements View.OnClickListener {
    public final int kind;
    public final CashbackReceiptFragment fragment;

    public CashbackReceiptClickListener(CashbackReceiptFragment cashbackReceiptFragment, int i) {
        this.kind = i;
        this.fragment = cashbackReceiptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CashbackReceiptFragment receiptFragment = this.fragment;
                Intrinsics.checkNotNullParameter(receiptFragment, "this$0");
                ((BcspReceiptPresenter) receiptFragment.presenterLazy.get()).returnResult();
                return;
            }
            case 1: {
                CashbackReceiptFragment receiptFragment = this.fragment;
                Intrinsics.checkNotNullParameter(receiptFragment, "this$0");
                ((BcspReceiptPresenter) receiptFragment.presenterLazy.get()).returnResult();
                return;
            }
            default: {
                CashbackReceiptFragment receiptFragment = this.fragment;
                Intrinsics.checkNotNullParameter(receiptFragment, "this$0");
                BcspReceiptPresenter presenter = (BcspReceiptPresenter) receiptFragment.presenterLazy.get();
                // A null targetReceiptId skips only the navigation, and returnResult below still
                // runs, so the screen is closed either way.
                Number num = presenter.targetReceiptId;
                if (num != null) {
                    int intValue = num.intValue();
                    Navigator mNavigationManager = presenter.navigator;
                    Intrinsics.checkNotNullExpressionValue(mNavigationManager, "mNavigationManager");
                    Navigator.openBcspReceiptDetails(mNavigationManager, presenter.view, intValue, null, true, 4);
                }
                presenter.returnResult();
                return;
            }
        }
    }
}
