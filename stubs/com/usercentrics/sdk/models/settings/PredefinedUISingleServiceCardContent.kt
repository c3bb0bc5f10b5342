// Stand-in for the Usercentrics consent SDK (PredefinedUISingleServiceCardContent; the SDK is not served), under the field names the release build gave it: a the service's details.
package com.usercentrics.sdk.models.settings

import display.ExpansionMode

class PredefinedUISingleServiceCardContent(@JvmField val a: Details) {
    /** c content items; p single content; q mode; l legal bases; s, r recipients; f retention; k revocation text; m links. */
    class Details {
        @JvmField val c: List<Item>? = null
        @JvmField val p: Any? = null
        @JvmField val q: ExpansionMode = ExpansionMode.SHORT
        @JvmField val l: List<String>? = null
        @JvmField val s: Boolean = false
        @JvmField val r: List<String>? = null
        @JvmField val f: Retention? = null
        @JvmField val k: String = ""
        @JvmField val m: Links? = null
    }

    class Item(@JvmField val a: String, @JvmField val b: Any?)

    class Retention(@JvmField val a: String?, @JvmField val b: String?)

    class Links(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: String?)
}
