/*
 * Click handler for the user payout screen, with mode choosing the action: 0 shows the presenter's
 * stored user profile, 1 closes the activity, and any other value submits the payout. Submission
 * hides the keyboard and reads the IBAN and account holder fields from the activity's view
 * binding. When the presenter has a view, it switches that view to loading and sends the
 * normalized values through the API client. The IBAN is normalized the same way as for the check
 * in PayoutInputHandler, but the account holder is only trimmed and keeps its inner whitespace.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask2;
import com.velvalix.app.ui.UserPayoutActivity;

import app.bindings.BalanceRemovalItemBinding;
import app.presenter.ActionRunnable;
import app.presenter.AppUtilsKt;
import app.presenter2.PayoutCheckCallback;
import app.presenter2.PayoutPresenter;
import app.presenter2.SwitchingCallback;
import app.regex.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class UserPayoutClickListener implements View.OnClickListener {
    /**
     * 0 shows the profile, 1 finishes the activity, and every other value submits.
     */
    public final int mode;
    public final UserPayoutActivity activity;

    public UserPayoutClickListener(UserPayoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserPayoutActivity userPayoutActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultId = UserPayoutActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userPayoutActivity, "this$0");
                PayoutPresenter payoutPresenter = (PayoutPresenter) userPayoutActivity.presenterDelegate.getPresenter();
                Object payoutView = payoutPresenter.view;
                // If the presenter has no view, the click does nothing.
                if (payoutView != null) {
                    ((UserPayoutActivity) ((ActionMarker) payoutView)).showProfile(payoutPresenter.userProfile);
                    return;
                }
                return;
            }
            case 1: {
                int defaultId = UserPayoutActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userPayoutActivity, "this$0");
                // finish() closes the activity directly, without going through the presenter.
                userPayoutActivity.finish();
                return;
            }
            default: {
                int defaultId = UserPayoutActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userPayoutActivity, "this$0");
                // The keyboard is hidden before the fields are read, even when the presenter turns
                // out to have no view.
                AppUtilsKt.hideKeyboard(userPayoutActivity);
                PayoutPresenter payoutPresenter2 = (PayoutPresenter) userPayoutActivity.presenterDelegate.getPresenter();
                BalanceRemovalItemBinding balanceRemovalItemBinding = userPayoutActivity.viewBinding;
                // viewBinding is late-initialized, so a click before it is set throws instead of
                // sending anything.
                if (balanceRemovalItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                EditText editText = ((TextInputLayout) balanceRemovalItemBinding.ibanInputLayout).getEditText();
                // getEditText() returns null for a TextInputLayout without an EditText child, and
                // checkNotNull turns that into an exception.
                Intrinsics.checkNotNull(editText);
                String iban = editText.getText().toString();
                BalanceRemovalItemBinding balanceRemovalItemBinding2 = userPayoutActivity.viewBinding;
                if (balanceRemovalItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                EditText editText2 = ((TextInputLayout) balanceRemovalItemBinding2.accountHolderInputLayout).getEditText();
                Intrinsics.checkNotNull(editText2);
                String accountHolder = editText2.getText().toString();
                // The raw text is read here; all trimming and normalization happen inside the
                // branch below.
                payoutPresenter2.getClass();
                Intrinsics.checkNotNullParameter(iban, "targetIban");
                Intrinsics.checkNotNullParameter(accountHolder, "targetAccountHolder");
                Object payoutView = payoutPresenter2.view;
                // With no attached view, nothing is sent and no loading state is shown.
                if (payoutView != null) {
                    UserPayoutActivity userPayoutActivity2 = (UserPayoutActivity) payoutView;
                    userPayoutActivity2.setStateLoading();
                    Locale locale = LocalConfig.DEFAULT_LOCALE;
                    Intrinsics.checkNotNullExpressionValue(locale, "DEFAULT_LOCALE");
                    String upperCase = iban.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    // trim characters up to and including the space on both ends
                    int length = upperCase.length() - 1;
                    int start = 0;
                    boolean foundStart = false;
                    while (start <= length) {
                        boolean isWhitespace = Intrinsics.compare(upperCase.charAt(!foundStart ? start : length), 32) <= 0;
                        if (!foundStart) {
                            if (!isWhitespace) {
                                foundStart = true;
                            } else {
                                start++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    // For example, " de 12-34 " is uppercased to " DE 12-34 ", trimmed to "DE
                    // 12-34", and then loses its spaces and hyphens to become "DE1234".
                    String normalizedIban = StringUtils.replace(false, StringUtils.replace(false, upperCase.subSequence(start, length + 1).toString(), " ", ""), "-", "");
                    int holderEnd = accountHolder.length() - 1;
                    int holderStart = 0;
                    boolean holderFoundStart = false;
                    while (holderStart <= holderEnd) {
                        boolean holderWhitespace = Intrinsics.compare(accountHolder.charAt(!holderFoundStart ? holderStart : holderEnd), 32) <= 0;
                        if (!holderFoundStart) {
                            if (!holderWhitespace) {
                                holderFoundStart = true;
                            } else {
                                holderStart++;
                            }
                        } else if (!holderWhitespace) {
                            break;
                        } else {
                            holderEnd--;
                        }
                    }
                    // Unlike the check in PayoutInputHandler, inner runs of whitespace are kept,
                    // so "Ann  Lee" is sent with both spaces.
                    String trimmedAccountHolder = accountHolder.subSequence(holderStart, holderEnd + 1).toString();
                    APIClient apiClient = (APIClient) payoutPresenter2.apiClient;
                    // As with the presenter above, getClass() is called only so that a null object
                    // throws here.
                    apiClient.getClass();
                    Intrinsics.checkNotNullParameter(trimmedAccountHolder, "targetAccountHolder");
                    // The request carries the normalized IBAN and the trimmed holder, and a
                    // PayoutCheckCallback on the presenter receives the result. An ActionRunnable
                    // bound to the same presenter is passed as the further handler.
                    new He.f_2(apiClient.newSingleRequest(2, false, new ApiRequestTask2(apiClient, normalizedIban, trimmedAccountHolder, 1)).subscribeOn(if_.f_2.b), ze.b_2.a(), 1).subscribe(new Ge.b_2(new SwitchingCallback(16, new PayoutCheckCallback(payoutPresenter2, 5)), 0, new ActionRunnable(8, payoutPresenter2)));
                    return;
                }
                return;
            }
        }
    }
}
