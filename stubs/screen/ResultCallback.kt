// Stand-in for the consent SDK's second-layer view (SDK not served): what a presenter binds to.
package screen

interface ResultCallback {
    fun bind(groups: Any, sectionEvents: Any, decisionHandler: Any)
}
