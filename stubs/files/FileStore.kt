// Stand-in for Crashlytics' file store (Crashlytics is not served): the root directory of its files.
package files

import java.io.File

class FileStore(@JvmField val rootDir: File) {
    @JvmField val directory: File = rootDir
}
