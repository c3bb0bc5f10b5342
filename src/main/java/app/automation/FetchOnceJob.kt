/*
 * Collects the view's data flow into a PageCollector for the industry holder.
 */
package app.automation

import app.layout.view.DataSourceView

internal suspend fun fetchOnceJob(view: DataSourceView, holder: IndustryHolder) {
    view.dataFlow().collect(PageCollector(holder, 0))
}
