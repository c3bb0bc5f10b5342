/*
 * Shows a bottom sheet of tips and anonymous-data notes as one styled text block, with an
 * underlined link near the end. Either inflate method stores the binding, onViewCreated fills the
 * views from it, and onDestroy drops it. The text is built by appending strings to one
 * SpannableStringBuilder and wrapping each heading in a bold span measured from the builder's
 * length before and after the append. Once the text is set, the sheet is opened fully expanded.
 */
package app.ui

import presentation.BaseFragment
import annotations.ViewModelBinding
import com.velvalix.app.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.presenter2.LeafletTrackingPresenter
import app.airship.deeplink.InfoSheetBinding

@ViewModelBinding(LeafletTrackingPresenter::class)
internal class InfoSheetFragment :
    BaseFragment<LeafletTrackingPresenter>() {

    /**
     * Set by either inflate method and cleared in onDestroy; the !! uses below throw if neither
     * has run.
     */
    private var binding: InfoSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoSheetBinding.inflate(inflater, container)
        return binding!!.getRoot()
    }

    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null inflater nothing is inflated and any earlier binding is returned; with none
        // yet, the !! throws.
        if (inflater != null) {
            binding = InfoSheetBinding.inflate(inflater, container)
        }
        return binding!!.getRoot()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTheme(2132082993)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(binding!!) {
            val onCloseClicker = ScanModeDialogClickListener(this@InfoSheetFragment, 0)
            button.setOnClickListener(onCloseClicker)

            val rawBuilder = SpannableStringBuilder()

            val startScanningSpan = StyleSpan(Typeface.BOLD)
            // Each span starts at the length before its append and ends at the length after.
            // Example: a 14-character first string is bold over 0 to 14. INCLUSIVE_EXCLUSIVE grows
            // a span for text inserted at its start but not at its end, so the newline appended
            // next stays plain.
            val startScanningStart = rawBuilder.length
            rawBuilder.append(getString(R.string.almost_there_tips_text_start_scanning))
            rawBuilder.setSpan(
                startScanningSpan,
                startScanningStart,
                rawBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rawBuilder.append("\n")
            rawBuilder.append(getString(R.string.almost_there_tips_text))
            rawBuilder.append("\n\n")

            val trackingHeadingSpan = StyleSpan(Typeface.BOLD)
            val trackingHeadingStart = rawBuilder.length
            // The trailing space is appended as part of the heading, so it falls inside the bold
            // range.
            rawBuilder.append(getString(R.string.anonymous_info_tracking_heading) + " ")
            rawBuilder.setSpan(
                trackingHeadingSpan,
                trackingHeadingStart,
                rawBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rawBuilder.append("\n")
            rawBuilder.append(getString(R.string.anonymous_info_tracking_text))
            rawBuilder.append("\n\n")

            val deviceHeadingSpan = StyleSpan(Typeface.BOLD)
            val deviceHeadingStart = rawBuilder.length
            rawBuilder.append(getString(R.string.anonymous_info_device_heading))
            rawBuilder.setSpan(
                deviceHeadingSpan,
                deviceHeadingStart,
                rawBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rawBuilder.append("\n")
            rawBuilder.append(getString(R.string.anonymous_info_device_text))
            rawBuilder.append("\n\n")

            val ipHeadingSpan = StyleSpan(Typeface.BOLD)
            val ipHeadingStart = rawBuilder.length
            rawBuilder.append(getString(R.string.anonymous_info_ip_heading) + " ")
            rawBuilder.setSpan(
                ipHeadingSpan,
                ipHeadingStart,
                rawBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rawBuilder.append("\n")
            rawBuilder.append(getString(R.string.anonymous_info_ip_text))

            val link = getString(R.string.almost_there_tips_text_privacy_policy)
            rawBuilder.append(" ")
            val underlineSpan = UnderlineSpan()
            val linkStart = rawBuilder.length
            rawBuilder.append(link)
            // rawBuilder.length - link.length equals linkStart here, so the link span and the
            // underline cover the same range; the link span is EXCLUSIVE_EXCLUSIVE and grows at
            // neither edge.
            rawBuilder.setSpan(
                LinkSpan(0, this@InfoSheetFragment),
                rawBuilder.length - link.length,
                rawBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rawBuilder.setSpan(
                underlineSpan,
                linkStart,
                rawBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rawBuilder.append(" ")
            rawBuilder.append(getString(R.string.anonymous_info_tracking_read))
            rawBuilder.append("\n\n")

            text.setText(rawBuilder, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod passes taps on the text to clickable spans inside it; without it
            // a clickable span on the link text would not respond.
            text.movementMethod = LinkMovementMethod.getInstance()

            image.setOnClickListener(ScanModeDialogClickListener(this@InfoSheetFragment, 1))
        }

        // getDialog() must be a BottomSheetDialog or the cast throws. Skipping the collapsed state
        // means a downward drag from expanded hides the sheet instead of stopping at the peek
        // height.
        val behavior = (getDialog() as BottomSheetDialog).getBehavior()
        behavior?.let {
            it.setState(BottomSheetBehavior.STATE_EXPANDED)
            it.setSkipCollapsed(true)
        }
    }

}
