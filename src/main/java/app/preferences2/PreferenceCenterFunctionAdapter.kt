/*
 * Lets one class stand in for many different one-argument callbacks. The index fixed at
 * construction picks the case that invoke runs, and that case casts the bound receiver and the
 * argument to the types it expects. Cases 1 and 2 do not act directly: they launch coroutines on
 * the scope returned by the view model's e, which then run applyPreferencesSuspend or
 * loadSectionSuspend from this package. Most cases return Unit; case 0 returns a Boolean, case 5
 * returns the decoder's result and case 6 returns an AudienceResult.
 */
package app.preferences2

import alerts.AlertBuilder
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import audience.AudienceResult
import audience.AudienceResultParser
import app.collections.ListUtils
import com.urbanairship.json.JsonValue
import com.urbanairship.preferencecenter.ui.a_2
import com.urbanairship.preferencecenter.ui.q_2
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import app.consent4.ConsentUiPresenter
import app.consent4.ConsentUiPresenter as LinkDialogLauncher
import decoding.JsonDecoder
import dialogmodels.LinkDialogModel
import dialogparts.DialogParams
import entries.IdEntry
import items.PreferenceSection
import Lb.a_2 as JsonFieldException
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkdialog.DialogContentView
import linkdialog.DialogHolder
import links.LinkOpener
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo as DeepLink
import model.PreferenceUpdate
import navigation.SectionAdapter
import navigation.SectionNavigator
import preferencelist.PreferenceListController
import support.MessageParser
import tasks.ViewTask
import themes.ThemedContext
import toggles.ToggleView

