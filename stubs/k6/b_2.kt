// Stands for Firebase's platforminfo DefaultUserAgentPublisher (R8 short name k6.b_2): a() is the user agent, "name/version" of each library joined by spaces, then the registrar's.
package k6

class b_2(versions: Set<*>, private val registrar: c_2) {
    private val javaSdkUserAgent: String = join(versions)

    fun a(): String {
        val registered = registrar.b()
        return if (registered.isEmpty()) javaSdkUserAgent else "$javaSdkUserAgent ${join(registered)}"
    }

    private fun join(versions: Set<*>): String =
        versions.filterIsInstance<a_2>().joinToString(" ") { "${it.a}/${it.b}" }
}
