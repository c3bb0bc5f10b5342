// Stand-in for the Usercentrics consent SDK (UsercentricsImage, the logo of the consent layers; the SDK is not served):
// no layer is shown here, so no logo is ever set.
package com.usercentrics.sdk;

public abstract class UsercentricsImage {
}
