// Stand-in for the consent SDK's vendor-list snapshot helper (SDK not served): a copy of the list.
package app.consent.util

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

fun List<TCFVendor>.toVendorSnapshot(): List<TCFVendor> = toList()
