// Stand-in for the consent SDK's cookie card holder (the SDK is not served): the card's title and content texts, made on first use as plain views.
package app.privacy;

import android.view.View;

import app.leaflet.BaseViewHolder;
import app.theme.Theme;

import com.usercentrics.sdk.ui.components.UCTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CookieCardViewHolder extends BaseViewHolder {
    public final Theme theme;
    public final Lazy<UCTextView> ucCookieCardTitle;
    public final Lazy<UCTextView> ucCardContent;

    public CookieCardViewHolder(Theme theme, View view) {
        super(view);
        this.theme = theme;
        this.ucCookieCardTitle = LazyKt.lazy(() -> new UCTextView(view.getContext()));
        this.ucCardContent = LazyKt.lazy(() -> new UCTextView(view.getContext()));
    }
}
