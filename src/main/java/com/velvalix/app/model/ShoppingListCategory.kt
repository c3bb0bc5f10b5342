package com.velvalix.app.model

/**
 * A titled group of shopping list items; an empty category title shows the items without a
 * header.
 */
data class ShoppingListCategory(val category: String, val items: List<ShoppingListItem>?)
