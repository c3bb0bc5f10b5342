// Stands for kotlinx.coroutines.flow.MutableStateFlow (R8 short name Lf.u_2): a state flow whose value can be set.
package Lf

import kotlinx.coroutines.flow.MutableStateFlow

interface u_2 : MutableStateFlow<Any?>
