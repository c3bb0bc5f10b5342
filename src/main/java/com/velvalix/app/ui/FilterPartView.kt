/*
 * Builds a filter chip: a LinearLayout that inflates the filter layout into itself, binds its
 * views and starts in its inactive look. The style field, 0 to 3, selects both the padding set by
 * setStyle and the colors, backgrounds and icons set by applyActiveStyle and applyInactiveStyle.
 * setStyle changes only the padding and the icon's visibility, so callers must apply one of the
 * two looks afterward for the colors to match the new style. Both look methods end with
 * updateCountConstraint, which re-anchors the count to whichever of the container or the arrow is
 * visible.
 */
package com.velvalix.app.ui

import app.binding.FilterPartViewBinding
import app.presenter.dpToPx
import app.support.ThemeLanguageUtils
import helpers.ViewFinder
import c0.d_2
import com.velvalix.app.R
import resources.ColorResources
import resources.DrawableResources

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The AttributeSet parameter is non-null, so only the XML-style constructor is offered.
 */
class FilterPartView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Selects the look. It is 0 while init runs, so the init block applies style 0's inactive
     * look. Assigning the field directly skips the padding that setStyle sets.
     */
    @JvmField
    var style: Int = 0
    /**
     * Set in init, or construction throws, so it is always initialized once the view exists.
     */
    lateinit var binding: FilterPartViewBinding

    val clearButton: ImageView
        get() = binding.clearButton

    init {
        // Inflated without attaching to a parent, then added to this layout as a child.
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.partview_filter,
            this, false
        )
        addView(inflate)
        // Looks up the layout's views; the first missing one aborts with its resource name
        run bind@{
            // missingId moves to each view's ID before its lookup, so the final throw names the
            // first view that was not found.
            var missingId = 2131362130
            val clearButton = ViewFinder.findChildViewById(inflate, 2131362130) as ImageView?
            if (clearButton != null) {
                missingId = 2131362300
                val dropdown = ViewFinder.findChildViewById(inflate, 2131362300) as ImageView?
                if (dropdown != null) {
                    missingId = 2131362405
                    val filterCount = ViewFinder.findChildViewById(inflate, 2131362405) as TextView?
                    if (filterCount != null) {
                        missingId = 2131362409
                        val title = ViewFinder.findChildViewById(inflate, 2131362409) as TextView?
                        if (title != null) {
                            missingId = 2131363033
                            val icon = ViewFinder.findChildViewById(inflate, 2131363033) as ImageView?
                            if (icon != null) {
                                missingId = 2131363431
                                val arrow = ViewFinder.findChildViewById(inflate, 2131363431) as ImageView?
                                if (arrow != null) {
                                    missingId = 2131363811
                                    // The container is kept as a plain View.
                                    val container = ViewFinder.findChildViewById<View>(inflate, 2131363811)
                                    if (container != null) {
                                        // The inflated root must be a ConstraintLayout;
                                        // updateCountConstraint relies on the count's params being
                                        // ConstraintLayout params.
                                        binding = FilterPartViewBinding(
                                            inflate as ConstraintLayout, clearButton, dropdown, filterCount,
                                            title, icon, arrow, container
                                        )
                                        // Runs with style still 0: the plain background, with the
                                        // count and the clear button hidden.
                                        applyInactiveStyle()
                                        return@bind
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        }
    }

    fun applyActiveStyle() {
        // Clears the background first, so a style value outside 0 to 3 ends with no background and
        // no other change.
        setBackgroundResource(0)
        val i = style
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        setBackgroundResource(R.drawable.social_filter_background_active)
                        binding.container.isActivated = true
                        binding.title.setTextColor(
                            ColorResources.getColor(
                                context,
                                R.color.white
                            )
                        )
                        binding.filterCount.setTextColor(
                            ColorResources.getColor(
                                context,
                                R.color.white
                            )
                        )
                        binding.container.setBackgroundResource(R.drawable.social_filter_kbackground_active)
                        // The container's tint follows the theme: white in dark mode, schwarz
                        // otherwise.
                        binding.container.backgroundTintList =
                            ColorStateList.valueOf(
                                ColorResources.getColor(
                                    context,
                                    if (ThemeLanguageUtils.isDarkModeEnabled(
                                            context
                                        )
                                    ) R.color.white else R.color.schwarz
                                )
                            )
                        // Drops the grey tint that applyInactiveStyle puts on this view for style
                        // 3, which would otherwise stay on the new background.
                        backgroundTintList = null
                        binding.arrow.backgroundTintList =
                            ColorStateList.valueOf(
                                ColorResources.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        val filterPartViewBinding = binding
                        filterPartViewBinding.dropdown.visibility = View.GONE
                        // Only style 3 marks itself and its container activated;
                        // applyInactiveStyle clears both again.
                        isActivated = true
                    }
                } else {
                    setBackgroundResource(R.drawable.filter_location_background_active)
                    binding.icon.setImageDrawable(
                        DrawableResources.getDrawable(
                            context,
                            R.drawable.icon_location_active
                        )
                    )
                    // Style 2 replaces the title text in both looks: the all-filters string when
                    // active and the location string when inactive.
                    setTitle(context.getString(R.string.filter_all_filters))
                    binding.title.setTextColor(
                        ColorResources.getColor(
                            context,
                            2131100579
                        )
                    )
                    binding.dropdown.visibility = View.GONE
                }
            } else {
                setBackgroundResource(R.drawable.filter_all_background_active)
                binding.title.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.filterCount.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.container.setBackgroundResource(R.drawable.filter_all_background_inside_active)
                binding.dropdown.visibility = View.GONE
            }
        } else {
            // Style 0 swaps only the outer background; text colors and the dropdown stay as they
            // were.
            setBackgroundResource(R.drawable.filter_selected_background)
        }
        updateCountConstraint()
    }

    /**
     * Sets the resting look for the current style. A value outside 0 to 3 gets no style-specific
     * change but still goes through the common steps at the end.
     */
    fun applyInactiveStyle() {
        when (style) {
            0 -> {
                setBackgroundResource(R.drawable.filter_background)
            }

            1 -> {
                setBackgroundResource(R.drawable.filter_all_background_inactive)
                binding.title.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.schwarz_hell
                    )
                )
                binding.filterCount.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.schwarz_hell
                    )
                )
                binding.container.setBackgroundResource(R.drawable.filter_all_background_inside_active)
                // Brings back the dropdown that applyActiveStyle hides for style 1.
                binding.dropdown.visibility = View.VISIBLE
            }

            2 -> {
                setBackgroundResource(R.drawable.filter_all_background_inactive)
                binding.icon.setImageDrawable(
                    DrawableResources.getDrawable(
                        context,
                        R.drawable.icon_location_inactive
                    )
                )
                binding.title.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.schwarz_hell
                    )
                )
                setTitle(context.getString(R.string.filter_location))
                // Unlike style 1, style 2 keeps the dropdown hidden in both looks.
                binding.dropdown.visibility = View.GONE
            }

            3 -> {
                setBackgroundResource(R.drawable.social_filter_background_active)
                // A tint on the chip itself, chosen by theme: grau_hell in dark mode, grau
                // otherwise.
                backgroundTintList =
                    if (ThemeLanguageUtils.isDarkModeEnabled(context)) {
                        ColorStateList.valueOf(
                            ColorResources.getColor(
                                context,
                                R.color.grau_hell
                            )
                        )
                    } else {
                        ColorStateList.valueOf(
                            ColorResources.getColor(
                                context,
                                R.color.grau
                            )
                        )
                    }
                binding.title.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.schwarz_hell
                    )
                )
                binding.filterCount.setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.container.setBackgroundResource(R.drawable.social_filter_kbackground_active)
                binding.container.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorResources.getColor(
                            context,
                            R.color.schwarz_hell
                        )
                    )
                binding.container.isActivated = false
                isActivated = false
            }
        }
        // Every inactive look hides the count and the clear button, whatever the style; they come
        // back only through setCountVisibility and setClearButtonVisibility.
        setCountVisibility(false)
        binding.clearButton.visibility = View.GONE
        updateCountConstraint()
    }

    // Anchors the count to the visible container, else to the visible arrow
    fun updateCountConstraint() {
        val layoutParams = binding.filterCount.layoutParams as ConstraintLayout.LayoutParams
        // For example, style 3 leaves the container visible, so the count starts at the container.
        // If both the container and the arrow are gone, NO_ID removes the start constraint.
        layoutParams.startToStart = when {
                binding.container.visibility == View.VISIBLE -> binding.container.id
                binding.arrow.visibility == View.VISIBLE -> binding.arrow.id
                else -> View.NO_ID
            }
        // Assigning the params back makes the view request a layout with the changed constraint.
        binding.filterCount.layoutParams = layoutParams
    }

    fun setClearButtonVisibility(visible: Boolean) {
        binding.clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Writes the number as decimal text, negative values included. It does not show the count;
     * that needs setCountVisibility(true).
     */
    fun setCount(count: Int) {
        binding.filterCount.text = count.toString()
    }

    fun setCountVisibility(visible: Boolean) {
        binding.filterCount.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets padding in dp: 10 on both sides, except style 2, which uses 5 on the left and 10 on the
     * right. Any other value stores the style but leaves the padding unchanged. Style 2 also shows
     * the icon, and nothing here hides it again.
     */
    fun setStyle(style: Int) {
        this.style = style
        when (style) {
            1 -> {
                setPadding(context.dpToPx(10f), 0, context.dpToPx(10f), 0)
            }

            2 -> {
                setPadding(context.dpToPx(5f), 0, context.dpToPx(10f), 0)
                binding.icon.visibility = View.VISIBLE
            }

            3 -> {
                setPadding(context.dpToPx(10f), 0, context.dpToPx(10f), 0)
            }

            0 -> {
                setPadding(context.dpToPx(10f), 0, context.dpToPx(10f), 0)
            }
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Overloads View.setVisibility with a Boolean; false uses GONE, so the chip takes no space in
     * the layout.
     */
    fun setVisibility(visible: Boolean) {
        visibility =
            if (visible) {
                VISIBLE
            } else {
                GONE
            }
    }
}
