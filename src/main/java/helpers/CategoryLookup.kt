@file:JvmName("CategoryLookup")

package helpers

import app.presenter.categoryCache
import com.velvalix.app.model.Category

/**
 * The category at the given depth (0 is the root) of the path to the category with this id, from
 * the category tree the start screen loaded; null when the id is unknown or its path is shorter.
 * With depth 1 the offer categories of one main category share that main category.
 */
fun findCategory(depth: Int, id: Int): Category? = categoryCache[id]?.getOrNull(depth)
