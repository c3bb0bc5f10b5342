// Stand-in for CameraX's use case with a target rotation (CameraX is stood in): the rotation waiting to be applied, the current one.
package usecase

import java.util.concurrent.atomic.AtomicReference

open class TrackedUseCase {
    @JvmField val pendingRotation: AtomicReference<Any?> = AtomicReference(null)
    @JvmField var rotation: Int = 0
    @JvmField var requestedRotation: Int = 0

    fun requestRotation(value: Int) {
        requestedRotation = value
        pendingRotation.set(value)
    }

    fun currentRotation(): Int = rotation

    fun applyRotation() {
        rotation = requestedRotation
    }
}
