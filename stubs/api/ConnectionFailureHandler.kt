// Stands for Play services' GoogleApiClient.OnConnectionFailedListener.
package api

typealias ConnectionFailureHandler = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
