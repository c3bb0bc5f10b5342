// Stands for Airship's RemoteDataApiClient.Result (R8 short name cc.y_2): a the feed's info, b its payloads.
package cc

data class y_2(@JvmField val a: A_2?, @JvmField val b: Set<B_2>)
