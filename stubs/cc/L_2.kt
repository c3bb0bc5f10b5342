// Stands for Airship's RemoteDataSource (R8 short name cc.L_2): where remote data comes from, the app's or the contact's feed. Airship is not served: no remote data is fetched here.
package cc

enum class L_2 { APP, CONTACT }
