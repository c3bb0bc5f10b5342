/*
 * Holds one page of items with page number, count and size.
 */
package com.velvalix.app.model.manip

data class PageContainer<T>(var pageData: List<T>? = null, var currentPage: Int = 0, var totalPages: Int = 0, var pageSize: Int = 0)
