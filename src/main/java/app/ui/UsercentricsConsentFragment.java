/*
 * Shows a data-privacy consent page whose texts arrive later through onStatusChanged.
 * createContentView inflates the layout and stores five child views in binding, and onViewCreated
 * wires the two buttons. onStatusChanged then fills the text, links and button titles and posts a
 * ready result. The binding exists only from createContentView until onDestroyView, and
 * onStatusChanged and onViewCreated fail their non-null checks outside that window. Results for
 * the host go to the activity's fragment manager under requestKey: one when the content is ready
 * and one on dismissal.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import annotations.ViewModelBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.OnboardingConsentHandler;
import analytics.CashbackInfoBinding;
import com.velvalix.app.R;
import com.velvalix.app.repository.model.UCLink;
import com.velvalix.app.repository.model.UCStatus;
import kotlin.Pair;
import presentation.BaseGridFragment;
import inflation.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(OnboardingConsentHandler.class)
public final class UsercentricsConsentFragment extends BaseGridFragment<OnboardingConsentHandler> implements UCStatusListener, TitledPage {
    /**
     * Set in createContentView and cleared in onDestroyView, so the views are not held after the
     * view is destroyed.
     */
    public CashbackInfoBinding binding;

    @Override
    public int getTitle() {
        return R.string.localized_page_title_dataprivacy;
    }

    /**
     * The description's %VENDOR_COUNT% placeholder is replaced, ignoring case, with num, or with
     * an empty string when num is null; for num 42 the description shows 42.
     */
    @Override
    public void onStatusChanged(UCStatus.UCChanged ucChanged, Integer num) {
        Intrinsics.checkNotNullParameter(ucChanged, "ucChanged");
        CashbackInfoBinding eventSink = this.binding;
        Intrinsics.checkNotNull(eventSink);
        String description = ucChanged.getDescription();
        String pageTitle = "";
        String count;
        if (num == null || (count = num.toString()) == null) {
            count = "";
        }
        ((TextView) eventSink.third).setText(kotlin.text.StringsKt.replace(description, "%VENDOR_COUNT%", count, true));
        ((AppCompatButton) eventSink.first).setText(ucChanged.getAcceptButtonTitle());
        ((AppCompatButton) eventSink.fifth).setText(ucChanged.getSettingsButtonTitle());
        TextView firstLinkView = (TextView) eventSink.fourth;
        // Link movement is set on both link views so that anchors in their HTML text respond to
        // taps.
        firstLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView secondLinkView = (TextView) eventSink.second;
        secondLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        // Each link view is filled only when its entry is present in the link list.
        if (!ucChanged.getLinks().isEmpty()) {
            UCLink uCLink = (UCLink) ucChanged.getLinks().get(0);
            // Each anchor is built from the link's URL and name. With exactly one link, the second
            // view keeps its previous text.
            firstLinkView.setText(Html.fromHtml("<a href= " + uCLink.getUrl() + "> " + uCLink.getName() + "</a>", 63));
        }
        if (ucChanged.getLinks().size() > 1) {
            UCLink uCLink2 = (UCLink) ucChanged.getLinks().get(1);
            secondLinkView.setText(Html.fromHtml("<a href= " + uCLink2.getUrl() + "> " + uCLink2.getName() + "</a>", 63));
        }
        // A null title is sent as an empty page title. The ready result is skipped when the
        // fragment is detached, but setStateContent still runs.
        String title = ucChanged.getTitle();
        if (title != null) {
            pageTitle = title;
        }
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (supportFragmentManager != null) {
            supportFragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(new Pair("pageActionUcReady", true), new Pair("uc_page_title", pageTitle)));
        }
        setStateContent();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Field first gets a DetailsClickListener of type 0 and field fifth one of type 1,
        // matching the accept and settings titles set in onStatusChanged.
        CashbackInfoBinding eventSink = this.binding;
        Intrinsics.checkNotNull(eventSink);
        ((AppCompatButton) eventSink.first).setOnClickListener(new DetailsClickListener(this, 0));
        CashbackInfoBinding eventSink2 = this.binding;
        Intrinsics.checkNotNull(eventSink2);
        ((AppCompatButton) eventSink2.fifth).setOnClickListener(new DetailsClickListener(this, 1));
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // missingId is updated before each lookup, so when a lookup returns null the exception
        // names the first view that could not be found; later views are not checked.
        View view = ViewInflater.inflate(inflater, "inflater", 2131558586, group, false);
        int missingId = 2131362169;
        AppCompatButton acceptButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362169);
        if (acceptButton != null) {
            missingId = 2131362551;
            TextView secondLinkView = (TextView) ViewBindings.findChildViewById(view, 2131362551);
            if (secondLinkView != null) {
                missingId = 2131363080;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, 2131363080);
                if (descriptionView != null) {
                    missingId = 2131363151;
                    TextView firstLinkView = (TextView) ViewBindings.findChildViewById(view, 2131363151);
                    if (firstLinkView != null) {
                        missingId = 2131363360;
                        AppCompatButton settingsButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363360);
                        if (settingsButton != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // Only reached when all five lookups succeed. The root is cast to
                            // ConstraintLayout, so a different root type throws.
                            this.binding = new CashbackInfoBinding(root, acceptButton, secondLinkView, descriptionView, firstLinkView, settingsButton, 5);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Registers a result handler on the host activity under the key 123, dispatched through a
        // ListenerDispatcher of type 10 bound to this fragment.
        AppUtilsKt.registerActivityResult(requireActivity, "123", new ListenerDispatcher(10, this)::onResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Signals completion to the host with both done flags true; nothing is sent when the fragment
     * is detached.
     */
    @Override
    public void onDismiss() {
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (supportFragmentManager != null) {
            supportFragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(new Pair("pageActionDoneKey", true), new Pair("pageActionUCCompleteKey", true)));
        }
    }
}
