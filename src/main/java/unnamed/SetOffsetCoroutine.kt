package unnamed

import unnamed.OffsetTarget.applyOffset

/**
 * Hands the (x, y) pair, packed into one long, to the target's offset state.
 */
class SetOffsetCoroutine(
    private val target: OffsetTarget,
    private val currentX: Float,
    private val currentY: Float,
) {
    suspend fun invokeSetOffset() {
        val packedX = java.lang.Float.floatToRawIntBits(currentX).toLong()
        val packedY = java.lang.Float.floatToRawIntBits(currentY).toLong()
        // x in the high 32 bits, y in the low 32 bits.
        val packedOffset = (packedX shl 32) or (packedY and 0xffffffffL)
        applyOffset(target.offsetState, packedOffset)
    }
}
