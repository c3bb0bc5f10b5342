/*
 * Takes the result of an account request and shows it in UserDataOverviewActivity, with the branch
 * chosen by the number given at construction. A loaded profile fills the email, support key,
 * deletion-date and consent rows, then switches the activity to content. A failed load switches it
 * to error. After another request, the account is always reloaded, and on success the profile of
 * the edit fragment inside the activity is reloaded too. Every branch returns Unit.
 */
package app.presenter2

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.binding.GridBinding
import app.presenter.dateToLocalDate
import app.ui.SwitchingClickListener
import com.velvalix.app.R
import com.velvalix.app.model.UserProfile
import com.velvalix.app.ui.UserDataEditFragment
import com.velvalix.app.ui.UserDataOverviewActivity
import org.threeten.bp.format.DateTimeFormatter
import presentation.StatefulActivity

/**
 * changeEmailId picks the branch, and the argument must fit it: a UserProfile for 0, a Boolean for
 * 2, and a Throwable otherwise.
 */
class UserDataOverviewCallback(
    val presenter: UserAccountPresenter,
    val changeEmailId: Int
) : (Any?) -> Any? {

    override fun invoke(singleArg: Any?): Any? {

        when(changeEmailId) {
            // Profile loaded: fill the overview
            0 -> {
                val arg = singleArg as UserProfile?

                val view = presenter.view
                if (view != null) {
                    // With a view attached, a null profile throws here.
                    val profile = arg!!
                    val act = view as UserDataOverviewActivity
                    val printMethod = profile.authenticationProvider
                    // The replace is case-sensitive (ignoreCase is false), so "sevenpass" becomes
                    // "7Pass" but "SevenPass" is left unchanged.
                    val providerText = printMethod.replace("sevenpass", "7Pass", false)

                    // isEmpty treats null and "" alike, so both get the no-email text, which shows
                    // only the provider.
                    if (!TextUtils.isEmpty(profile.email)) {
                        (act.binding.first as TextView).setText(
                            act.getString(
                                R.string.settings_account_overview_email_value,
                                profile.email,
                                providerText
                            )
                        )
                    } else {
                        (act.binding.first as TextView).setText(
                            act.getString(R.string.settings_account_overview_email_noemail, providerText)
                        )
                    }

                    (act.binding.fourth as TextView).text = profile.customerSupportKey

                    // The date shows as two-digit day and month and a four-digit year with dots;
                    // without a scheduleDeleteDate, null goes to String.format, and the row is
                    // hidden below.
                    val deleteText = String.format(act.getString(R.string.settings_account_deletion_daysleft), profile.scheduleDeleteDate?.let { it2 ->
                        dateToLocalDate(
                            it2
                        ).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                    })
                    (act.binding.third as TextView).text = deleteText

                    ((act.binding.second as GridBinding).second as TextView).text = act.getString(R.string.settings_account_consent_consents)
                    ((act.binding.second as GridBinding).third as TextView).text = act.getString(R.string._next_)
                    ((act.binding.second as GridBinding).third as TextView).isAllCaps = true

                    (act.binding.second as GridBinding).root.setOnClickListener(SwitchingClickListener(22, act))


                    // The fifth view and the consent grid share one condition, so both show only
                    // when a deletion date exists.
                    val deleteVisible = profile.scheduleDeleteDate != null
                    (act.binding.fifth as View).visibility = if (deleteVisible) View.VISIBLE else View.GONE
                    (act.binding.second as GridBinding).root.visibility = if (deleteVisible) View.VISIBLE else View.GONE

                    // Content state is set only after every field is filled, and only when a view
                    // is attached.
                    act.setStateContent();

                }

            }
            // Loading the profile failed
            1 -> {
                val arg = singleArg as Throwable?

                val view = presenter.view
                if (view != null) {
                    // The view must be a StatefulActivity, or this cast throws.
                    val act = view as StatefulActivity
                    act.setStateError(arg)
                }

            }
            // Request succeeded: reload the account and the profile of the edit fragment
            2 -> {
                val arg1 = singleArg as Boolean?

                presenter.loadUserAccount()

                // The account reload above runs even with no view; the fragment's profile reload
                // needs the activity.
                val view = presenter.view
                if (view != null) {
                    val act = view as UserDataOverviewActivity

                    // The fragment found under this id must be a UserDataEditFragment whose
                    // presenter is a UserDataPresenter; a missing or other fragment makes the cast
                    // throw.
                    val frag = act.supportFragmentManager.findFragmentById(2131362456) as UserDataEditFragment
                    (frag.presenterDelegate.getPresenter() as UserDataPresenter).loadUserProfile()

                }

            }
            // Request failed: reload the account
            else -> {
                // Unlike branch 1, this failure sets no error state and only reloads the account.
                val arg = singleArg as Throwable?

                presenter.loadUserAccount()
            }
        }

        return Unit
    }
}
