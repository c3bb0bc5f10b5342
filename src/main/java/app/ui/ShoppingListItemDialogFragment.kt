/*
 * Shows one shopping-list item in a bottom-sheet dialog, holds it in shoppingListItem and writes
 * the edits back when the view goes away. createContentView inflates the layout, checks that every
 * expected child exists and fills binding. refreshComment and observeSearchText read binding, so
 * they must run after createContentView and before the view is destroyed. observeSearchText keeps
 * one subscription on the comment input in searchSubscription until onDestroy disposes it. In
 * onDestroyView the presenter's targetItemId and item type choose a repository update, and the
 * fragment result is then posted whether or not an update ran, provided an activity is still
 * attached.
 */
package app.ui

import com.velvalix.app.provider.ConsumerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvalix.app.R
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.ui.ShoppingListItemHeaderPartView
import com.velvalix.app.ui.ShoppingListQuantityPartView
import databinding.ShoppingListItemBinding
import presentation.StatefulFragment
import presentation.StatefulView
import app.callbacks.CompletionAction
import app.presenter2.ErrorConsumer
import app.presenter2.ShoppingListItemModalPresenter
import app.shopping.ShoppingListItemUploader as UpdateItemDataTask
import app.shopping.ShoppingCallback as UpdateItemTask
import app.ui.DeferredFactory as FragmentInitializer
import app.ui.MultiCallback as OwnerCallback
import annotations.ViewModelBinding
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

