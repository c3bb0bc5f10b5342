// Stands for kotlinx.coroutines.flow.StateFlowImpl, the MutableStateFlow(initial) class (R8 short name Lf.t_2): l sets the value; d is its state cell, whose d(state) stores a state (the NULL marker Nf.c_2.b standing for null).
package Lf

import kotlinx.coroutines.flow.MutableStateFlow

class t_2(initial: Any?) : u_2, MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** setValue. */
    fun l(newValue: Any?) { value = newValue }

    /** The state cell. */
    @JvmField val d: State = State()

    inner class State {
        fun d(state: Any?) { value = if (state === Nf.c_2.b) null else state }
    }
}
