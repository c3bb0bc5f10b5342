/*
 * Turns a list of FilterItem values into selectable rows, and also builds letter header rows from
 * sectionLetters. Each row shows a title and a checkbox, and may also show an icon and a result
 * count. How a row is bound depends on filterType. The sort types hide the icon, badge and
 * divider. OC_CATEGORIES appends a result count. The search retailer, brand and category types
 * load an image and append a count. SMO_RETAILER loads a logo. Callers set items, selectedIds,
 * sectionLetters and filterType, and every bind reads them, so items must be non-null before the
 * list asks for a count or binds a row.
 */
package app.leaflet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseListAdapter
import app.leaflet.BaseViewHolder
import app.ui.ResultEventListener
import logging.AppLog
import com.velvalix.app.R
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.SearchResultsFilterItemImageURL
import com.velvalix.app.model.StoreLogoImageURL
import image.transform.GreyScaleOrNoOpTransformation
import ui.listeners.ItemClickListener
import ya.x_2
import app.section.SectionLetterProvider

class FilterAdapter(
    val picasso: x_2
) : BaseListAdapter(),
    AdapterHost,
    SectionLetterProvider {
    /**
     * Header letters in display order; getItemId looks up positions in this list and the header
     * binder reads it by position.
     */
    val sectionLetters = ArrayList<Char>()
    var headerLabelView: ResultEventListener? = null
    var headerCountView: ResultEventListener? = null
    var items: List<FilterItem>? = null
    /**
     * A row's checkbox is checked when its item id appears anywhere in this list, so duplicate ids
     * make no difference.
     */
    var selectedIds: ArrayList<Int> = ArrayList()
    var context: Context? = null
    /**
     * Picks the binding branch in onBindViewHolder; a value no branch matches leaves only the
     * title and checkbox set.
     */
    var filterType: String? = null

    override fun createViewHolder(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_index_layout, parent, false)
        return TitleViewHolder(view).apply {
            titleView = view.findViewById(R.id.text_index)
        }
    }

    /**
     * The id is the index in sectionLetters of the name's uppercased first character, so with
     * letters [A, B, C] the item "banana" gets id 1, and a letter absent from the list gives -1.
     */
    override fun getItemId(position: Int): Long {
        val item = items!![position]
        return sectionLetters.indexOf(item.name.toCharArray()[0].uppercaseChar()).toLong()
    }

    /**
     * Returns a blank space when no letters are loaded, without reading the position.
     */
    override fun getSectionLetter(position: Int): Char {
        return if (sectionLetters.isNotEmpty()) {
            sectionLetters[position]
        } else ' '
    }

    /**
     * The header shows the letter at this position, and is hidden for the two sort filter types.
     */
    override fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as TitleViewHolder).run {
            val indexLetter = sectionLetters[position].toString()
            titleView.text = indexLetter
            titleView.visibility =
                if (filterType == "SEARCH_SORT" || filterType == "FAV_SORT") {
                    View.GONE
                } else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        // Kept from the first parent seen so that appendResultCount can look up its label string
        // later.
        if (context == null) {
            context = parent.context
        }
        return LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
            .let { view ->
                SelectableViewHolder(view).apply {
                    titleView = view.findViewById(R.id.filter_title)
                    iconView = view.findViewById(R.id.filter_icon)
                    container = view.findViewById(R.id.filter_icon_wrapper)
                    badgeView = view.findViewById(R.id.filter_bubble)
                    divider = view.findViewById(R.id.filter_item_divider)
                    checkBox = view.findViewById(R.id.filter_checkbox)
                }
            }
    }

    override fun getItemCount(): Int {
        items?.size
        AppLog.debug()
        return this.items!!.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val vh = holder as SelectableViewHolder
        val item = items!![position]
        // Badge and divider are reset on each bind because a recycled holder may still show them
        // from an earlier row.
        vh.badgeView.visibility = View.GONE
        vh.divider.visibility = View.GONE
        val title = item.name

        vh.titleView.text = title
        vh.checkBox.visibility = View.VISIBLE
        vh.checkBox.isChecked = selectedIds.any { it == item.id }

        // Every row click goes to ItemClickListener, which receives this adapter, the item and the
        // holder.
        val listener = ItemClickListener(this, item, vh, 3)
        vh.itemView.setOnClickListener(listener)

        when (filterType) {
            "SEARCH_SORT", "FAV_SORT" -> {
                vh.container.visibility = View.GONE
                vh.badgeView.visibility = View.GONE
                vh.divider.visibility = View.GONE
            }
            "OC_CATEGORIES" -> {
                appendResultCount(vh, item.resultsCount)
            }
            "SEARCH_RETAILER", "SEARCH_BRAND", "SEARCH_CATEGORY" -> {
                // Rows without an image hide the icon wrapper, which also clears a wrapper that a
                // recycled holder left visible.
                if (item.imageURL == null) {
                    vh.container.visibility = View.GONE
                } else {
                    vh.container.visibility = View.VISIBLE
                    val imagePresenter: SearchResultsFilterItemImageURL =
                        item.imageURL as SearchResultsFilterItemImageURL
                    // The transformation argument is 1 when the item has results and 0 when its
                    // count is zero.
                    picasso.d(imagePresenter.getUrl("xsmall")).also { idle ->
                        val transformation = if (item.resultsCount != 0) GreyScaleOrNoOpTransformation(
                            1
                        )
                        else GreyScaleOrNoOpTransformation(0)
                        idle.h(transformation)
                        idle.d(vh.iconView, null)
                    }
                }
                appendResultCount(vh, item.resultsCount)
            }
            "SMO_RETAILER" -> {
                if (item.imageURL == null) {
                    vh.container.visibility = View.GONE
                } else {
                    vh.container.visibility = View.VISIBLE
                    val imagePresenter: StoreLogoImageURL = item.imageURL as StoreLogoImageURL
                    picasso.d(imagePresenter.getUrl("xsmall")).d(vh.iconView, null)
                }
            }
        }
    }

    /**
     * Adds two spaces, the results label and the count, so "Shoes" with 12 results becomes "Shoes
     * " plus the label plus "12"; a count of zero leaves the title unchanged.
     */
    fun appendResultCount(holder: SelectableViewHolder, resultCount: Int) {
        if (resultCount != 0) {
            holder.titleView.text =
                "${holder.titleView.text}  ${context?.getString(R.string.searchResults_results)}$resultCount"
        }
    }
}
