/*
 * Handles links tapped in NewsletterActivity, and the mode chooses which link names are
 * recognized. Mode 0 toggles a description text when the link is named trackingPixels. Other modes
 * use the presenter's Navigator to open a legal page or to start an email to the newsletter
 * address. Link names are compared ignoring case, and a link that matches nothing has no effect.
 */
package app.ui;

import android.widget.TextView;

import app.navigation.Navigator;
import app.presenter2.NewsletterPresenter;
import analytics.CashbackInfoBinding;
import com.velvalix.app.ui.NewsletterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewsletterLinkHandler extends Lambda implements Function1 {

    public final int mode;
    public final NewsletterActivity activity;

    public NewsletterLinkHandler(NewsletterActivity newsletterActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = newsletterActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "url");
                // Toggles the expanded text
                if (str.equalsIgnoreCase("trackingPixels")) {
                    NewsletterActivity newsletterActivity = this.activity;
                    CashbackInfoBinding promoCodeBinding = newsletterActivity.binding;
                    // The view binding must be set before any link is tapped, otherwise this
                    // throws.
                    if (promoCodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    TextView textView = (TextView) promoCodeBinding.root.findViewById(com.velvalix.app.R.id.description);
                    Intrinsics.checkNotNullExpressionValue(textView, "expandedText");
                    CashbackInfoBinding promoCodeBinding2 = newsletterActivity.binding;
                    if (promoCodeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    TextView textView2 = (TextView) promoCodeBinding2.root.findViewById(com.velvalix.app.R.id.description);
                    Intrinsics.checkNotNullExpressionValue(textView2, "expandedText");
                    // The description becomes GONE when it is VISIBLE and VISIBLE otherwise, so
                    // INVISIBLE also counts as hidden. Both lookups find the same view.
                    textView.setVisibility(textView2.getVisibility() == 0 ? 8 : 0);
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "url");
                boolean equalsIgnoreCase = str2.equalsIgnoreCase("velvalix://legal/pp");
                NewsletterActivity newsletterActivity2 = this.activity;
                // The two checks are separate ifs, but one string cannot equal both names, so at
                // most one navigation happens.
                if (equalsIgnoreCase) {
                    NewsletterPresenter newsletterPresenter = (NewsletterPresenter) newsletterActivity2.presenterDelegate.getPresenter();
                    Navigator navigationManager = newsletterPresenter.navigator;
                    Object obj2 = newsletterPresenter.view;
                    navigationManager.getClass();
                    Navigator.openLegalContent(100, obj2);
                }
                if (str2.equalsIgnoreCase("newsletterEmail")) {
                    NewsletterPresenter newsletterPresenter2 = (NewsletterPresenter) newsletterActivity2.presenterDelegate.getPresenter();
                    Navigator navigationManager2 = newsletterPresenter2.navigator;
                    Object obj3 = newsletterPresenter2.view;
                    navigationManager2.getClass();
                    Navigator.openEmail(obj3, "newsletter@shop.example");
                }
                return Unit.INSTANCE;
        }
    }
}
