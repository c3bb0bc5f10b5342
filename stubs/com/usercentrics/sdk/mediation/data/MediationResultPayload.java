// Stand-in for the Usercentrics consent SDK (MediationResultPayload; the SDK is not served)
package com.usercentrics.sdk.mediation.data;

public final class MediationResultPayload {
}
