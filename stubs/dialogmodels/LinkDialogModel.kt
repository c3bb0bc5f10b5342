// Stand-in for the Usercentrics consent SDK's storage-information dialog model (the SDK is not served): the link and the action that closes the dialog.
package dialogmodels

import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo

class LinkDialogModel(@JvmField val link: PredefinedUIStorageInformationButtonInfo, @JvmField val dismiss: () -> Any?)
