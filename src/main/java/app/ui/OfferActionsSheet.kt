/*
 * Inflates the sheet layout, checks that its required children exist and collects twelve of them
 * into a binding that the other methods read. onViewCreated expands the bottom sheet, creates the
 * message helper, routes four clicks to DialogButtonClickListener2 and listens for child fragment
 * results. onResult reports an outcome through that helper and switches the controls between two
 * looks, so it must run after onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvalix.app.ui.AdvertiserLogoPartView
import com.velvalix.app.ui.widget.DrawableAlignedButton
import databinding.CashbackReceiptBinding
import annotations.ViewModelBinding
import presentation.NotificationPermissionFragment
import presentation.StatefulView
import app.presenter2.LeafletPageFlipPresenter
import androidx.viewbinding.ViewBindings as ViewLookup

@ViewModelBinding(LeafletPageFlipPresenter::class)
class OfferActionsSheet : NotificationPermissionFragment<LeafletPageFlipPresenter>(), StatefulView {

    /**
     * Filled at the end of createContentView; the binding getter throws if it is read before then.
     */
    var _binding: CashbackReceiptBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until onViewCreated, and onResult dereferences it with !!.
     */
    var progress: ErrorDialogHelper2? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558570, container, false)

        // Every child except the two optional layouts has to be present in the layout
        fun required(id: Int): View = ViewLookup.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addToList = required(2131361905) as DrawableAlignedButton
        val advertiserLogo = required(2131361916) as AdvertiserLogoPartView
        val commentEdit = required(2131362160) as ImageView
        // Views that are checked but not kept still make creation fail, with the resource name,
        // when the layout lacks them.
        required(2131362161) as ImageView
        required(2131362162) as ConstraintLayout
        val commentText = required(2131362164) as TextView
        // These two lookups may return null and are neither checked nor kept.
        ViewLookup.findChildViewById(view, 2131362174) as ConstraintLayout?
        ViewLookup.findChildViewById(view, 2131362252) as ConstraintLayout?
        required(2131362277)
        required(2131362278)
        required(2131362545) as ConstraintLayout
        required(2131362574) as ConstraintLayout
        val infoDetails = required(2131362575) as TextView
        val infoTitle = required(2131362576) as TextView
        required(2131362577) as ImageView
        val image = required(2131362670) as ImageView
        val removeFromList = required(2131363229) as DrawableAlignedButton
        required(2131363599) as TextView
        val titleEdit = required(2131363602) as ImageView
        required(2131363603) as ImageView
        required(2131363604) as ConstraintLayout
        val titleText = required(2131363606) as TextView
        required(2131363621)
        val noteText = required(2131363762) as TextView
        val hintText = required(2131363790) as TextView

        // The layout root has to be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        val newBinding = CashbackReceiptBinding()
        newBinding.addToList = addToList
        newBinding.advertiserLogo = advertiserLogo
        newBinding.commentEdit = commentEdit
        newBinding.commentText = commentText
        newBinding.infoDetails = infoDetails
        newBinding.infoTitle = infoTitle
        newBinding.image = image
        newBinding.removeFromList = removeFromList
        newBinding.titleEdit = titleEdit
        newBinding.titleText = titleText
        newBinding.noteText = noteText
        newBinding.hintText = hintText
        _binding = newBinding
        return root
    }


    /**
     * With shown true, only code 200 counts as success, so 201 takes the failure branch of
     * updateVisibility. With shown false, the throwable goes to the helper and visibility stays as
     * it is.
     */
    fun onResult(shown: Boolean, code: Int, throwable: Throwable?) {
        if (shown) {
            progress!!.showMessage(code, "")
            updateVisibility(code == 200)
        } else progress!!.showThrowable(code, throwable)
    }

    /**
     * Success shows only the remove button and hides the add button, both edit icons and the info
     * details. Failure does the opposite, and the info title switches between two strings.
     */
    fun updateVisibility(success: Boolean) {
        binding.addToList.isVisible = !success
        binding.removeFromList.isVisible = success
        binding.commentEdit.isVisible = !success
        binding.titleEdit.isVisible = !success
        binding.infoDetails.isVisible = !success
        binding.infoTitle.text = getString(if (success) 2132017677 else 2132017680)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when the dialog is built, so it has to run here in onCreate,
        // before onViewCreated touches the dialog.
        setStyle(0, 2132082993)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        progress = ErrorDialogHelper2(requireContext())

        // Each click builds a fresh DialogButtonClickListener2 keyed by index: 0 for title edit, 1
        // for comment edit, 2 for add and 3 for remove.
        binding.titleEdit.setOnClickListener {
            DialogButtonClickListener2(this, 0).onClick(it)
        }

        binding.commentEdit.setOnClickListener {
            DialogButtonClickListener2(this, 1).onClick(it)
        }

        binding.addToList.setOnClickListener {
            DialogButtonClickListener2(this, 2).onClick(it)
        }

        binding.removeFromList.setOnClickListener {
            DialogButtonClickListener2(this, 3).onClick(it)
        }

        // Registered on the child fragment manager under "requestKey" and tied to this fragment's
        // lifecycle, so child results reach PageActionCallback only while this fragment is active.
        childFragmentManager.setFragmentResultListener("requestKey", this, PageActionCallback(this, 0))
    }

}
