/*
 * A bottom-sheet fragment that guides the user to enable reminder notifications and reports page
 * actions back to its parent through fragment results. onCreate registers the permission launcher,
 * createContentView binds the layout, and setupDialog configures the sheet's BottomSheetBehavior.
 * showNotificationPermissionPrompt picks one path: the channel settings screen before Android 13,
 * a confirm dialog when permission is missing, a second dialog when the reminder channel is off,
 * or otherwise dismissal. Results are posted under "requestKey" with the keys that
 * OfferActionCallbacks reads.
 */
package app.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.NotificationPermissionChecker
import app.presenter.dpToPx
import app.presenter.registerFragmentPermissionLauncher
import app.presenter.requestNotificationPermission
import app.presenter2.ShoppingListItemPresenter
import app.navigation.Navigator
import callbacks.Action
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvalix.app.repository.model.AppTrackingEvent
import app.databinding.SheetReminderBinding
import annotations.ViewModelBinding
import presentation.StatefulFragment
import presentation.StatefulView
import java.util.concurrent.TimeUnit

@ViewModelBinding(ShoppingListItemPresenter::class)
public class NotificationReminderSheet : StatefulFragment<ShoppingListItemPresenter>(), StatefulView {

  public var title: String? = null

  /**
   * Sent back as "type" in the item-added result.
   */
  public var type: Int = 0

  @JvmField
  public var leafletPage: Int = 0

  /**
   * Set by createContentView and cleared in onDestroyView. Between those calls the binding!!
   * accesses below would throw.
   */
  public var binding: SheetReminderBinding? = null

  /**
   * Assigned only in setupDialog. Every use goes through ?. so a sheet without a dialog skips the
   * drag and state changes.
   */
  public var behavior: BottomSheetBehavior<*>? = null

  // The comment sent with a leaflet page (the "target_item_comment" argument).
  public var emptyText: String = ""

  // region permission
  public val permissionChecker by lazy { NotificationPermissionChecker(requireContext()) }

  /**
   * Set in onCreate. The permissionLauncher!! uses below require onCreate to have run first.
   */
  public var permissionLauncher: f.b_2<String>? = null
  // endregion

  // region overrides
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The callback receives whether permission was granted. If it was granted but the reminder
    // channel is still disabled, the channel path continues. A denial does nothing here.
    permissionLauncher = f.b_2.of(registerFragmentPermissionLauncher(this) {
      if (it && !permissionChecker.isChannelEnabled("com.velvalix.android.2.reminder.list")) {
        handleNotificationSystemDialog()
      }
    })
    setStyle(0, 2132082992)
  }

  override fun createContentView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(2131558553, parent, false)
    // The view is attached to the parent here, in addition to being returned.
    parent.addView(view)
    // Binds the inflated layout, failing on the first missing required child view.
    var missingId = 2131362122
    // Each lookup advances missingId before checking the next view, so the exception names the
    // first required view that is absent.
    if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131362122) != null) {
      missingId = 2131363393
      val list = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, 2131363393)
      if (list != null) {
        missingId = 2131363621
        if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363621) != null) {
          val root = view as ConstraintLayout
          binding = SheetReminderBinding(root, list)
          return root
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun setupDialog(dialog: Dialog, style: Int) {

    // The dialog gets its own inflation of the same layout. Clearing the container's background
    // lets the sheet layout show its own shape.
    val contentView = View.inflate(activity, 2131558553, null)
    dialog.setContentView(contentView)
    (contentView.parent as View).setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent))

    val dialogEx = dialog as H4.j
    behavior = dialogEx.g()
    behavior?.isDraggable = true
    // The sheet opens fully expanded, and skipCollapsed makes a drag down go straight to hidden
    // rather than a collapsed state.
    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    behavior?.skipCollapsed = true
    if (isTabletWidth()) {
      // On tablet widths the sheet is capped at 600dp in pixels, or 900 px when there is no
      // activity to convert with.
      behavior?.maxWidth = activity?.let { dpToPx(it, 600f) } ?: 900
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.list.layoutManager = LinearLayoutManager(activity)
  }
  // endregion

  // region alerts
  public override fun setStateContent() {

    super.setStateContent()
    behavior?.isDraggable = true
  }

  public override fun setStateLoading() {
    super.setStateLoading()
    // Dragging is disabled while loading and re-enabled by setStateContent, so the sheet can't be
    // swiped away mid-request.
    behavior?.isDraggable = false
  }

  public fun dismissFragment() {
    // Builds a transaction that removes this fragment and commits it with false as the argument to
    // e.
    val transaction = androidx.fragment.app.a_2(parentFragmentManager)
    transaction.j(this)
    transaction.e(false)
  }

  public fun showNotificationPermissionPrompt() {
    // Below Android 13 there is no runtime notification permission, so the user goes straight to
    // the reminder channel's settings.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      Navigator.openChannelNotificationSettings(
        presenter.view,
        "com.velvalix.android.2.reminder.list")
    }
    else if (!permissionChecker.isGranted()) {
      val repository = presenter.pushNotificationRepository
      val source = presenter.commonSource
      // Records the prompt's start time in whole seconds of uptime. For example, 12,345 ms becomes
      // 12.0.
      repository.startTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()).toDouble()
      repository.trackingRepository.dispatchTrackingEvent(AppTrackingEvent(1196).withSource(source))
      val context = requireContext()
      // Confirming launches the system permission request, and cancelling removes the sheet.
      ConfirmDialog(context,
        object : Action { override fun run() { requestNotificationPermission(permissionLauncher!!) } },
        object : Action { override fun run() { dismissFragment() } }, {}).dialog.show()
      presenter.pushNotificationRepository.markNotificationPromptShown(1)
    }
    else if (!permissionChecker.isChannelEnabled("com.velvalix.android.2.reminder.list")) {
      val repository = presenter.pushNotificationRepository
      val source = presenter.commonSource
      repository.startTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()).toDouble()
      repository.trackingRepository.dispatchTrackingEvent(AppTrackingEvent(1196).withSource(source))
      val context = requireContext()
      // Permission is already granted here, so confirming goes through
      // handleNotificationSystemDialog instead of requesting directly.
      CustomDialog(context,
        object : Action { override fun run() { handleNotificationSystemDialog() } },
        object : Action { override fun run() { dismissFragment() } }, {}).dialog.show()
      presenter.pushNotificationRepository.markNotificationPromptShown(1)
    }
    else dismissFragment()
  }

  public fun handleNotificationSystemDialog() {
    // The preference defaults to true, so the system request is tried unless it has been switched
    // off. Otherwise the channel settings screen opens.
    if (presenter.pushNotificationRepository.getGlobalPrefs().prefs.getBoolean(
        "should_show_notification_system_dialog", true)) {
      requestNotificationPermission(permissionLauncher!!)
    } else {
      Navigator.openChannelNotificationSettings(presenter.view,
        "com.velvalix.android.2.reminder.list")
    }
  }
  // endregion

  // region navigable
  public fun sendErrorResult(exception: Throwable) {
    // OfferActionCallbacks case 2 reads pageActionError and throwable from this bundle. The sheet
    // is dismissed right after.
    parentFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(
      "pageActionError" to true,
      "throwable" to exception))
    dismiss()
  }

  public fun sendItemAddedResult() {
    // Unlike the error result, this leaves the sheet open.
    parentFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(
      "pageActionItemAdded" to true, "type" to type))
  }
  // endregion
}
