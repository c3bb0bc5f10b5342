/*
 * Drives a sign-in intro screen. It builds a five-page tutorial pager and shows controls that
 * depend on the last sign-in method, which is read from SignInPresenter preferences. onInit must
 * run before attachView, because attachView reads the injected userAccountRepository. onInit also
 * registers the presenter through Tg.d_2.b(), so the two onEvent handlers can change later
 * behaviour: an OfferRefreshEvent sets a flag that the next attachView acts on. attachView reads
 * its inputs from the current view, not from its parameter.
 */
package app.presenter2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.leaflet.OfferImagePagerAdapter
import app.navigation.NavigationEvent
import app.navigation.Navigator
import app.navigation.OfferRefreshEvent
import app.presenter3.InjectablePresenter
import app.shopping.SignInPresenter
import app.ui.Finishable
import com.rd.PageIndicatorView
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.ui.UserSignInIntroActivity
import javax.inject.Inject

class UserSignInIntroPresenter : InjectablePresenter<Finishable>() {

	@Inject
	lateinit var userAccountRepository: SignInPresenter

	/**
	 * Set by an OfferRefreshEvent. The next attachView then calls finish() on the view.
	 */
	var finishRequested = false
	/**
	 * Read from the launching intent in attachView. The values 1 and 2 reorder the pages, and any
	 * other value keeps the default order.
	 */
	var signInTutorialConfiguration = 0

	@Tg.i_2
	fun onEvent(event: OfferRefreshEvent) {
		finishRequested = true
	}

	@Tg.i_2
	fun onEvent(navigationEvent: NavigationEvent) {
		// The current view is passed even if it is null.
		Navigator.openMaintenanceMode(view)
	}

	override fun onInit() {
		// Fills userAccountRepository, which attachView reads for the last sign-in method.
		VelvalixApp.inject(this)
		// Paired with the m call in onDestroy.
		Tg.d_2.b().j(this)
	}

	override fun onDestroy() {
		// Unregisters what onInit registered.
		Tg.d_2.b().m(this)
	}

