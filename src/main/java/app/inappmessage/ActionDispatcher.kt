/*
 * Routes each value collected from a flow to one of many small actions, chosen by the integer
 * given at construction, casting both the value and the stored target to the types that branch
 * expects. The actions forward layout events to listeners, move pager indicators, show queued
 * messages one at a time, merge attribute mutations, apply state changes and gate deliveries. The
 * dispatcher keeps no state of its own; each branch reads or writes state on its target. A kind
 * paired with a target or value of the wrong type fails with a ClassCastException on the first
 * emit, not at construction.
 */
package app.inappmessage

import android.app.Activity
import attributes.AttributeSnapshot
import banner.BannerPresenter
import com.urbanairship.UALog
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.json.JsonValue
import com.urbanairship.permission.PermissionsActivity
import delivery.DeliveryEvent
import display.DisplayCoordinator
import display.DisplayHandler
import event.LayoutEvent
import event.PagerState
import gate.DeliveryGate
import handlers.RemoteDataProcessor
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ForwardingModel
import model.ListenerAction
import model.ModelSupport
import model.PageChange
import model.PagerIndicatorModel
import model.PagerModel
import model.RefreshableModel
import model.ReportingModel
import permissions.PermissionStatusTracker
import preferences.ReloadRequest
import airship.sync.AirshipManager
import presentation.LifecycleStateChange
import presentation.MessageQueueProcessor
import presentation.StateChange
import remote.RemotePayload
import state.StateHolder
import state.StateSnapshot
import widget.IndicatorView

/**
 * Hands every emitted value to the handler selected by [kind], which acts on [target].
 */
