// Stands for Play services' GoogleApiClient.OnConnectionFailedListener, as a client state hears it.
package apiclient

typealias FailureListener = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
