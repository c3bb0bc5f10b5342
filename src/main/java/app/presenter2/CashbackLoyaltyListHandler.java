/*
 * Fills a loyalty-campaign screen from a Cashback passed in the launching intent, and opens
 * maintenance mode whenever a NavigationEvent arrives. attachView and showLoading both lead into
 * bindCashbackPage. That method logs a tracking event, reads the Cashback into mCashback, and,
 * once per activity, writes the header texts and medal and appends one CashbackItemView row per
 * campaign to the screen's list. Each row's medal, value text, connectors and activated or
 * remaining state come from its position compared with the completed-campaign count. The same bind
 * registers the handler with the default EventBus and detachView unregisters it, so the two must
 * alternate.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.holders.BindingHolder;
import app.presenter3.LoadingPresenter;
import bindings.ItemBinding;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackLoyaltyCampaignReference;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LoyaltyCampaignsActivity;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;
import app.ui.helpers.ClickHandler;
import presentation.StatefulView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.shopping.TrackingRepository;
import app.ui.CashbackItemView;
import app.ui.IntentHost;
import app.ui.ListenerDispatcher;

import java.util.Arrays;
import java.util.Locale;

/**
 * Presenter whose view must be a LoyaltyCampaignsActivity: bindCashbackPage casts it to
 * StatefulView, IntentHost and then LoyaltyCampaignsActivity, and any other view type throws
 * ClassCastException at one of those casts.
 */
public final class CashbackLoyaltyListHandler extends LoadingPresenter {

    /**
     * Must be assigned before the first bind. bindCashbackPage reads it right after showing the
     * loading state and throws UninitializedPropertyAccessException while it is null, before any
     * extras are read or views touched.
     */
    public TrackingRepository mTrackingRepository;

    /**
     * Last Cashback read from the intent extra loyalty_cashback. It is replaced only when the
     * extra is present, so a bind whose intent lacks the key reuses the previous value. A present
     * key holding null clears it, and then no rows are built.
     */
    public Cashback mCashback;

    /**
     * Runs the page setup in a fixed order: loading state, tracking event, extras, one-time view
     * filling, content state, EventBus registration. A null view skips the tracking name, the
     * extras and all view work here, but registration still happens. Throws
     * UninitializedPropertyAccessException when the tracking repository or the activity's binding
     * or cashback is unset, and NullPointerException when an inflated row lacks a required child.
     */
    public final void bindCashbackPage(IntentHost view) {
        // Calls the parent's showLoading directly. This class overrides showLoading to call
        // bindCashbackPage, so calling the override here would recurse without end.
        super.showLoading((StatefulView) view);
        TrackingRepository tRepo = mTrackingRepository;
        if (tRepo == null) {
            // throwUninitializedPropertyAccessException always throws. The following throw null
            // only ends the branch for the compiler, and every later null check of this shape
            // works the same way.
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // The event carries the view's simple class name, or null when no view is given.
        tRepo.dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback loyalty list page", view != null ? view.getClass().getSimpleName() : null));

        // A missing view, intent or extras bundle leaves mCashback as it was after an earlier
        // bind.
        Intent intent = view != null ? view.getIntent() : null;
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            if (extras.containsKey("common_source")) {
                extras.getString("common_source", null);
            }
            if (extras.containsKey("loyalty_cashback")) {
                mCashback = (Cashback) extras.getParcelable("loyalty_cashback");
            }
        }

        // Content is built only when there is both a Cashback and a view. Otherwise the method
        // goes straight to EventBus registration, and setStateContent is never called for this
        // bind.
        Cashback cashback = mCashback;
        if (cashback != null && view != null) {
            // The cashback is stored on the activity on every bind, even when its views are
            // already filled.
            LoyaltyCampaignsActivity vi = (LoyaltyCampaignsActivity) view;
            vi.cashback = cashback;
            // The activity's loaded flag makes the header and rows be built once. Without it, a
            // second bind on the same activity, as when attachView and showLoading both run, would
            // append a second full set of rows to campaignsList. The flag is set before building,
            // so a bind that throws part-way leaves it true and later binds do not retry.
            if (!vi.loaded) {
                vi.loaded = true;
                BindingHolder screenBinding = vi.binding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }

                // The header title is the cashback's detail title.
                String detailTitle = cashback.getDetailTitle();
                ((TextView) screenBinding.wantMorePurchasesLabel).setText(detailTitle);

                // The activity's binding is read again and re-checked before each header section;
                // each check throws if the binding is null at that point.
                screenBinding = vi.binding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // Builds the claims counter as succeeded claims, a slash, then the redeem limit.
                // For example, 2 claims with a limit of 5 gives 2/5.
                StringBuilder builder = new StringBuilder();
                Cashback current = vi.cashback;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                    throw null;
                }
                builder.append(current.getUserSucceededClaims()).append('/');
                current = vi.cashback;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                    throw null;
                }
                // The built text is used as a format string with an empty argument array, so it
                // comes back unchanged as long as it holds no percent sign.
                String valueString = String.format(builder.append(current.getCampaignRedeemLimit()).toString(), Arrays.copyOf(new Object[0], 0));
                ((TextView) screenBinding.campaignsDone).setText(valueString);

