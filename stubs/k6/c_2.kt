// Stands for Firebase's platforminfo GlobalLibraryVersionRegistrar (R8 short name k6.c_2; the library's own constructor is package-private): c is the shared instance, made once; versions registered by name.
package k6

class c_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val infos = HashSet<a_2>()

    fun a(name: String, version: String) { synchronized(infos) { infos.add(a_2(name, version)) } }

    fun b(): Set<a_2> = synchronized(infos) { HashSet(infos) }

    companion object {
        @JvmField @Volatile var c: c_2? = null
    }
}
