/*
 * Wraps the owner's preference state in a StateSliceFlow and collects it into a ReceiptCollector.
 */
package app.automation

internal suspend fun readPrefsJob(owner: ListFragmentState) {
    Mf.c0_2.j(StateSliceFlow(owner.preferences.state, 0)).collect(ReceiptCollector(0, owner))
}
