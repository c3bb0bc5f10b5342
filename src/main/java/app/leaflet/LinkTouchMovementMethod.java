/*
 * Movement method for link text that handles a finger lift itself instead of passing it to
 * LinkMovementMethod. It maps the touch point to a character offset, takes the first URLSpan found
 * there and passes that span's URL to a handler chosen by kind. Kinds 0 to 3 call the handler held
 * in a UserHistoryAdapter's emptyBinding. Any other kind sends the URL through the presenter of a
 * CashbackDetailsActivity. All other touch actions keep the superclass handling.
 */
package app.leaflet;

import app.presenter2.CashbackDetailsPresenter;
import app.navigation.Navigator;
import app.ui.UserHistoryClickHandler;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velvalix.app.ui.CashbackDetailsActivity;

public final class LinkTouchMovementMethod extends LinkMovementMethod {
    public final int kind;
    /**
     * Must be a UserHistoryAdapter for kinds 0 to 3 and a CashbackDetailsActivity for any other
     * kind, or the cast in onTouchEvent throws ClassCastException.
     */
    public final Object target;

    public LinkTouchMovementMethod(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // 1 is MotionEvent.ACTION_UP, so down and move events keep the default handling.
        if (motionEvent.getAction() != 1) {
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        int touchX = (int) motionEvent.getX();
        int touchY = (int) motionEvent.getY();
        // The touch point is moved from view coordinates into text coordinates by subtracting
        // padding and adding scroll. Example: x 120 with left padding 20 and no scroll lands 100
        // px into the text layout.
        int totalPaddingLeft = touchX - textView.getTotalPaddingLeft();
        int totalPaddingTop = touchY - textView.getTotalPaddingTop();
        int scrollX = textView.getScrollX() + totalPaddingLeft;
        int scrollY = textView.getScrollY() + totalPaddingTop;
        Layout layout = textView.getLayout();
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
        // Asking for spans over the range offset..offset returns the spans that cover that one
        // character.
        URLSpan[] spans = (URLSpan[]) spannable.getSpans(offsetForHorizontal, offsetForHorizontal, URLSpan.class);
        if (spans.length != 0) {
            String url = spans[0].getURL();
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 0: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    UserHistoryClickHandler handler = ((UserHistoryAdapter) obj).emptyBinding;
                    if (handler != null) {
                        handler.onClick(url);
                    }
                    break;
                }
                case 1: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    UserHistoryClickHandler handler = ((UserHistoryAdapter) obj).emptyBinding;
                    if (handler != null) {
                        handler.onClick(url);
                    }
                    break;
                }
                case 2: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    UserHistoryClickHandler handler = ((UserHistoryAdapter) obj).emptyBinding;
                    if (handler != null) {
                        handler.onClick(url);
                    }
                    break;
                }
                case 3: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    UserHistoryClickHandler handler = ((UserHistoryAdapter) obj).emptyBinding;
                    if (handler != null) {
                        handler.onClick(url);
                    }
                    break;
                }
                default: {
                    CashbackDetailsActivity cashbackDetailsActivity = (CashbackDetailsActivity) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    CashbackDetailsPresenter cashbackDetailsPresenter = (CashbackDetailsPresenter) cashbackDetailsActivity.presenterDelegate.getPresenter();
                    cashbackDetailsPresenter.getClass();
                    Navigator navigator = cashbackDetailsPresenter.navigator;
                    Object obj2 = cashbackDetailsPresenter.view;
                    Uri parse = Uri.parse(url);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    // When handleDeepLink returns false, the URL is opened with openCustomTab
                    // instead.
                    if (!navigator.handleDeepLink(obj2, parse, "Cashback details page")) {
                        Navigator navigator2 = cashbackDetailsPresenter.navigator;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator2, "mNavigationManager");
                        Navigator.openCustomTab(navigator2, cashbackDetailsPresenter.view, url);
                        break;
                    }
                    break;
                }
            }
        }
        // True is returned even when no link was hit, so an up event never reaches the superclass.
        return true;
    }
}
