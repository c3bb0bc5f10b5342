// Stand-in for Urban Airship's preference center fragment (R8 short name b_2; Airship is not served and never takes
// off): L gives its screen model.
package com.urbanairship.preferencecenter.ui

import androidx.fragment.app.Fragment

open class b_2 : Fragment() {
    private val model = q_2()

    fun L(): q_2 = model
}
