// Stands for Lottie's NetworkCache: the context whose cache directory holds downloaded animations.
package network

import android.content.Context

class NetworkCache(@JvmField val context: Context)
