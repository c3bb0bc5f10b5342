// Stands for Airship's RemoteDataApiClient (R8 short name cc.z_2). Airship is not served and never takes off, so this client is never asked for a feed.
package cc

class z_2
