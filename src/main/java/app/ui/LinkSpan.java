/*
 * A clickable text span that opens the same fixed FAQ page in a custom tab from one of two
 * screens, chosen by kind. Kind 0 expects target to be an InfoSheetFragment and goes through its
 * LeafletTrackingPresenter. Other kinds expect a LeafletScannerListActivity and go through its
 * LeafletScannerListPresenter. In both cases the click does nothing while the presenter's view is
 * null. Kind 1 also changes how the span is drawn.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velvalix.app.ui.LeafletScannerListActivity;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.Navigator;
import app.presenter2.LeafletTrackingPresenter;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public LinkSpan(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        int i = this.kind;
        // target is cast for each kind, so a mismatch between kind and target type throws
        // ClassCastException on click.
        Object obj = this.target;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(widget, "widget");
                LeafletTrackingPresenter leafletTrackingPresenter = (LeafletTrackingPresenter) ((InfoSheetFragment) obj).presenterLazy.get();
                // The presenter's view can be null, and then the link click is ignored rather than
                // navigating.
                InfoSheetFragment view = (InfoSheetFragment) leafletTrackingPresenter.view;
                if (view != null) {
                    Navigator mNavigationManager = leafletTrackingPresenter.navigator;
                    Intrinsics.checkNotNullExpressionValue(mNavigationManager, "mNavigationManager");
                    Navigator.openCustomTab(mNavigationManager, view, "https://info.offers.example/faq/#prospekt-scanner");
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(widget, "widget");
                LeafletScannerListPresenter leafletScannerListPresenter = (LeafletScannerListPresenter) ((LeafletScannerListActivity) obj).presenterLazy.get();
                // The scanner presenter's view is cast to ActivityIntentProvider2, so it must
                // implement that type to be used here.
                ActivityIntentProvider2 view2 = (ActivityIntentProvider2) leafletScannerListPresenter.view;
                if (view2 != null) {
                    Navigator mNavigationManager2 = leafletScannerListPresenter.navigator;
                    Intrinsics.checkNotNullExpressionValue(mNavigationManager2, "mNavigationManager");
                    Navigator.openCustomTab(mNavigationManager2, view2, "https://info.offers.example/faq/#prospekt-scanner");
                    return;
                }
                return;
            }
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