// Bound one-argument function reference; [index] selects the referenced target.
class PreferenceCenterFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Receiver and argument are cast without checks, so a value of the wrong type for the chosen
     * index fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? = when (index) {
        // Returns whether the view model's f contains the given id, as a Boolean rather than Unit.
        0 -> {
            val id = p as String
            (receiver as a_2).f.contains(id)
        }
        1 -> {
            val preferences = p as Map<String, Boolean>
            val viewModel = receiver as a_2
            (viewModel.e.invoke() as CoroutineScope).launch {
                applyPreferencesSuspend(viewModel, preferences)
            }
            Unit
        }
        2 -> {
            val position = (p as Number).toInt()
            val viewModel = receiver as a_2
            // Because of the safe cast, a position whose item is null or not a PreferenceSection
            // launches nothing.
            val section = viewModel.u(position) as? PreferenceSection
            if (section != null) {
                (viewModel.e.invoke() as CoroutineScope).launch {
                    loadSectionSuspend(viewModel, section)
                }
            }
            Unit
        }
        // Cases 3 and 4, like cases 11 to 13, share one body, so they can differ only in the
        // receiver and name bound at construction.
        3 -> {
            (receiver as q_2).e(p as PreferenceAction)
            Unit
        }
        4 -> {
            (receiver as q_2).e(p as PreferenceAction)
            Unit
        }
        5 -> {
            val value = p as JsonValue
            (receiver as JsonDecoder).decode(value)
        }
        // Reads an audience result object in which audience_match is required, while message and
        // actions are optional.
        6 -> {
            val value = p as JsonValue
            receiver as AudienceResultParser
            val map = value.y()
            val audienceMatchValue = map.valueFor("audience_match")
                ?: throw JsonFieldException("Missing required field: 'audience_match'", 0)
            val audienceMatch = audienceMatchValue.b(false)
            // message is parsed only when present; actions stays a raw value and is null when
            // absent.
            val message = map.valueFor("message")?.let { MessageParser.parse(it) }
            val actions = map.valueFor("actions")
            AudienceResult(audienceMatch, message, actions)
        }
        7 -> {
            val page = (p as Number).toInt()
            ConsentUiPresenter.selectPage(receiver as ConsentUiPresenter, page)
            Unit
        }
        8 -> {
            LinkOpener.openUrl(receiver as Context, p as String)
            Unit
        }
        // Builds and shows a cancelable dialog for the given link, using the launcher's settings
        // and context.
        9 -> {
            val link = p as DeepLink
            val launcher = receiver as LinkDialogLauncher
            val settings = launcher.settings
            // The holder is created before the dialog so that the dismiss reference inside the
            // model can be bound to it; its dialog is set only after show.
            val holder = DialogHolder()
            val context = launcher.context
            val dismiss = NoArgFunctionReference(0, holder, DialogHolder::class.java, "dismissDialog", "dismissDialog()V", 0, 3)
            val model = LinkDialogModel(link, dismiss)
            val themedContext = ThemedContext(2132082990, context)
            val content = DialogContentView(themedContext, settings, model)
            val builder = AlertBuilder(2132083000, context)
            val params = builder.params as DialogParams
            params.cancelable = true
            params.view = content
            builder.prepare()
            val dialog = builder.create()
            dialog.show()
            // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the window spans the full
            // width and is only as tall as its content.
            dialog.window?.setLayout(-1, -2)
            holder.dialog = dialog
            Unit
        }
        // Jumps to the entry with this id: it finds the entry's adapter and position, selects that
        // adapter's page, leaves only that position expanded and scrolls to it.
        10 -> {
            val id = p as String
            val navigator = receiver as SectionNavigator
            val iterator = navigator.adapters.entries.iterator()
            var position = -1
            var match: Map.Entry<*, *>?
            // Find the first adapter holding an entry with this id and its position in it.
            do {
                match = null
                // Running out of adapters leaves match null, so an id that no adapter holds ends
                // with nothing done.
                if (!iterator.hasNext()) {
                    break
                }
                val candidate = iterator.next()
                match = candidate
                val adapter = candidate.value as SectionAdapter
                val entries = adapter.items.iterator()
                position = 0
                while (true) {
                    if (!entries.hasNext()) {
                        // position becomes -1 when this adapter lacks the id, and that keeps the
                        // outer loop moving on to the next adapter.
                        position = -1
                        break
                    }
                    // Items that are not IdEntry never match but still advance position, so
                    // position counts all items; for example, items [header, a, target] give
                    // position 2.
                    val entry = entries.next() as? IdEntry
                    if (entry?.id == id) {
                        break
                    }
                    position++
                }
            } while (position <= -1)
            val found = match
            if (found != null) {
                val recyclerView = found.key as RecyclerView
                val adapter = found.value as SectionAdapter
                val pageIndex = navigator.pageIndexes[adapter]
                // If the adapter has no recorded page index, nothing changes, even though the id
                // was found.
                if (pageIndex != null) {
                    navigator.onPageSelected.invoke(pageIndex)
                    navigator.onNavigate.invoke()
                    val expanded = adapter.expandedPositions
                    ListUtils.copyOf(expanded)
                    // Clearing before adding leaves exactly the found position expanded.
                    expanded.clear()
                    adapter.expandedPositions.add(position)
                    adapter.refresh()
                    // Scrolls to the last item first, then posts a ViewTask with the found
                    // position to the view's message queue, where it runs later.
                    recyclerView.scrollToPosition(adapter.items.size - 1)
                    recyclerView.post(ViewTask(position, 2, recyclerView))
                }
            }
            Unit
        }
        11 -> {
            (receiver as PreferenceListController).onUpdate(p as PreferenceUpdate)
            Unit
        }
        12 -> {
            (receiver as PreferenceListController).onUpdate(p as PreferenceUpdate)
            Unit
        }
        13 -> {
            (receiver as PreferenceListController).onUpdate(p as PreferenceUpdate)
            Unit
        }
        14 -> {
            UCSecondLayerHeader.m(receiver as UCSecondLayerHeader, p as String)
            Unit
        }
        else -> {
            // Any index outside 0 to 14 lands here; the toggle's state is set before onToggle is
            // called with the same value.
            val checked = p as Boolean
            val toggle = receiver as ToggleView
            toggle.setCurrentState(checked)
            toggle.onToggle.invoke(checked)
            Unit
        }
    }
}
