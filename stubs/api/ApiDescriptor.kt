// Stands for Play services' Api (an API of a Google API client).
package api

typealias ApiDescriptor = com.google.android.gms.common.api.Api<*>