                screenBinding = vi.binding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                current = vi.cashback;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                    throw null;
                }

                // Header medal: with N completed campaigns, the entry at index N - 1 is shown.
                // That index is used only while N <= length. With a list of 5 medals, N = 3
                // shows index 2, and N = 5 shows index 4. N = 0 and N above length use
                // the fallback.
                int image;
                if (current.getCompletedLoyaltyCampaignsCount() != 0) {
                    current = vi.cashback;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                        throw null;
                    }
                    int completedCount = current.getCompletedLoyaltyCampaignsCount();
                    Cashback.Companion medals = Cashback.Companion;
                    if (completedCount <= medals.getMyMedalsList().length) {
                        int[] medalList = medals.getMyMedalsList();
                        current = vi.cashback;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                            throw null;
                        }
                        image = medalList[current.getCompletedLoyaltyCampaignsCount() - 1];
                    } else {
                        image = 2131231351;
                    }
                } else {
                    image = 2131231351;
                }

                ((ImageView) screenBinding.icon).setBackgroundResource(image);

                current = vi.cashback;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                    throw null;
                }
                // Rows are built only when the campaign count is nonzero. The loop then runs over
                // the size of the campaign list itself, while the last-row test further down
                // compares positions with getLoyaltyCampaignsCount. The last row therefore loses
                // its bottom connector only when both numbers agree.
                if (current.getLoyaltyCampaignsCount() != 0) {
                    current = vi.cashback;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                        throw null;
                    }

                    int campaignCount = current.getLoyaltyCashbackCampaigns().size();
                    for (int position = 0; position < campaignCount; ++position) {
                        // The screen binding is re-read on each pass; its campaignsList receives
                        // the finished row at the end of the pass.
                        BindingHolder containerBinding = vi.binding;
                        if (containerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }

                        // Each row is a new CashbackItemView with the activity as its context. The
                        // row layout is inflated without attaching and then added as the view's
                        // child, so itemView is the inflated root that the lookups below search.
                        CashbackItemView it = new CashbackItemView(vi);
                        View itemView = LayoutInflater.from(it.getContext()).inflate(2131558642, it, false);
                        it.addView(itemView);

                        // Id of the child view that is looked up next; reported if it is missing.
                        int missingId = 2131362068;
                        // Each required child is looked up in turn inside the inflated row, and
                        // the nesting reaches the binding only when all ten are found. The first
                        // null drops out of every block to the throw after them, with missingId
                        // still holding the id that failed.
                        CardView cardView = ViewBindings.findChildViewById(itemView, 2131362068);
                        if (cardView != null) {
                            missingId = 2131362174;
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(itemView, 2131362174);
                            if (contentLayout != null) {
                                missingId = 2131362544;
                                ImageView checkIcon = ViewBindings.findChildViewById(itemView, 2131362544);
                                if (checkIcon != null) {
                                    missingId = 2131362721;
                                    TextView activatedLabel = ViewBindings.findChildViewById(itemView, 2131362721);
                                    if (activatedLabel != null) {
                                        missingId = 2131362736;
                                        ImageView bottomConnector = ViewBindings.findChildViewById(itemView, 2131362736);
                                        if (bottomConnector != null) {
                                            missingId = 2131362839;
                                            ImageView medalImage = ViewBindings.findChildViewById(itemView, 2131362839);
                                            if (medalImage != null) {
                                                missingId = 2131363314;
                                                ImageView indicatorImage = ViewBindings.findChildViewById(itemView, 2131363314);
                                                if (indicatorImage != null) {
                                                    missingId = 2131363497;
                                                    TextView remainingLabel = ViewBindings.findChildViewById(itemView, 2131363497);
                                                    if (remainingLabel != null) {
                                                        missingId = 2131363599;
                                                        TextView detailLabel = ViewBindings.findChildViewById(itemView, 2131363599);
                                                        if (detailLabel != null) {
                                                            missingId = 2131363751;
                                                            ImageView topConnector = ViewBindings.findChildViewById(itemView, 2131363751);
                                                            if (topConnector != null) {
                                                                // The inflated root itself must be a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                                                                // The found children are copied into a fresh
                                                                // ItemBinding, which the row then holds as vb for
                                                                // all later updates.
                                                                ItemBinding itemBinding = new ItemBinding();
                                                                itemBinding.cardView = cardView;
                                                                itemBinding.contentLayout = contentLayout;
                                                                itemBinding.checkIcon = checkIcon;
                                                                itemBinding.activatedLabel = activatedLabel;
                                                                itemBinding.bottomConnector = bottomConnector;
                                                                itemBinding.medalImage = medalImage;
                                                                itemBinding.indicatorImage = indicatorImage;
                                                                itemBinding.remainingLabel = remainingLabel;
                                                                itemBinding.detailLabel = detailLabel;
                                                                itemBinding.topConnector = topConnector;

                                                                // Row state is set before any view is updated, since
                                                                // every step below reads the cashback, activity and
                                                                // position back from the row.
                                                                it.vb = itemBinding;
                                                                Cashback itemCashback = vi.cashback;
                                                                if (itemCashback == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                                                                    throw null;
                                                                }
                                                                it.cashback = itemCashback;
                                                                it.activity = vi;
                                                                it.position = position;
                                                                // position is always below the list size here,
                                                                // because the loop bound is that size.
                                                                CashbackLoyaltyCampaignReference reference = (CashbackLoyaltyCampaignReference) itemCashback.getLoyaltyCashbackCampaigns().get(it.position);
                                                                // The first row hides its top connector and the last
                                                                // row hides its bottom connector, so a single
                                                                // campaign shows neither; rows in between keep both.
                                                                if (it.position == 0) {
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((ImageView) itemBinding.topConnector).setVisibility(View.GONE);
                                                                }

                                                                int itemPosition = it.position;
                                                                itemCashback = it.cashback;
                                                                if (itemCashback == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                                                                    throw null;
                                                                }
                                                                // The last row is the one at
                                                                // getLoyaltyCampaignsCount minus one; with 3
                                                                // campaigns that is position 2.
                                                                if (itemPosition == itemCashback.getLoyaltyCampaignsCount() - 1) {
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((ImageView) itemBinding.bottomConnector).setVisibility(View.GONE);
                                                                }

                                                                itemBinding = it.vb;
                                                                if (itemBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                Cashback.Companion medalCompanion = Cashback.Companion;
                                                                // Row medals index the medal list directly by
                                                                // position, unlike the header, which uses the
                                                                // completed count minus one. With 5 medals,
                                                                // positions 0 to 4 each get their own medal, and
                                                                // position 5 or more gets the fallback.
                                                                int medal = it.position > medalCompanion.getMyMedalsList().length - 1 ? 2131231351 : medalCompanion.getMyMedalsList()[it.position];
                                                                ((ImageView) itemBinding.medalImage).setBackgroundResource(medal);

                                                                int redeemLimit = reference.getRedeemLimit();
                                                                // Redeem-limit prefix: a limit of 0 gives an empty
                                                                // prefix, and a limit of 3 gives 3x followed by a
                                                                // space.
                                                                String times = redeemLimit == 0 ? "" : redeemLimit + "x ";
                                                                double amount = reference.getCashbackValue();
                                                                // The campaign name fills the third argument of
                                                                // every format, and also the value slot for the
                                                                // freebie type.
                                                                String sym = reference.getName();
                                                                String type = reference.getType();
                                                                CashbackLoyaltyCampaignReference.Companion loyaltyCashback = CashbackLoyaltyCampaignReference.Companion;
                                                                String valueFormat;
                                                                Context context;
                                                                // The format string is chosen by campaign type: one
                                                                // for the absolute type, one for the percent type,
                                                                // and a third for any other type.
                                                                if (Intrinsics.areEqual(type, loyaltyCashback.getTYPE_ABSOLUTE())) {
                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }
                                                                    valueFormat = context.getString(2132017748);
                                                                } else if (Intrinsics.areEqual(type, loyaltyCashback.getTYPE_PERCENT())) {
                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }
                                                                    valueFormat = context.getString(2132017750);
                                                                } else {
                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }
                                                                    valueFormat = context.getString(2132017749);
                                                                }

                                                                // checkNotNull throws if getString returned null,
                                                                // before the value reaches String.format.
                                                                Intrinsics.checkNotNull(valueFormat);
                                                                // The same locale is used for the detail text and,
                                                                // in rows that are not activated, the
                                                                // remaining-count text.
                                                                Locale locale = LocalConfig.DEFAULT_LOCALE;

                                                                // All three formats receive the same three
                                                                // arguments: the prefix, the value and the name. The
                                                                // value is the cashback amount passed through
                                                                // String.valueOf, so 5 becomes 5.0 with a dot
                                                                // whatever the locale. The freebie type is the
                                                                // exception and passes the name in that slot
                                                                // instead.
                                                                String detailString = String.format(locale, valueFormat, Arrays.copyOf(new Object[]{times, !Intrinsics.areEqual(reference.getType(), loyaltyCashback.getTYPE_FREEBIE()) ? String.valueOf(amount) : sym, sym}, 3));
                                                                itemBinding = it.vb;
                                                                if (itemBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((TextView) itemBinding.detailLabel).setText(detailString);

                                                                itemCashback = it.cashback;
                                                                if (itemCashback == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                                                                    throw null;
                                                                }
                                                                boolean isActivated;
                                                                // A row counts as activated when its position is
                                                                // below the completed count. With 2 completed,
                                                                // positions 0 and 1 are activated and position 2
                                                                // onward are not; a completed count of 0 activates
                                                                // none.
                                                                if (itemCashback.getCompletedLoyaltyCampaignsCount() != 0) {
                                                                    int completedPosition = it.position;
                                                                    itemCashback = it.cashback;
                                                                    if (itemCashback == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                                                                        throw null;
                                                                    }
                                                                    isActivated = completedPosition <= itemCashback.getCompletedLoyaltyCampaignsCount() - 1;
                                                                } else {
                                                                    isActivated = false;
                                                                }

                                                                itemBinding = it.vb;
                                                                if (itemBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((TextView) itemBinding.activatedLabel).setVisibility(isActivated ? 0 : 8);
                                                                itemBinding = it.vb;
                                                                if (itemBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((ImageView) itemBinding.checkIcon).setVisibility(isActivated ? 0 : 8);
                                                                itemBinding = it.vb;
                                                                if (itemBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((TextView) itemBinding.remainingLabel).setVisibility(isActivated ? 8 : 0);
                                                                Drawable drawable;
                                                                int color;
                                                                // Activated rows get their indicator drawable, label
                                                                // text and label background, a click handler, a
                                                                // background colour and a card elevation of 4. The
                                                                // else branch sets a different indicator, hides the
                                                                // check icon, uses elevation 0 and a different
                                                                // colour, and fills in the remaining-count text
                                                                // instead.
                                                                if (isActivated) {
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    // Drawables are fetched through ContextCompat from
                                                                    // the row's activity; a null result passed to
                                                                    // setBackground leaves the view with no background.
                                                                    drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131230894);
                                                                    ((ImageView) itemBinding.indicatorImage).setBackground(drawable);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    ((ImageView) itemBinding.checkIcon).setVisibility(View.VISIBLE);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    // The activated label text comes from a string
                                                                    // resource and replaces whatever text the inflated
                                                                    // layout held.
                                                                    String activatedText = context.getString(2132017751);

                                                                    ((TextView) itemBinding.activatedLabel).setText(activatedText);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131231520);
                                                                    ((TextView) itemBinding.activatedLabel).setBackground(drawable);
                                                                    // Only activated rows get a click listener here; the
                                                                    // handler receives the row and the campaign
                                                                    // reference.
                                                                    it.setOnClickListener(new ClickHandler(it, 8, reference));
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    color = androidx.core.content.ContextCompat.getColor(context, 2131100561);

                                                                    ((ConstraintLayout) itemBinding.contentLayout).setBackgroundColor(color);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    ((CardView) itemBinding.cardView).setElevation(4.0F);
                                                                } else {
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131230911);
                                                                    ((ImageView) itemBinding.indicatorImage).setBackground(drawable);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    ((ImageView) itemBinding.checkIcon).setVisibility(View.GONE);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    ((CardView) itemBinding.cardView).setElevation(0.0F);
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }

                                                                    color = androidx.core.content.ContextCompat.getColor(context, 2131100515);
                                                                    ((ConstraintLayout) itemBinding.contentLayout).setBackgroundColor(color);
                                                                    StringBuilder remaining = new StringBuilder();
                                                                    int redeemCount = reference.getRedeemCount();
                                                                    itemCashback = it.cashback;
                                                                    if (itemCashback == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mCashback");
                                                                        throw null;
                                                                    }

                                                                    // The remaining count is the campaign's redeem count
                                                                    // minus the cashback's succeeded claims, followed by
                                                                    // x. A redeem count of 5 with 2 claims gives 3x, and
                                                                    // more claims than the redeem count gives a negative
                                                                    // number, such as -2x for 5 and 7.
                                                                    times = remaining.append(redeemCount - itemCashback.getUserSucceededClaims()).append('x').toString();
                                                                    context = it.activity;
                                                                    if (context == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                                        throw null;
                                                                    }
                                                                    // The remaining text is formatted with the count
                                                                    // string as its only argument;
                                                                    // checkNotNullExpressionValue throws if getString
                                                                    // returned null.
                                                                    String remainingFormat = context.getString(2132018247);

                                                                    Intrinsics.checkNotNullExpressionValue(remainingFormat, "getString(...)");
                                                                    detailString = String.format(locale, remainingFormat, Arrays.copyOf(new Object[]{times}, 1));
                                                                    itemBinding = it.vb;
                                                                    if (itemBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }

                                                                    ((TextView) itemBinding.remainingLabel).setText(detailString);
                                                                }

                                                                // The row's callback is set before the row is
                                                                // appended to the screen's list. continue then skips
                                                                // the missing-view throw below, which runs only when
                                                                // a lookup failed.
                                                                it.callback = new ListenerDispatcher(5, vi);
                                                                ((LinearLayout) containerBinding.campaignsList).addView(it);
                                                                continue;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName turns the failed id into its resource name for the
                        // message. The NullPointerException stops the whole bind and leaves any
                        // rows added so far in place.
                        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                }
            }

            // hasData and the content state are set on every bind that has both a cashback and a
            // view, including binds where loaded was already true.
            vi.hasData = true;
            vi.setStateContent();
        }

        // Registration runs on every call, with or without data. greenrobot EventBus throws if the
        // same subscriber is registered twice, so each bind must be matched by detachView before
        // the next one; both attachView and showLoading bind.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives NavigationEvent only while registered, between bindCashbackPage and onDetach, and
     * opens maintenance mode for the current view.
     */
    @Subscribe
    public final void onEvent(NavigationEvent event) {
        // The event's content is not read, so every NavigationEvent leads to the same call on the
        // presenter's current view.
        Navigator.openMaintenanceMode(this.view);
    }

    @Override
    public final void detachView() {
        // Undoes the registration made in bindCashbackPage; nothing else about the view is
        // released here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing; the page's data comes from the intent extras read during bindCashbackPage.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final void showLoading(StatefulView view) {
        // Overridden so that showing the loading state runs the full bind; the cast means the view
        // must be an IntentHost.
        bindCashbackPage((IntentHost) view);
    }

    @Override
    public final void attachView(Object view) {
        // Attaching the view runs the same full bind as showLoading, so either path fills the page
        // and registers with EventBus.
        bindCashbackPage((IntentHost) view);
    }
}
