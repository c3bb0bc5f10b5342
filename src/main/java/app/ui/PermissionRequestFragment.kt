/*
 * A dialog fragment that asks for the permissions named in its arguments and reports the outcome.
 * onAttach takes a ConfirmCallback from the host activity or else from the parent fragment.
 * onCreate reads the arguments and sets up the permission and settings launchers. When every
 * permission is already granted, it posts a GRANTED result to the parent fragment, calls onConfirm
 * and dismisses. Otherwise onCreateView binds the layout by hand, and onViewCreated fills the
 * toolbar and message and hooks the back press, navigation icon and both buttons to handlers.
 */
package app.ui

import com.velvalix.app.R
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.presenter.registerActivityResult
import app.presenter.registerFragmentPermissionLauncher
import app.support.FragmentResultHelper
import bundles.BundleBuilder
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import app.support.BackPressSupport
import app.ui.binding.BindingHolder

class PermissionRequestFragment : BaseDialogFragment() {

    @JvmField
    var listener: ConfirmCallback? = null
    @JvmField
    var binding: BindingHolder? = null
    lateinit var mPermissions: Array<String>
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var mTitle: String
    lateinit var mMessage: String
    @JvmField var rationalMessage: String? = null
    @JvmField var deniedMessage: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so a host activity that implements ConfirmCallback wins
        // over a parent fragment that also does.
        if (context is ConfirmCallback) {
            listener = context as ConfirmCallback
        } else if (parentFragment is ConfirmCallback) {
            listener = parentFragment as ConfirmCallback
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The permissions array is required: without it onCreate throws IllegalArgumentException.
        // Title and message fall back to empty strings; the rational and denied texts stay null
        // when absent.
        mPermissions =
            getArguments()?.getStringArray("permissions") ?: throw IllegalArgumentException()
        permissionLauncher = registerFragmentPermissionLauncher(this, PermissionResultCallback(this))
        mTitle = getArguments()?.getString("title") ?: ""
        mMessage = getArguments()?.getString("message") ?: ""
        rationalMessage = getArguments()?.getString("rational_message")
        deniedMessage = getArguments()?.getString("denied_message")
        settingsLauncher = registerActivityResult(
            requireActivity(),
            "101",
            PermissionResultCallback(this)
        )

        // An empty permissions array passes this check, because all over no elements is true, and
        // is reported as granted.
        if (allPermissionGranted()) {
            // The value goes under permissions_result_key with request key
            // permissions_request_key, so the parent must listen on that request key to receive
            // it.
            FragmentResultHelper.setParentFragmentResult(
                BundleBuilder.build(
                    *arrayOf<Pair<String, Any?>>(
                        Pair(
                            "permissions_result_key",
                            PermissionResult.GRANTED
                        )
                    )
                ),
                this,
                "permissions_request_key"
            )
            listener?.onConfirm()
            dismiss()
        }
    }

    private fun allPermissionGranted(): Boolean {
        val context = requireContext()
        // True only when checkSelfPermission returns PERMISSION_GRANTED for each entry; it stops
        // at the first entry that is not granted.
        return mPermissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun getTheme(): Int {
        return 2132082700
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558588, container, false)
        // missingId always holds the id of the view about to be looked up, so a failed lookup
        // throws with that view's resource name. Example: if the first button is found but the
        // second is not, the exception names the second button's resource.
        var missingId = 2131363116
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131363116)
        if (firstButton != null) {
            missingId = 2131363117
            val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131363117)
            if (secondButton != null) {
                missingId = 2131363118
                val messageView = ViewBindings.findChildViewById<TextView>(view, 2131363118)
                if (messageView != null) {
                    missingId = 2131363119
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363119)
                    if (toolbar != null) {
                        val root = view as ConstraintLayout
                        binding = BindingHolder(root, firstButton, secondButton, messageView, toolbar, 7)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A back-press callback is added only when the dialog is an AppCompatDialog, which
        // supplies the dispatcher; for any other dialog type none is added.
        val onBackPressedDispatcher =
            (dialog as? AppCompatDialog)?.onBackPressedDispatcher

        onBackPressedDispatcher?.let {
            BackPressSupport.addBackPressedCallback(it, this, MultiCallback(12, this))
        }

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the status and
        // navigation bar colors set next.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.commonTranslucent
            )
        )
        dialog?.window?.setNavigationBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.commonTranslucent
            )
        )

        // binding is set in onCreateView and cleared in onDestroyView, so these !! uses hold only
        // while the view exists.
        binding!!.toolbar.title = mTitle
        binding!!.messageView.text = mMessage
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_b_arrow_back)

        // Each control gets its own PermissionClickListener, told apart by the second argument: 0
        // for the navigation icon, 1 and 2 for the two buttons.
        binding!!.toolbar.setNavigationOnClickListener(PermissionClickListener(this, 0))
        binding!!.firstButton.setOnClickListener(PermissionClickListener(this, 1))
        binding!!.secondButton.setOnClickListener(PermissionClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
