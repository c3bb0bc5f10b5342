// Stand-in for a settings object with no values of its own (the analytics SDK is not served): one shared instance.
package analytics

class Defaults private constructor() {
    companion object {
        @JvmField val INSTANCE = Defaults()
    }
}
