/*
 * Handles results for the user data edit screen on behalf of UserDataPresenter, with one behaviour
 * per mode. Mode 0 stores a received amount on the fragment, and mode 1 falls back to a fixed
 * amount on error. Mode 2 stores the profile and rebuilds the field rows, and modes 3 and 4 put
 * the fragment into an error state. Any other mode handles a scheduled deletion: it may show an
 * info dialog, then reloads the profile and posts a deletion_scheduled fragment result. The
 * fragment is read from presenter.view each time and skipped when it is null.
 */
package app.presenter2;

import pairs.Pair2;
import app.ui.UserDataEditListener;
import app.ui.UserDataEditAction;
import app.ui.SevenPassInfoDialog;
import app.presenter.AppUtilsKt;
import app.layout.view.ClickDispatcher;
import app.shopping.SignInPresenter;

import android.content.Context;

import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvalix.app.R;
import com.velvalix.app.model.ScheduleDeleteDate;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.UserDataEditFragment;
import com.velvalix.app.ui.UserDataOverviewActivity;

public final class UserDataEditLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final UserDataPresenter presenter;

    public UserDataEditLambda(UserDataPresenter presenter, int mode) {
        super(1);
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Double amount = (Double) obj;
                UserDataEditFragment fragment = (UserDataEditFragment) this.presenter.view;
                if (fragment != null) {
                    // A null Double fails here instead of being unboxed.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(amount);
                    fragment.amount = amount.doubleValue();
                }
                break;
            }
            case 1:
                Throwable t = (Throwable) obj;
                UserDataEditFragment fragment2 = (UserDataEditFragment) this.presenter.view;
                if (fragment2 != null) {
                    // Fallback when the amount lookup fails, so the info dialog in the last mode,
                    // which reads fragment.amount, still gets a value.
                    fragment2.amount = 240.0d;
                }
                break;
            case 2:
                final UserProfile profile = (UserProfile) obj;
                UserDataPresenter presenter = this.presenter;
                // The profile is kept on the presenter even when no view is attached.
                presenter.userProfile = profile;
                final UserDataEditFragment fragment = (UserDataEditFragment) presenter.view;
                if (fragment != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
                    // Rows are cleared before rebuilding, so a repeated profile delivery does not
                    // duplicate them.
                    Pair2 binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((LinearLayout) binding.content).removeAllViews();
                    // Assigned before the loop because row 104 reads fragment.userProfile.
                    fragment.userProfile = profile;

                    // One row per profile field id (100..104); rows without label or value are skipped
                    for (int id2 = 100; id2 < 105; id2++) {
                        String string;
                        String firstName;
                        // Rows 100 and 101 are skipped when the first or last name is null, while
                        // rows 102 and 103 substitute an empty string and always appear.
                        if (id2 == 100) {
                            string = fragment.getString(2132018372);
                            firstName = profile.getFirstName();
                        } else if (id2 == 101) {
                            string = fragment.getString(2132018373);
                            firstName = profile.getLastName();
                        } else if (id2 == 102) {
                            string = fragment.getString(2132018371);
                            firstName = "";
                            // Example: a null birth date gives an empty value, but the labelled
                            // row is still added.
                            if (profile.getBirthDate() != null) {
                                firstName = AppUtilsKt.formatDate("dd.MM.yyyy", profile.getBirthDate());
                            }
                        } else if (id2 == 103) {
                            string = fragment.getString(2132018374);
                            String phoneNumber = profile.getPhoneNumber();
                            firstName = (phoneNumber == null) ? "" : phoneNumber;
                        } else if (id2 == 104) {
                            UserProfile userProfile = fragment.userProfile;
                            if (userProfile == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                                throw null;
                            }
                            // Row 104 appears only when no deletion is scheduled and the host
                            // activity is UserDataOverviewActivity.
                            if (userProfile.getScheduleDeleteDate() == null && (fragment.getActivity() instanceof UserDataOverviewActivity)) {
                                string = fragment.getString(2132018369);
                                firstName = fragment.getString(2132018368);
                            } else {
                                string = null;
                                firstName = null;
                            }
                        } else {
                            string = null;
                            firstName = null;
                        }
                        if (string != null && firstName != null) {
                            View fragmentRowUserDataOverviewEditBinding = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_row_user_data_overview_edit, null);
                            View childAt = fragmentRowUserDataOverviewEditBinding.findViewById(R.id.label_Texts_uP1_1);
                            ((TextView) childAt).setText(string);
                            ((TextView) fragmentRowUserDataOverviewEditBinding.findViewById(R.id.value_Texts)).setText(firstName);
                            // Each row's click handler receives its field id, so the handler can
                            // tell which field was tapped.
                            fragmentRowUserDataOverviewEditBinding.setOnClickListener(new ClickDispatcher(id2, 1, fragment));
                            // Only the row 104 value gets the black100 text colour.
                            if (id2 == 104) {
                                ((TextView) fragmentRowUserDataOverviewEditBinding.findViewById(R.id.value_Texts)).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.black100));
                            }
                            // Binding is re-read and null-checked before each add.
                            binding = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            ((LinearLayout) binding.content).addView(fragmentRowUserDataOverviewEditBinding);
                        }
                    }
                    // Content state is shown only after all rows are added.
                    fragment.setStateContent();
                }
                break;
            case 3:
                Throwable error3 = (Throwable) obj;
                UserDataEditFragment fragment3 = (UserDataEditFragment) this.presenter.view;
                if (fragment3 != null) {
                    // Modes 3 and 4 behave identically and pass the error to the fragment's error
                    // state.
                    fragment3.setStateError(error3);
                }
                break;
            case 4:
                Throwable error = (Throwable) obj;
                UserDataEditFragment fragment4 = (UserDataEditFragment) this.presenter.view;
                if (fragment4 != null) {
                    fragment4.setStateError(error);
                }
                break;
            default:
                ScheduleDeleteDate scheduleDeleteDate2 = (ScheduleDeleteDate) obj;
                UserDataPresenter presenter2 = this.presenter;

                SignInPresenter accountRepository = presenter2.userAccountRepository;
                if (accountRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }

                // Only account type 6 shows the info dialog; the reload and the fragment result
                // below run for every account type.
                if (accountRepository.getAccountType() == 6) {
                    UserDataEditFragment fragment5 = (UserDataEditFragment) presenter2.view;

                    if (fragment5 != null) {
                        // The reference is filled after the dialog is built, so the
                        // UserDataEditAction created with the dialog can reach it.
                        Ref.ObjectRef dialog = new Ref.ObjectRef();
                        Context requireContext = fragment5.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // The dialog shows fragment5.amount, which is either the value stored by
                        // mode 0 or the 240.0 fallback from mode 1.
                        SevenPassInfoDialog infoDialog = new SevenPassInfoDialog(requireContext, fragment5.amount,
                                new UserDataEditListener(fragment5, 4), new UserDataEditAction(fragment5, dialog));

                        dialog.element = infoDialog;
                        infoDialog.dialog.show();
                    }
                }
                presenter2.loadUserProfile();

                Fragment fragment6 = (Fragment) presenter2.view;

                if (fragment6 != null) {
                    FragmentManager parentFragmentManager = fragment6.getParentFragmentManager();
                    lf.h_2[] pairArr = new lf.h_2[1];
                    pairArr[0] = new lf.h_2("deletion_scheduled", Boolean.TRUE);
                    Bundle bundle = l4.V4_2.a(pairArr);
                    // Listeners registered for "requestKey" on the parent fragment manager receive
                    // deletion_scheduled set to true.
                    parentFragmentManager.setFragmentResult("requestKey", bundle);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
