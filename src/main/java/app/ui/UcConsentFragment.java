/*
 * Shows a consent page whose texts, buttons and links come from a status object pushed in through
 * onStatusChanged. createContentView builds the binding. onViewCreated wires the accept and
 * settings buttons and picks the agreement text by onboarding scenario. onDestroyView clears the
 * binding, so the view-dependent methods must run only between those two points. Results go to the
 * host activity's fragment manager under "requestKey": one when a status arrives and the page is
 * ready, and another from onDismiss when consent is complete.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.CashbackInfoBinding;
import com.velvalix.app.repository.model.UCLink;
import com.velvalix.app.repository.model.UCStatus;
import app.presenter.AppUtilsKt;
import androidx.core.os.BundleKt;
import helpers.ViewFinder;
import annotations.ViewModelBinding;
import presentation.BaseGridFragment;
import app.presenter2.OnboardingConsentHandler;
import app.regex.StringUtils;
import kotlin.Pair;
import inflation.ViewInflater;

@ViewModelBinding(OnboardingConsentHandler.class)
public final class UcConsentFragment extends BaseGridFragment<OnboardingConsentHandler> implements UCStatusListener, TitledPage {

    public CashbackInfoBinding binding;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = ViewInflater.inflate(inflater, "inflater", 2131558585, container, false);
        // i holds the id being looked up so a missing view can be reported by name
        int i = 2131362169;
        // Eight views are required. Two of them, 2131362495 and 2131362729, are only checked for
        // presence and are not kept in the binding.
        AppCompatButton buttonAccept = (AppCompatButton) ViewFinder.find(inflate, 2131362169);
        if (buttonAccept != null) {
            i = 2131362240;
            TextView descriptionTextView = (TextView) ViewFinder.find(inflate, 2131362240);
            if (descriptionTextView != null) {
                i = 2131362495;
                if ((TextView) ViewFinder.find(inflate, 2131362495) != null) {
                    i = 2131362551;
                    TextView linkTwo = (TextView) ViewFinder.find(inflate, 2131362551);
                    if (linkTwo != null) {
                        i = 2131362729;
                        if ((ImageView) ViewFinder.find(inflate, 2131362729) != null) {
                            i = 2131363151;
                            TextView linkOne = (TextView) ViewFinder.find(inflate, 2131363151);
                            if (linkOne != null) {
                                i = 2131363360;
                                AppCompatButton buttonSettings = (AppCompatButton) ViewFinder.find(inflate, 2131363360);
                                if (buttonSettings != null) {
                                    i = 2131363833;
                                    TextView textViewUcAgreement = (TextView) ViewFinder.find(inflate, 2131363833);
                                    if (textViewUcAgreement != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        // Later code reaches the views as first to sixth: first is
                                        // the accept button, fifth the settings button, sixth the
                                        // agreement text, second the description and fourth and
                                        // third the two link texts.
                                        this.binding = new CashbackInfoBinding(root, buttonAccept, descriptionTextView, linkTwo, linkOne, buttonSettings, textViewUcAgreement, 13);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so i is that view's id; the method throws
        // rather than return a partly bound view.
        String id = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public final void onDismiss() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // Both flags are sent as true, so the listener on "requestKey" learns that the
                // page action is done and the consent step is complete.
                fragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(new Pair[] {new Pair("pageActionDoneKey", true), new Pair("pageActionUCCompleteKey", true)}));
            }
        }

    }

    @Override
    public final int getTitle() {
        // Returns a string resource id rather than text.
        return 2132018360;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();

        ListenerDispatcher listener = new ListenerDispatcher(9, this);
        // Registers on the activity for results under key "123"; each result goes to
        // ListenerDispatcher id 9, bound to this fragment.
        AppUtilsKt.registerActivityResult(activity, "123", listener::onResult);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once cleared, onViewCreated and onStatusChanged need a fresh createContentView before
        // they can touch views again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CashbackInfoBinding binding = this.binding;
        // The same PresenterClickListener class serves both buttons, told apart by ids 0 and 1.
        PresenterClickListener acceptListener = new PresenterClickListener(this, 0);
        ((AppCompatButton) binding.first).setOnClickListener(acceptListener);
        binding = this.binding;
        PresenterClickListener settingsListener = new PresenterClickListener(this, 1);
        ((AppCompatButton) binding.fifth).setOnClickListener(settingsListener);
        binding = this.binding;
        // Users of scenario "existingUserCombined" get one agreement text; every other type gets the
        // other.
        String agreement = ((OnboardingConsentHandler) presenterDelegate.getPresenter()).getOnboardingRepository().getOnboardingScenario().equals("existingUserCombined")
                ? getString(2132017942)
                : getString(2132017941);
        ((TextView) binding.sixth).setText(agreement);
    }

    @Override
    public final void onStatusChanged(UCStatus.UCChanged ucChanged, Integer vendorCount) {
        CashbackInfoBinding binding = this.binding;

        TextView target = (TextView) binding.second;

        String desc = ucChanged.getDescription();
        Integer _count = vendorCount;
        String count;
        // A null count becomes an empty string; for example, a count of 42 turns into "42" as the
        // text used for "%VENDOR_COUNT%" in the description.
        if(vendorCount != null) {
            count = _count.toString();
            if(count == null) {
                count = "";
            }
        } else {
            count = "";
        }
        String description = StringUtils.replace(true, desc, "%VENDOR_COUNT%", count);
        target.setText(description);

        target = (AppCompatButton)binding.first;
        target.setText(ucChanged.getAcceptButtonTitle());

        target  = (AppCompatButton)binding.fifth;
        target.setText(ucChanged.getSettingsButtonTitle());

        target = (TextView)binding.fourth;
        // Link movement is set on both link views even when no links arrive, so link text set
        // later can be followed.
        target.setMovementMethod(LinkMovementMethod.getInstance());

        target = (TextView)binding.third;
        target.setMovementMethod(LinkMovementMethod.getInstance());

        // The first link goes to binding.fourth and the second to binding.third. Links past the
        // second are ignored, and with fewer links the untouched views keep their previous text.
        if (!ucChanged.getLinks().isEmpty()) {
            // Each link becomes an anchor with the URL as href and the name as its text, parsed in
            // compact HTML mode.
            Spanned valLink1 = Html.fromHtml("<a href= " + ((UCLink) ucChanged.getLinks().get(0)).getUrl() + "> " + ((UCLink) ucChanged.getLinks().get(0)).getName() + "</a>", Html.FROM_HTML_MODE_COMPACT);
            target = (TextView)binding.fourth;
            target.setText(valLink1);
        }

        if (ucChanged.getLinks().size() > 1) {
            Spanned valLink2 =  Html.fromHtml("<a href= " + ((UCLink) ucChanged.getLinks().get(1)).getUrl() + "> " + ((UCLink) ucChanged.getLinks().get(1)).getName() + "</a>", Html.FROM_HTML_MODE_COMPACT);
            target = (TextView)binding.third;
            target.setText(valLink2);
        }

        String title = ucChanged.getTitle();
        // A null title is sent as an empty string, so the ready result always carries
        // uc_page_title.
        if(title == null) {
            title = "";
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager supportManager = activity.getSupportFragmentManager();
                if (supportManager != null) {
                    // Tells the host that the page now has content, and passes along its title.
                    supportManager.setFragmentResult("requestKey", BundleKt.bundleOf(new Pair[] {new Pair("pageActionUcReady", true), new Pair("uc_page_title", title)}));
                }

        }
        // Switches the stateful view to its content state only after the ready result is posted.
        this.setStateContent();
    }
}
