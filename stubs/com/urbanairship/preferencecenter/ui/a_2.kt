// Stand-in for Urban Airship's preference center view model (R8 short name a_2; Airship is not served and never takes off):
// f the ids of the enabled preferences, e the scope to launch in, u the list item at a position, j_2 the flow of actions and events.
package com.urbanairship.preferencecenter.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow

class a_2(
    @JvmField val f: Set<String> = emptySet(),
    @JvmField val e: () -> Any? = { MainScope() as CoroutineScope }
) {
    @JvmField val j_2: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)
    @JvmField val items: MutableList<Any?> = ArrayList()

    fun u(position: Int): Any? = items.getOrNull(position)
}