class ActionDispatcher(
    /** Selects the handler for emitted values, 0..17. */
    val kind: Int,
    /** Object the selected handler acts on. */
    val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind outside 0..17 falls to the else branch, which stores the value as the holder's
        // current snapshot.
        when (kind) {
            0 -> {
                val event = value as ProcessorEvent
                val processor = target as EventProcessor
                // Events that are neither primary nor secondary are ignored.
                if (event is PrimaryEvent) {
                    processor.handlePrimary(event.payload)
                } else if (event is SecondaryEvent) {
                    processor.handleSecondary(event.payload)
                }
            }
            // Kinds 1 and 3 report the same event type but tag it 1 and 2 respectively, so the
            // listener can tell the two sources apart.
            1 -> (target as ReportingModel).listener.report(ListenerAction(value as LayoutEvent, 1))
            2 -> (target as PagerIndicatorModel).listener?.let { swipeCallback ->
                val event = value as PagerState
                val numCards = event.pages.size
                val indicator = swipeCallback.view as IndicatorView
                // The count is set only on the first state; later states only move the position,
                // so a later change in page count does not reach the indicator.
                if (!swipeCallback.initialized) {
                    swipeCallback.initialized = true
                    indicator.setCount(numCards)
                }
                indicator.setPosition(event.pageIndex)
            }
            3 -> (target as ForwardingModel).listener.report(ListenerAction(value as LayoutEvent, 2))
            4 -> (target as PagerModel).listener?.let {
                val event = value as PageChange
                it.onPageChanged(
                    event.position,
                    event.pageId,
                    event.pageLabel,
                    event.items,
                    event.isLast
                )
            }
            5 -> ModelSupport.refresh(target as RefreshableModel)
            // Null values are replaced by the channel's null marker before sending
            6 -> (target as Lf.t_2).d.d(value ?: Nf.c_2.b)
            // Stores the value on the target and then throws. Because the throw leaves emit,
            // collection ends after this single value.
            7 -> {
                (target as zf.u_2).a = value
                throw Nf.a_2(this)
            }
            8 -> (target as BannerPresenter).bannerViewRef?.get()?.let { thomasBannerView ->
                (thomasBannerView as ThomasBannerView).m(false, false)
            }
            9 -> (target as ModalActivity).finish()
            10 -> processActivity(value as Activity)
            11 -> (target as com.urbanairship.preferencecenter.ui.q_2).n.e(ReloadRequest)
            12 -> {
                val orientationMessages = value as Set<*>
                UALog.d { orientationMessages.toString() }
                val processor = target as MessageQueueProcessor
                val pending = processor.pending

                // The pending message with the lowest priority value goes first
                val bestOrientationMessage = pending.value.minByOrNull { it.priority }

                if (bestOrientationMessage != null) {
                    UALog.d { bestOrientationMessage.toString() }
                    // Removing the message before display keeps a later emission from picking the
                    // same message again.
                    pending.update { it.toMutableSet().apply { remove(bestOrientationMessage) } }
                    val finished = MutableStateFlow(false)
                    processor.scope.launch {
                        // The finally block marks completion even if display throws or is
                        // cancelled. Without it, the wait below would suspend forever and block
                        // further collection.
                        try {
                            processor.display(bestOrientationMessage)
                        } finally {
                            finished.value = true
                        }
                    }
                    // Wait until the launched job reports completion
                    finished.first { it }
                }
            }
            13 -> applyStateChanges(value as List<StateChange>?)
            14 -> {
                val locationUpdates = value as List<RemotePayload>
                // Later payloads override earlier ones. If payload A sets "x" and payload B has a
                // null mutation for "x", the merged map has no "x".
                val remoteData = HashMap<String, JsonValue>()

                for (locationUpdate in locationUpdates) {
                    // Merge the attributes of every payload into one map; missing values remove the key
                    for (entry in locationUpdate.attributes.mutations.entries) {
                        val attribute = entry.key
                        val mutation = entry.value
                        if (mutation == null) {
                            remoteData.remove(attribute)
                            continue
                        }

                        val removeJsonValue = mutation.toJsonValue()
                        // When p() is true for the converted value, the key is dropped rather than
                        // stored.
                        if (removeJsonValue.p()) {
                            remoteData.remove(attribute)
                        } else {
                            remoteData[attribute] = removeJsonValue
                        }
                    }
                }

                val remoteDataInfo = AttributeSnapshot(remoteData)
                // Failures are logged and swallowed, so one bad snapshot does not end the
                // collection.
                try {
                    (target as RemoteDataProcessor).process(remoteDataInfo)
                } catch (e: Exception) {
                    UALog.e(e, "Failed to process remote data")
                }
            }
            15 -> deliverIfAllowed(value as DeliveryEvent)
            16 -> (target as DisplayCoordinator).tracker.setState(2)
            17 -> (target as DisplayHandler).onStateChanged(2)
            else -> (target as StateHolder).current.set(value as StateSnapshot)
        }
    }

    suspend fun processActivity(activity: Activity) {
        // Emissions for the permissions activity itself are skipped and trigger no status checks.
        if (activity.javaClass == PermissionsActivity::class.java) {
            return
        }

        val owner = target as PermissionStatusTracker
        // The keys are copied under the lock, then checked outside it, because checkStatus
        // suspends and a suspend call cannot run inside a synchronized block.
        val entries = synchronized(owner.statusCheckers) {
            owner.statusCheckers.keys.toList()
        }
        for (variable in entries) {
            owner.checkStatus(variable)
        }
    }

    suspend fun deliverIfAllowed(event: DeliveryEvent) {
        if (!(target as DeliveryGate).shouldDeliver(event)) return
        (target as DeliveryGate).deliver(event)
    }

    suspend fun applyStateChanges(changes: List<StateChange>?) {
        // A null list is a no-op.
        if (changes == null) return
        val airshipManager = target as AirshipManager
        for (stateChange in changes) {
            // Each change is emitted before any stack update it causes, so collectors see the
            // change before the stack id moves.
            airshipManager.stateChanges.emit(stateChange)

            if (stateChange is LifecycleStateChange) {
                // The first state starts a new stack id, the second clears it
                when (stateChange.state.ordinal) {
                    0 -> airshipManager.stackState.update { it.copy(stackId = UUID.randomUUID().toString()) }
                    1 -> airshipManager.stackState.update { it.copy(stackId = null) }
                }
            }
        }
    }
}