@ViewModelBinding(ShoppingListItemModalPresenter::class)
class ShoppingListItemDialogFragment : StatefulFragment<ShoppingListItemModalPresenter>(),
    StatefulView {

    /**
     * Null until createContentView runs; the !! reads in refreshComment and observeSearchText
     * throw NullPointerException before then.
     */
    var binding: ShoppingListItemBinding? = null

    /**
     * Holds the observer built by observeSearchText, so a second call can see that a subscription
     * exists and onDestroy can dispose it.
     */
    var searchSubscription: Ge.c_2? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var shoppingListItem: ShoppingListItem? = null
    /**
     * FragmentInitializer runs on the first read of lazyValue, not when the fragment is
     * constructed.
     */
    val lazyValue = lazy(FragmentInitializer(16, this))

    /**
     * Throws ClassCastException if the dialog passed in is not a BottomSheetDialog, because its
     * behavior is read from that type.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(activity, R.layout.shopping_list_item, null)
        dialog.setContentView(contentView)

        val parent = contentView.parent as View

        // The sheet's container is made transparent so that only the inflated layout paints the
        // background.
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        bottomSheetBehavior = (dialog as BottomSheetDialog).behavior

        bottomSheetBehavior?.state = 3

        // A hideable sheet can be dismissed by hiding it.
        bottomSheetBehavior?.isHideable = true
    }

    /**
     * Inflates the layout a second time and builds the binding from it; setupDialog's inflated
     * copy is separate and is not bound here.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.shopping_list_item, container, false)

        // Every listed child must exist; the first missing one is reported by its resource name
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        val leadingImage = required<ImageView>(2131361947)
        // Looked up only to assert that it exists; the view itself is not kept.
        required<ImageView>(2131362160)
        required<ImageView>(2131362161)
        val topLayout = required<ConstraintLayout>(2131362162)
        val topText = required<TextView>(2131362163)
        required<TextView>(2131362164)
        required<View>(2131362277)
        val firstDivider = required<View>(2131362278)
        val secondDivider = required<View>(2131362279)
        val thirdDivider = required<View>(2131362280)
        required<View>(2131362281)
        val actionButton = required<AppCompatButton>(2131362479)
        val headerPartView = required<ShoppingListItemHeaderPartView>(2131362495)
        required<ImageView>(2131362697)
        required<TextView>(2131363113)
        val commentInput = required<EditText>(2131363143)
        required<ImageView>(2131363146)
        val inputLayout = required<ConstraintLayout>(2131363149)
        required<TextView>(2131363150)
        val quantityPartView = required<ShoppingListQuantityPartView>(2131363193)
        val middleText = required<TextView>(2131363259)
        val middleImage = required<ImageView>(2131363260)
        val middleLayout = required<ConstraintLayout>(2131363261)
        required<TextView>(2131363263)
        required<ImageView>(2131363264)
        required<ImageView>(2131363601)
        required<ImageView>(2131363603)
        val bottomLayout = required<ConstraintLayout>(2131363604)
        required<TextView>(2131363606)
        val bottomText = required<TextView>(2131363607)

        // Throws ClassCastException if the layout root is not a NestedScrollView.
        val root = view as NestedScrollView
        // The argument order must match the ShoppingListItemBinding constructor exactly, since
        // most arguments share a type and a swap would still compile.
        binding = ShoppingListItemBinding(
            root,
            leadingImage, topLayout, topText, firstDivider, secondDivider,
            thirdDivider, actionButton, headerPartView, commentInput, inputLayout,
            quantityPartView, middleText, middleImage, middleLayout, bottomLayout,
            bottomText
        )
        return root
    }

    /**
     * A null or empty comment hides the comment view; for example, an empty string is treated the
     * same as no comment.
     */
    fun refreshComment() {
        if (shoppingListItem?.data?.comment?.isNotEmpty() == true) {
            binding!!.commentText.visibility = View.VISIBLE
            binding!!.commentText.text = shoppingListItem?.data?.comment
        } else {
            binding!!.commentText.visibility = View.GONE
        }
    }

    fun observeSearchText() {
        // When the stored observer still reports d() false, nothing is rebuilt, so repeated calls
        // do not stack subscriptions; once it reports true, a new chain replaces it.
        if (searchSubscription != null && searchSubscription?.d() == false) {
            return
        }

        // The chain starts from commentInput with a 200 millisecond interval.
        val debounced = F.o_2.c(binding!!.commentInput).a(200L, TimeUnit.MILLISECONDS)
        val text = Ke.h_2(debounced, 0).e(ze.b_2.a()).b(ze.b_2.a())
        // Results reach this fragment through OwnerCallback(15, this).
        val observer = Ge.c_2(ConsumerAdapter(17, OwnerCallback(15, this)), Ee.d_2.d)
        text.c(observer)
        // Stored only after subscribing, so the guard above sees it on the next call.
        searchSubscription = observer
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only a subscription that exists and still reports d() false is passed to DisposableHelper.dispose.
        if (searchSubscription != null && searchSubscription?.d() == false) {
            // The field is not cleared afterwards and keeps the disposed observer.
            DisposableHelper.dispose(searchSubscription!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it is called, and onCreate runs before the
        // dialog exists.
        setStyle(0, R.style.Theme_ModalCustomTheme)
    }

    /**
     * Writes the edited item back only when the presenter has a targetItemId and this fragment
     * still holds an item; types other than the five below write nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val presenter = this.presenter as ShoppingListItemModalPresenter
        val item = shoppingListItem
        val targetItemId = presenter.targetItemId
        if (targetItemId != null && item != null) {
            // The type comes from the presenter's item, but the data comes from this fragment's
            // item, so if they disagree the cast in the branch throws ClassCastException.
            when (presenter.shoppingListItem?.type) {
                "freeText" -> {
                    val text = item.data as ShoppingListItemFreeText
                    // freeText is the only branch that calls a repository method directly; the
                    // other four wrap the repository in a task object.
                    val subscribed = presenter.shoppingListRepository.addFreeText(targetItemId, text)
                        .g(if_.f_2.b)
                    val observed = He.f_2(subscribed, ze.b_2.a(), 1)
                    val scheduler = ze.b_2.a()
                    val action = CompletionAction(1)
                    // Each branch uses its own ErrorConsumer code (freeText 0, offer 2, leaflet 3,
                    // cashbackCampaign 4, leafletCampaign 5) but shares CompletionAction(1).
                    val errorConsumer = ErrorConsumer(0)
                    val observer = Ge.b_2(errorConsumer, 0, action)
                    try {
                        observed.e(He.i_2(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
                "cashbackCampaign" -> {
                    val text = item.data as ShoppingListItemCashback
                    val repository = presenter.shoppingListRepository
                    // Only building the completable happens while holding the repository's
                    // monitor.
                    val completable = synchronized(repository) {
                        // UpdateItemTask mode 3 is used for cashbackCampaign items here and mode 2
                        // for leaflet items below.
                        He.b_2(0, UpdateItemTask(repository, targetItemId, text, 3))
                    }
                    val subscribed = completable.g(if_.f_2.b)
                    val observed = He.f_2(subscribed, ze.b_2.a(), 1)
                    val scheduler = ze.b_2.a()
                    val action = CompletionAction(1)
                    val errorConsumer = ErrorConsumer(4)
                    val observer = Ge.b_2(errorConsumer, 0, action)
                    try {
                        observed.e(He.i_2(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
                "leaflet" -> {

                    val text = item.data as ShoppingListItemLeaflet
                    val repository = presenter.shoppingListRepository
                    val completable = synchronized(repository) {
                        // Same sequence as the cashbackCampaign branch, but with the leaflet data
                        // type, task mode 2 and ErrorConsumer 3.
                        He.b_2(0, UpdateItemTask(repository, targetItemId, text, 2))
                    }
                    val subscribed = completable.g(if_.f_2.b)
                    val observed = He.f_2(subscribed, ze.b_2.a(), 1)
                    val scheduler = ze.b_2.a()
                    val action = CompletionAction(1)
                    val errorConsumer = ErrorConsumer(3)
                    val observer = Ge.b_2(errorConsumer, 0, action)
                    try {
                        observed.e(He.i_2(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
                "leafletCampaign" -> {
                    val repository = presenter.shoppingListRepository
                    // Unlike the branches above, no cast is made; the data is only required to be
                    // non-null, and !! throws otherwise.
                    val text = item.data!!
                    val completable = synchronized(repository) {
                        // UpdateItemDataTask mode 0 serves leafletCampaign items, and the offer
                        // branch below uses mode 1.
                        He.b_2(0, UpdateItemDataTask(repository, targetItemId, text, 0))
                    }
                    val subscribed = completable.g(if_.f_2.b)
                    val observed = He.f_2(subscribed, ze.b_2.a(), 1)
                    val scheduler = ze.b_2.a()
                    val action = CompletionAction(1)
                    val errorConsumer = ErrorConsumer(5)
                    val observer = Ge.b_2(errorConsumer, 0, action)
                    try {
                        observed.e(He.i_2(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
                "offer" -> {
                    val repository = presenter.shoppingListRepository
                    // Same non-null requirement on data as the leafletCampaign branch.
                    val text = item.data!!
                    val completable = synchronized(repository) {
                        He.b_2(0, UpdateItemDataTask(repository, targetItemId, text, 1))
                    }
                    val subscribed = completable.g(if_.f_2.b)
                    val observed = He.f_2(subscribed, ze.b_2.a(), 1)
                    val scheduler = ze.b_2.a()
                    val action = CompletionAction(1)
                    // Error code 2 marks failures from the offer update.
                    val errorConsumer = ErrorConsumer(2)
                    val observer = Ge.b_2(errorConsumer, 0, action)
                    try {
                        observed.e(He.i_2(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
            }
        }

        // Report the edited item back to whoever listens for "requestKey"
        activity?.supportFragmentManager?.setFragmentResult("requestKey",
            bundleOf(
                "item_updated" to true, "item" to shoppingListItem))
    }
}
