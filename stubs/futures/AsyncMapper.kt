// Stands for CameraX's AsyncFunction: maps a value to a future of the result.
package futures

import concurrent.PendingValue

interface AsyncMapper {
    fun apply(response: Any?): PendingValue
}