	override fun attachView(loginBase: Finishable) {
		// attachView does not return after finish(), so the rest of the setup still runs.
		if (finishRequested) {
			view?.finish()
		}

		val viewCasted = view
		if (viewCasted is AppCompatActivity) {
			// An activity launched without extras throws here.
			val isd = viewCasted.intent.extras!!
			signInTutorialConfiguration = isd.getInt(
				"target_sign_in_tutorial_configuration",
				0
			)
		}

		view?.let { view ->
			val signInTutorialConfiguration = signInTutorialConfiguration
			val lastSignInMethod = userAccountRepository.prefs.getInt("user_last_sign_in_method", 0)

			val activity = view as UserSignInIntroActivity
			val imageResources: kotlin.collections.List<Int?>
			val imageResources2: kotlin.collections.List<Int?>
			val headingStrings: kotlin.collections.List<String?>
			val paragraphStrings: kotlin.collections.List<String?>
			// The same five pages, ordered so the page of the requested tutorial comes first
			when (signInTutorialConfiguration) {
				// Moves the default third page to the front and keeps the others in order. Each of
				// the four lists keeps matching entries at the same index, so a page's image,
				// second image, heading and paragraph must be moved together.
				1 -> {
					imageResources = arrayListOf(
						2131231429,
						2131231795,
						2131231431,
						2131231426,
						2131231433
					)
					imageResources2 = arrayListOf(
						2131231430,
						2131231508,
						2131231432,
						2131231427,
						2131231434
					)
					headingStrings = arrayListOf(
						activity.getString(2132018492),
						activity.getString(2132018523),
						activity.getString(2132018494),
						activity.getString(2132018514),
						activity.getString(2132018512)
					)
					paragraphStrings = arrayListOf(
						activity.getString(2132018493),
						activity.getString(2132018524),
						activity.getString(2132018191),
						activity.getString(2132018515),
						activity.getString(2132018513)
					)
				}
				// Moves the default fifth page to the front and shifts the rest back one position.
				2 -> {
					imageResources = arrayListOf(
						2131231433,
						2131231795,
						2131231431,
						2131231429,
						2131231426
					)
					imageResources2 = arrayListOf(
						2131231434,
						2131231508,
						2131231432,
						2131231430,
						2131231427
					)
					headingStrings = arrayListOf(
						activity.getString(2132018512),
						activity.getString(2132018523),
						activity.getString(2132018494),
						activity.getString(2132018492),
						activity.getString(2132018514)
					)
					paragraphStrings = arrayListOf(
						activity.getString(2132018513),
						activity.getString(2132018524),
						activity.getString(2132018191),
						activity.getString(2132018493),
						activity.getString(2132018515)
					)
				}
				else -> {
					imageResources = arrayListOf(
						2131231795,
						2131231431,
						2131231429,
						2131231426,
						2131231433
					)
					imageResources2 = arrayListOf(
						2131231508,
						2131231432,
						2131231430,
						2131231427,
						2131231434
					)
					headingStrings = arrayListOf(
						activity.getString(2132018523),
						activity.getString(2132018494),
						activity.getString(2132018492),
						activity.getString(2132018514),
						activity.getString(2132018512)
					)
					paragraphStrings = arrayListOf(
						activity.getString(2132018524),
						activity.getString(2132018191),
						activity.getString(2132018493),
						activity.getString(2132018515),
						activity.getString(2132018513)
					)
				}
			}

			// The four lists and the activity's currentPage and isTabletWidth go to
			// OfferImagePagerAdapter.
			val pagerAdapter = OfferImagePagerAdapter(
				activity,
				imageResources, imageResources2,
				headingStrings, paragraphStrings,
				activity.currentPage,
				activity.isTabletWidth
			)
			// tenth must be a ViewPager and eighth a PageIndicatorView, or these casts throw. The
			// indicator is linked to the pager after the adapter is set.
			with(activity.binding) {
				(tenth as ViewPager).adapter = pagerAdapter
				(tenth as ViewPager).addOnPageChangeListener(i4.u_2())

				(eighth as PageIndicatorView).setRadius(4)
				(eighth as PageIndicatorView).setViewPager(tenth as ViewPager)
				(eighth as PageIndicatorView).setInteractiveAnimation(true)
				(eighth as PageIndicatorView).setAnimationType(pa.a_2.WORM)
				(eighth as PageIndicatorView).setSelectedColor(androidx.core.content.ContextCompat.getColor(activity, 2131100575))
				(eighth as PageIndicatorView).setUnselectedColor(androidx.core.content.ContextCompat.getColor(activity, 2131100521))
			}

			val binding = activity.binding
			// Method 0 or any unknown value uses the else branch.
			when (lastSignInMethod) {
				// Only the matching one of sixth, seventh or ninth is made visible, and the others
				// keep their current visibility. Unlike methods 2 and 3, this branch does not set
				// first clickable.
				1 -> {
					binding.sixth.visibility = View.VISIBLE
					binding.second.visibility = View.GONE
					binding.first.visibility = View.VISIBLE
					binding.fifth.visibility = View.VISIBLE
					binding.third.visibility = View.GONE
				}
				2 -> {
					binding.seventh.visibility = View.VISIBLE
					binding.first.isClickable = true
					binding.first.visibility = View.VISIBLE
					binding.second.visibility = View.GONE
					binding.fifth.visibility = View.VISIBLE
					binding.third.visibility = View.GONE
				}
				3 -> {
					binding.ninth.visibility = View.VISIBLE
					binding.first.isClickable = true
					binding.second.visibility = View.GONE
					binding.first.visibility = View.VISIBLE
					binding.fifth.visibility = View.VISIBLE
					binding.third.visibility = View.GONE
				}
				else -> {
					// With no known last method, first is hidden but still takes up space, and it
					// is made non-clickable. second and third are shown, and fifth is removed.
					binding.first.visibility = View.INVISIBLE
					binding.second.visibility = View.VISIBLE
					binding.first.isClickable = false
					binding.fifth.visibility = View.GONE
					binding.third.visibility = View.VISIBLE
				}
			}
		}
	}

	/**
	 * Navigation is requested with the current view before that view finishes, so the intro closes
	 * after handing off the chosen method.
	 */
	fun onSignInMethodSelected(loginMethod: Int) {
		Navigator.openUserSignIn(view, loginMethod, false)
		view?.finish()
	}
}
