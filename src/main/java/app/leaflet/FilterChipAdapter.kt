/*
 * Binds filter items to chip-style text cells and marks the chip whose item id equals selectedId
 * as activated. Each bind sets padding and an optional leading icon from the item, then chooses a
 * background by the highlighted flag. It then sets the text and icon colors for the selected or
 * unselected state. Holders are created with a reference to this adapter, and listener is a public
 * Consumer field on the adapter.
 */
package app.leaflet

import com.velvalix.app.R

import android.view.LayoutInflater
import android.view.ViewGroup
import recycler.BaseListAdapter
import app.leaflet.BaseViewHolder
import resources.ColorResources
import listeners.Consumer
import app.presenter.dpToPx
import com.velvalix.app.model.FilterItem

class FilterChipAdapter(
    @JvmField var selectedId: Int,
    @JvmField var items: List<FilterItem>,
    private val highlighted: Boolean
) : BaseListAdapter() {
    override fun getItemCount() = items.size
    @JvmField var listener: Consumer? = null

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_filter_chip, parent, false)
        return ClickableTextViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder above. Any other holder
        // type throws ClassCastException.
        holder as ClickableTextViewHolder

        val item = items[position]
        val text = item.name
        holder.title.apply {
            this.text = text
            // With no image the chip gets 12dp padding on both sides. The compound drawables are
            // cleared so a recycled cell does not keep the previous item's icon.
            if (item.imageURL == null) {
                setPadding(
                    context.dpToPx(12.0f),
                    0,
                    context.dpToPx(12.0f),
                    0
                )
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // When an icon is present, the start padding narrows to 8dp so the icon sits
                // closer to the edge.
                setPadding(
                    context.dpToPx(8.0f),
                    0,
                    context.dpToPx(12.0f),
                    0
                )
                // for filter chips the image field holds a drawable resource id
                setCompoundDrawablesWithIntrinsicBounds(item.imageURL as Int, 0, 0, 0)
            }
            if (highlighted) {
                setBackgroundResource(R.drawable.badge_channel)
            } else {
                setBackgroundResource(R.drawable.background_filter_chip)
            }
        }

        // Selection is matched by id. If no item has selectedId, every chip is unselected. If
        // several items share that id, they all show as selected.
        if (selectedId == item.id) {
            holder.title.apply {
                isActivated = true
                setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.offernow_text_color_ehitextcolor
                    )
                )
                // The selected icon tint depends on highlighted, but the unselected tint does not.
                val res = if (highlighted) {
                    R.color.bookmarked_image_color
                } else {
                    R.color.mg_accent_color
                }
                // Index 0 is the left drawable. It is null when the item has no image, so the safe
                // call skips tinting.
                compoundDrawables[0]?.setTint(
                    ColorResources.getColor(
                        context,
                        res
                    )
                )
            }
        } else {
            holder.title.apply {
                isActivated = false
                setTextColor(
                    ColorResources.getColor(
                        context,
                        R.color.offernow_text_color_mgtextcolor
                    )
                )
                compoundDrawables[0]?.setTint(
                    ColorResources.getColor(
                        context,
                        R.color.mg_accent2_color
                    )
                )
            }
        }
    }
}
